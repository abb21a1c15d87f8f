/*
 * Shows a match's drives as one flat scrolling list in which each drive becomes a header row
 * followed by one row per event. The constructor builds a single mixed list, and getItemViewType
 * tells the two kinds apart by runtime class: 0 for a drive header, 1 for an event.
 * onCreateViewHolder and onBindViewHolder both switch on that code. Header rows take their team
 * name, logo and panel colour from the team looked up by the drive's team id.
 */
package com.telrozo.core.ui.match;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchActionDrivesListAdapter extends RecyclerView.Adapter
{
    /**
     * Holds LiveMatchActionTimeLineDrive header copies interleaved with event objects, in display
     * order.
     */
    private List<Object> items = new ArrayList<>();

    public MatchActionDrivesListAdapter(List<LiveMatchOld.LiveMatchActionTimeLineDrive> driveList)
    {
        // A null or empty drive list leaves the adapter with zero items.
        if (Utils.isEmpty(driveList))
        {
            return;
        }

        // Flatten each drive into a header entry followed by its events
        for(LiveMatchOld.LiveMatchActionTimeLineDrive drive : driveList)
        {
            // For example, drive A with two events and drive B with one event produce [A, a1, a2,
            // B, b1], so the item count is 5. The header is a new drive object with the first
            // constructor argument null, and it carries only the team and text fields.
            items.add(new LiveMatchOld.LiveMatchActionTimeLineDrive(null, drive.getTeamId(), drive.getTitle(), drive.getDetails(),
                    drive.getSubDetails()));
            items.addAll(drive.getEvents());
        }
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        Object item = getItem(position);

        // Any item that is not a drive, meaning any event, falls through to type 1.
        if (item instanceof LiveMatchOld.LiveMatchActionTimeLineDrive)
        {
            return 0;
        }

        return 1;
    }

    private void bindHeaderViewHolder(HeaderViewHolder groupHolder, int groupPosition)
    {
        try
        {
            // The position must hold a drive, which holds whenever the type check in
            // onBindViewHolder returned 0.
            LiveMatchOld.LiveMatchActionTimeLineDrive drive = (LiveMatchOld.LiveMatchActionTimeLineDrive)getItem(groupPosition);
            groupHolder.txtTitle.setText(drive.getTitle());
            groupHolder.txtDetails.setText(drive.getDetails());
            groupHolder.txtSubDetails.setText(drive.getSubDetails());
            TeamImageManager2.getInstance().load(groupHolder.imgTeam, drive.getTeamId());
            Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(drive.getTeamId()));
            groupHolder.txtTeamName.setText(team != null ? team.getNickName() : null);
            // Color.parseColor throws on a string it cannot parse; the catch below logs the
            // exception, and any fields not yet set keep their earlier values.
            groupHolder.topPanel.setBackgroundColor(Color.parseColor(team.getTeamBaseColor()));
        }
        catch (Exception e)
        {
            Timber.e(e, "Error in drives ui");
        }
    }

    private void bindItemViewHolder(EventViewHolder viewHolder, int position)
    {
        Context context = viewHolder.txtText.getContext();
        // commentary is dereferenced directly, so every event shown is expected to carry
        // commentary.
        LiveMatchOld.LiveMatchActionTimeLineDriveEvent event = (LiveMatchOld.LiveMatchActionTimeLineDriveEvent)getItem(position);
        LiveMatchOld.LiveMatchActionTimeLineDriveEventCommentary commentary = event.getCommentary();

        viewHolder.txtHeaderText.setText(commentary.getHeaderText());
        viewHolder.txtText.setText(commentary.getText());
        viewHolder.txtSecondaryText.setText(commentary.getSecondaryText());

        // Holders are reused, so without this branch a row with no image could still show the
        // previous row's picture.
        if (!TextUtils.isEmpty(commentary.getImage()))
        {
            // The 72x72 size string asks for a thumbnail-sized version of the commentary image.
            Picasso.with(context).load(ImageUtils.createVersionedImageUrl(context, commentary.getImage(), "72x72")).into(viewHolder.imgComment);
        }
        else
        {
            viewHolder.imgComment.setImageDrawable(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The 0 here must match the header code returned by getItemViewType.
        if (viewType == 0)
        {
            View groupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_action_drives_header, parent, false);
            return new HeaderViewHolder(groupView);
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_action_drives_item, parent, false);
        return new EventViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The type is worked out again from the position; the holder was created for that same
        // code, so the cast below matches.
        int type = getItemViewType(position);

        if (type == 0)
        {
            bindHeaderViewHolder((HeaderViewHolder) holder, position);
        }
        else
        {
            bindItemViewHolder((EventViewHolder)holder, position);
        }
    }

    @Override
    public long getItemId(int position)
    {
        // Using the position as the id ties each id to a list slot, not to a drive or event.
        return position;
    }

    /**
     * ButterKnife fills the annotated fields during the constructor, so they are ready by the time
     * the adapter binds data.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.img_comment) ImageView imgComment;
        @BindView(R.id.txt_header_text) TextView txtHeaderText;
        @BindView(R.id.txt_text) TextView txtText;
        @BindView(R.id.txt_secondary_text) TextView txtSecondaryText;

        public EventViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The header row holder; its fields are likewise set by ButterKnife when the holder is built.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.top_panel) View topPanel;
        @BindView(R.id.img_team) ImageView imgTeam;
        @BindView(R.id.txt_team_name) TextView txtTeamName;
        @BindView(R.id.txt_title) TextView txtTitle;
        @BindView(R.id.txt_details) TextView txtDetails;
        @BindView(R.id.txt_sub_details) TextView txtSubDetails;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
