/*
 * Flattens over-by-over timeline data into one list of header rows and commentary rows for a
 * RecyclerView laid out in sections. For each timeline entry with events, a HeaderObject is
 * appended, then one EventWrapper per event, all stamped with that header's position as their
 * section start. firstSectionPosition carries that position from one call to the next.
 * getItemViewType picks the header or item layout from the row's class, and onBindViewHolder fills
 * the shared holder and sets section layout params so the sectioned layout manager keeps each
 * header with its rows.
 */
package cricket.live.ui.match;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.MarkDownParse;
import com.squareup.picasso.Picasso;
import com.tonicartos.superslim.LayoutManager;
import com.tonicartos.superslim.LinearSLM;

import cricket.live.data.MatchDetails;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

/**
 * Adapter class for the action timeline items (balls bowled / wickets etc)
 * <p/>
 * Also doing some cool stuff here with headers that reside with items.
 */
public class MatchActionTimelineRecyclerAdapter extends RecyclerView.Adapter<MatchActionTimelineRecyclerAdapter.ActionTimelineViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used by the bind methods for inflation,
     * image URLs and Picasso; the constructor does not set it.
     */
    private Context context;
    /**
     * Flat row list that mixes HeaderObject and EventWrapper entries; indexes here are adapter
     * positions.
     */
    private List<MatchDetails.ActionTimeLine.ActionTimeLineBaseObject> data = new ArrayList<>();
    /**
     * Adapter position where the next section's header will land; after each section it equals
     * data.size(). Example: starting empty, an over with 3 events fills positions 0..3 and leaves
     * this at 4.
     */
    private int firstSectionPosition = 0;

    public MatchActionTimelineRecyclerAdapter(Activity activity) {
        super();
        data = new ArrayList<>();
    }

    /**
     * Appends sections the way addItems does, but skips null entries and posts no change
     * notification; a null list throws NullPointerException in the loop.
     */
    public void setTimelineData(List<MatchDetails.ActionTimeLine> data, boolean isSuperOver) {
        for (MatchDetails.ActionTimeLine actionTimeLine : data) {
            if (actionTimeLine == null) {
                continue;
            }

            // An entry with null events adds no rows, so firstSectionPosition stays as it was; an
            // empty non-null list still adds a lone header.
            if (actionTimeLine.getEvents() != null) {
                List<MatchDetails.ActionTimeLine.Comentary.EventWrapper> imgPaths = null;
                // In a super over the header gets a null image list, which onBindViewHolder turns
                // into a hidden icon strip; otherwise each event's image is wrapped for the strip.
                if (!isSuperOver) {
                    imgPaths = new ArrayList<>();
                    for (MatchDetails.ActionTimeLine.Comentary comentary : actionTimeLine.getEvents()) {
                        imgPaths.add(new MatchDetails.ActionTimeLine.Comentary.EventWrapper(comentary.getImage(), firstSectionPosition));
                    }
                }
                this.data.add(new MatchDetails.ActionTimeLine.HeaderObject(actionTimeLine.getDetail(),
                        actionTimeLine.getOver(), actionTimeLine.getOutcome(), 0, firstSectionPosition, imgPaths));
            }

            if (actionTimeLine.getEvents() != null) {
                for (MatchDetails.ActionTimeLine.Comentary comentary : actionTimeLine.getEvents()) {
                    this.data.add(new MatchDetails.ActionTimeLine.Comentary.EventWrapper(comentary.getText(), comentary.getImage(), 1, firstSectionPosition));
                }
            }
            // The next header goes right after this section's last row.
            firstSectionPosition = this.data.size();
        }
    }

    /**
     * Appends one section and notifies the exact inserted range. Example: with 4 rows present and
     * an over of 2 events, the rows land at 4..6, the range is (4, 3) and firstSectionPosition
     * becomes 7. A null actionTimeLine throws NullPointerException.
     */
    public void addItems(MatchDetails.ActionTimeLine actionTimeLine, boolean isSuperOver) {
        if (actionTimeLine.getEvents() != null) {
            List<MatchDetails.ActionTimeLine.Comentary.EventWrapper> imgPaths = null;
            if (!isSuperOver) {
                imgPaths = new ArrayList<>();
                for (MatchDetails.ActionTimeLine.Comentary comentary : actionTimeLine.getEvents()) {
                    imgPaths.add(new MatchDetails.ActionTimeLine.Comentary.EventWrapper(comentary.getImage(), firstSectionPosition));
                }
            }
            this.data.add(new MatchDetails.ActionTimeLine.HeaderObject(actionTimeLine.getDetail(),
                    actionTimeLine.getOver(), actionTimeLine.getOutcome(), 0, firstSectionPosition, imgPaths));
        }

        if (actionTimeLine.getEvents() != null) {
            for (MatchDetails.ActionTimeLine.Comentary comentary : actionTimeLine.getEvents()) {
                this.data.add(new MatchDetails.ActionTimeLine.Comentary.EventWrapper(comentary.getText(), comentary.getImage(), 1, firstSectionPosition));
            }
        }
        // The header and all event rows of the section went in from firstSectionPosition on.
        notifyItemRangeInserted(firstSectionPosition, this.data.size() - firstSectionPosition);
        // Must come after the notify call, which uses the old value as the range start.
        firstSectionPosition = this.data.size();
    }

    /**
     * Each entry is added and notified as its own range; a null entry throws inside addItems.
     */
    public void addAll(List<MatchDetails.ActionTimeLine> data, boolean isSuperOver) {
        for (MatchDetails.ActionTimeLine actionTimeLine : data) {
            addItems(actionTimeLine, isSuperOver);
        }
    }

    /**
     * Resets the section counter to 0 so the next header lands at position 0 again;
     * notifyDataSetChanged rebinds every row.
     */
    public void clearData() {
        if (data != null) {
            data.clear();
            data = new ArrayList<>();
            firstSectionPosition = 0;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        MatchDetails.ActionTimeLine.ActionTimeLineBaseObject item = data.get(position);
        if (item instanceof MatchDetails.ActionTimeLine.HeaderObject) {
            return 0;
        }
        return 1;
    }

    @Override
    public ActionTimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view;
        // Type 1 is the list item.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.match_action_timeline_header_over_summary, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.match_action_timeline_item, parent, false);
        }
        return new ActionTimelineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ActionTimelineViewHolder holder, int position) {
        MatchDetails.ActionTimeLine.ActionTimeLineBaseObject item = data.get(position);
        View itemView = holder.itemView;

        if (item instanceof MatchDetails.ActionTimeLine.Comentary.EventWrapper) {
            bindItemViewHolder(holder, position, item);
        } else {
            MatchDetails.ActionTimeLine.HeaderObject headerObject = (MatchDetails.ActionTimeLine.HeaderObject) item;
            holder.txtDetail.setText(headerObject.getDetail());
            holder.txtOutcome.setText(headerObject.getOutcome());
            // A null image list (super over) hides the strip; a non-null empty list shows it with
            // no icons.
            holder.imgOverContainer.setVisibility(headerObject.getImageList() != null ? View.VISIBLE : View.GONE);
            if (headerObject.getImageList() != null) {
                // Holders are recycled, so icons from an earlier bound header are removed before
                // this over's icons are added.
                holder.imgOverContainer.removeAllViews();
                for (MatchDetails.ActionTimeLine.Comentary.EventWrapper image : headerObject.getImageList()) {
                    if (image == null) {
                        continue;
                    }
                    // Each non-null entry inflates one icon view into the strip and loads its
                    // 72x72 image with Picasso.
                    String iconUrl = ImageUtils.createVersionedImageUrl(context, image.getImage(), "72x72");
                    ImageView imgOverSummary = (ImageView) LayoutInflater.from(context)
                            .inflate(R.layout.match_overview_this_over_image, holder.imgOverContainer, false);
                    holder.imgOverContainer.addView(imgOverSummary);
                    Picasso.with(context).load(iconUrl).into(imgOverSummary);
                    if (!TextUtils.isEmpty(image.getImage())) {
                        Picasso.with(context).load(ImageUtils.createVersionedImageUrl(context, image.getImage(), "72x72")).into(imgOverSummary);
                    }
                }
            }
        }

        // Attach the section layout params so the layout manager can place headers with their items.
        if (itemView != null) {
            // The cast needs the superslim LayoutManager on the RecyclerView; any other layout
            // params type throws ClassCastException. setFirstPosition ties this row to its section
            // header's position.
            LayoutManager.LayoutParams lp
                    = (LayoutManager.LayoutParams) itemView.getLayoutParams();
            lp.setSlm(LinearSLM.ID);
            lp.setFirstPosition(item.sectionFirstPosition);
            itemView.setLayoutParams(lp);
        }
    }

    /**
     * Turns markdown commentary into HTML, then into styled text for the comment view, and loads
     * the event icon.
     */
    private void bindItemViewHolder(ActionTimelineViewHolder holder, int position, MatchDetails.ActionTimeLine.ActionTimeLineBaseObject item) {
        MatchDetails.ActionTimeLine.Comentary.EventWrapper comentary = (MatchDetails.ActionTimeLine.Comentary.EventWrapper) item;
        // Allow MarkDown Formatting
        String text = comentary.getText();
        text = MarkDownParse.formatAsHTML(text);
        holder.txtComment.setText(Html.fromHtml(text));
        String iconUrl = ImageUtils.createVersionedImageUrl(context, comentary.getImage(), "72x72");
        if (!TextUtils.isEmpty(comentary.getImage())) {
            Picasso.with(context).load(ImageUtils.createVersionedImageUrl(context, comentary.getImage(), "72x72")).into(holder.imgCommentIcon);
        } else {
            // Clearing the drawable keeps a recycled holder from showing the previous row's icon
            // when this event has no image.
            holder.imgCommentIcon.setImageDrawable(null);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds only the header's two text views; its binding uses required lookups.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_detail)
        TextView txtDetail;
        @BindView(R.id.txt_outcome)
        TextView txtOutcome;

        protected HeaderViewHolder() {
            super(null);
        }
    }

    /**
     * Single holder for both row types, declaring every header and item field; ButterKnife fills
     * those present in the inflated layout.
     */
    public class ActionTimelineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_comment_icon)
        ImageView imgCommentIcon;
        @BindView(R.id.img_over_container)
        LinearLayout imgOverContainer;
        @BindView(R.id.txt_comment)
        TextView txtComment;
        @BindView(R.id.txt_detail)
        TextView txtDetail;
        @BindView(R.id.txt_outcome)
        TextView txtOutcome;

        public ActionTimelineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds only the item's icon and comment views; its binding uses required lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_comment_icon)
        ImageView imgCommentIcon;
        @BindView(R.id.txt_comment)
        TextView txtComment;

        protected ItemViewHolder() {
            super(null);
        }
    }
}
