/*
 * Supplies the rows of the commentary list: row 0 is a header and each later row is one timeline
 * event. A flat row position is mapped back to a period and an index inside it. The constructor
 * counts events per period once, so the item count and the mapping reflect the match data at
 * construction; the fragment builds a new adapter for each update. Binding a row sets its text and
 * icons, then a small shot map with a dot placed from the event's goal-map coordinates. Tapping
 * that map opens MatchActionFieldActivity for the event.
 */
package com.telrozo.core.ui.match;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.image.TeamImageManager;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.ShotDotView;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.MarkDownParse;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.versioned.imagemanager.SVGImageManager;
import com.squareup.picasso.Picasso;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchActionWormListAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
	private Match match;

	/**
	 * Total events across all periods. It stays 0 when the constructor returns early, leaving only
	 * the header row.
	 */
	int numberOfEvents = 0;
	/**
	 * Event count per period, in the order of getActionTimeLinePeriods. It is null when there are
	 * no periods, and then only the header is bound.
	 */
	int[] periodLengths;
	/**
	 * Pixel inset on each side of the dot area; the usable size is the container size less twice
	 * these.
	 */
	int shotAreaPaddingX, shotAreaPaddingY;
	private String teamHomeShortName;
	private String teamAwayShortName;
	ColorDrawable transparentBg = new ColorDrawable(Color.TRANSPARENT);
	boolean isSoccer = false;
	/**
	 * Loaded on first use and reused for every cricket row.
	 */
	Drawable shotMap;
	int wormWidth = 0;

	public class HeaderViewHolder extends RecyclerView.ViewHolder
	{
		public HeaderViewHolder(View view)
		{
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.comm_item_body)
		TextView commentaryTextView;

		@BindView(R.id.comm_item_clock)
		TextView commentarySubText;

		@BindView(R.id.shot_container)
		ViewGroup shotContainer;

		@BindView(R.id.shot_field_area)
		ViewGroup shotFieldArea;

		@BindView(R.id.img_shot_field)
		ImageView imgShotField;

		@BindView(R.id.img_short_play)
		ImageView imgShortPlay;

		@BindView(R.id.comm_item_team_image)
		ImageView teamIcon;

		@BindView(R.id.comm_item_icon)
		ImageView commentIcon;

		public ItemViewHolder(View view)
		{
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public long getItemId(int i)
	{
		return i;
	}

	@Override
	public int getItemViewType(int position)
	{
		if (position == 0)
			return 0; // Header
		else
			return 1;
	}

	@Override
	public int getItemCount()
	{
		// One header plus one row per event, so an empty timeline still shows the header.
		return 1 + numberOfEvents;
	}

	private View createHeader(ViewGroup parent)
	{
		View result;
		// The soccer header is an empty spacer sized to the mini2 worm height minus 2 dp. The
		// cricket header holds a full-height worm view, given no RecyclerView.
		if (isSoccer)
		{
			result = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_stub, parent, false);
			result.getLayoutParams().height = parent.getContext().getResources().getDimensionPixelSize(R.dimen.worm_mini2_height) - UIUtils.getPixelsForDip(parent.getContext(), 2);
		}
		else
		{
			result = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_action_worm_view, parent, false);
			MatchActionWormView matchActionWormMiniView = result.findViewById(R.id.match_action_worm_view);
			matchActionWormMiniView.setupWormView(this.match, result.getResources().getDimensionPixelSize(R.dimen.worm_height), MatchActionWormView.getWormWidth(result.getContext()), null);
		}
		return result;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == 0)
		{
			return new HeaderViewHolder(createHeader(parent));
		}
		else
		{
			ItemViewHolder itemViewHolder = new ItemViewHolder(createItemView(parent));

			Context context = itemViewHolder.teamIcon.getContext();

			// Width and height from SVGImageManager are overwritten below by TeamImageManager's
			// values, so from this setup only the margins take effect.
			SVGImageManager.Size size = SVGImageManager.getSize(0);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size.getWidth(), size.getHeight());
			params.setMargins(0, (int) UIUtils.getPixelsForDip(context, 8), 0, 0);
			// Both sports keep an 8 dp top margin; soccer adds 2 dp on each side.
			if (isSoccer)
				params.setMargins(UIUtils.getPixelsForDip(context, 2), UIUtils.getPixelsForDip(context, 8), UIUtils.getPixelsForDip(context, 2), 0);
			params.width = TeamImageManager.getWidth(context, 0, isSoccer);
			params.height = TeamImageManager.getHeight(context, 0, isSoccer);
			itemViewHolder.teamIcon.setLayoutParams(params);
			return itemViewHolder;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		int type = getItemViewType(position);
		// Header rows need no binding, since their content is set when they are created.
		if (type == 1)
			bindItemViewHolder((ItemViewHolder) holder, position);
	}

	private void bindItemViewHolder(ItemViewHolder itemViewHolder, int position)
	{
		Context context = itemViewHolder.teamIcon.getContext();
		// Position 0 is the header, so list row 1 shows event slot 0.
		position = position - 1; // skip first bit
		LiveMatchOld.LiveMatchActionTimeLinePeriodEvent event = null;
		// Periods are listed latest first, and events within a period in reverse order
		int remaining = position;
		int eventIndex = 0;
		int sum = 0;
		int p = periodLengths.length - 1;
		// Walks the periods from last to first, adding their sizes until the position falls inside
		// one, then counts back from that period's end. Example: with periodLengths {3, 4},
		// position 0 lands in period 1 at index 4 - 0 - 1 = 3. Position 4 passes period 1
		// (remaining 0) and lands in period 0 at index 3 - 0 - 1 = 2.
		for (; p >= 0; p--)
		{
			sum += periodLengths[p];
			if (position < sum)
			{
				eventIndex = periodLengths[p] - remaining - 1;
				break;
			}
			else
			{
				remaining -= periodLengths[p];
			}
		}
		// If no period holds the position, the lookup falls back to period 0 with eventIndex still
		// 0.
		if (p < 0)
			p = 0;
		LiveMatchOld.LiveMatchActionTimeLinePeriod period = match.getLiveMatch().getActionTimeLinePeriods().get(p);
		event = period.getEvents().get(eventIndex);
		LiveMatchOld.LiveMatchActionTimeLinePeriodEventCommentary commentary = event.getCommentary();
		String text = commentary.getText();
		// With home and away flipped, the text goes through swapLeftToRight before markdown is
		// converted to HTML.
		if (SMApplicationCore.getInstance().isFlipHomeAwayTeams())
			text = UIUtils.swapLeftToRight(text);
		itemViewHolder.commentaryTextView.setText(Html.fromHtml(MarkDownParse.formatAsHTML(text)));
		String subText = commentary.getSubText();
		itemViewHolder.commentarySubText.setText(subText);

		String img = commentary.getImage();
		Integer teamId = commentary.getTeamId();

		// Each icon is cleared when it has no source, so a recycled holder does not keep the
		// previous row's image.
		if (teamId != null)
		{
			TeamImageManager2.getInstance().loadSmall(itemViewHolder.teamIcon, teamId);
		}
		else
			itemViewHolder.teamIcon.setImageDrawable(null);

		if (!TextUtils.isEmpty(img))
		{
			// The image name becomes a 72x72 URL, which Picasso loads into the icon
			// asynchronously.
			String url = ImageUtils.createVersionedImageUrl(context, img, "72x72");
			Picasso.with(context).load(url).into(itemViewHolder.commentIcon);
		}
		else
			itemViewHolder.commentIcon.setImageDrawable(null);

		setupField(itemViewHolder, event.getEventId());
	}

	private View createItemView(ViewGroup parent)
	{
		return LayoutInflater.from(parent.getContext()).inflate(R.layout.match_action_worm_list_item, parent, false);
	}

	public MatchActionWormListAdapter(Context context, Match match, String teamHomeShortName, String teamAwayShortName)
	{
		super();
		this.match = match;
		this.teamHomeShortName = teamHomeShortName;
		this.teamAwayShortName = teamAwayShortName;

		this.wormWidth = MatchActionWormView.getWormWidth(context);

		this.isSoccer = context.getResources().getBoolean(R.bool.is_soccer);

		// Returning here leaves the shot padding at 0.
		if (match.getLiveMatch() == null || match.getLiveMatch().getActionTimeLinePeriods().size() == 0)
			return;

		for (int i = 0; i < match.getLiveMatch().getActionTimeLinePeriods().size(); i++)
		{
			LiveMatchOld.LiveMatchActionTimeLinePeriod p = match.getLiveMatch().getActionTimeLinePeriods().get(i);
			numberOfEvents += p.getEvents().size();
		}

		periodLengths = new int[match.getLiveMatch().getActionTimeLinePeriods().size()];
		for (int i = 0; i < match.getLiveMatch().getActionTimeLinePeriods().size(); i++)
		{
			// periodLengths[i] starts at 0, so += just stores each period's size.
			periodLengths[i] += match.getLiveMatch().getActionTimeLinePeriods().get(i).getEvents().size();
		}

		this.shotAreaPaddingX = context.getResources().getDimensionPixelSize(R.dimen.match_shotsm_mini_area_padding_x);
		this.shotAreaPaddingY = context.getResources().getDimensionPixelSize(R.dimen.match_shotsm_mini_area_padding_y);
	}

	private void setupField(ItemViewHolder vh, int eventId)
	{
		try
		{
			// The event id is stored in the tag for onClick. The listener is attached even when
			// the area is hidden just below.
			vh.shotFieldArea.setTag(eventId);
			vh.shotFieldArea.setOnClickListener(this);
			// Removes the dot left by a previous binding before a new one may be added.
			vh.shotContainer.removeAllViews();
			LiveMatchOld.Event ev = null;

			// An id of -1 means no linked event. With no id, or no event found for it, the shot
			// area is hidden.
			if (eventId != -1)
				ev = match.getLiveMatch().getEvents().get(eventId);

			if (ev == null)
			{
				vh.shotFieldArea.setVisibility(View.GONE);
				return;
			}

			vh.shotFieldArea.setVisibility(View.VISIBLE);

			if (isSoccer)
			{
				setupSoccerImageField(vh, ev, vh.shotContainer);
				vh.shotFieldArea.setBackgroundDrawable(this.transparentBg);
			}
			else
				setupImageField(vh, ev, vh.shotContainer);

			// The usable area comes from the container's layout params, which must hold explicit
			// pixel sizes for this to give a real area.
			int width = (vh.shotContainer.getLayoutParams().width - shotAreaPaddingX * 2);
			int height = (vh.shotContainer.getLayoutParams().height - shotAreaPaddingY * 2);
			// The dot takes the colour of the event's last short replay; an empty replay list
			// throws and is caught below.
			ShotDotView shotView = new ShotDotView(vh.shotContainer.getContext(), ev.getShortReplays().get(ev.getShortReplays().size() - 1).getDotColor(), "smallDot");

			vh.shotContainer.addView(shotView);

			// The screen size is only an upper bound here, so the dot's own size is known before
			// it is centred.
			int widthS = View.MeasureSpec.makeMeasureSpec(SMApplicationCore.getScreenWidth(), View.MeasureSpec.AT_MOST);
			int heightS = View.MeasureSpec.makeMeasureSpec(SMApplicationCore.getScreenHeight(), View.MeasureSpec.AT_MOST);
			shotView.measure(widthS, heightS);

			Object first = ev.getGoalMap().getPosition().get(0);
			Object second = ev.getGoalMap().getPosition().get(1);

			// Both coordinates must be numbers. Any other type throws here and is caught.
			Double fd = ((Number) first).doubleValue();
			Double fs = ((Number) second).doubleValue();

			// For cricket, the coordinates of an event by any team other than the home team are
			// mirrored as 1 - value. Soccer always uses them as given.
			double fx = isSoccer || match.getH() == ev.getTeamId() ? fd.doubleValue() : 1.0 - fd.doubleValue(); // Top of this team
			double fy = isSoccer || match.getH() == ev.getTeamId() ? fs.doubleValue() : 1.0 - fs.doubleValue(); // Top of this team

			AbsoluteLayout.LayoutParams lpu = (AbsoluteLayout.LayoutParams) shotView.getLayoutParams();

			// Centres the dot on the scaled point, then clamps it inside the container. Example:
			// width 100, padding 5, a 10-wide dot and fx 0.25 give (25 - 5) + 5 = 25, within the 0
			// to 100 range of a 110-wide container.
			lpu.x = (int) (width * fx - shotView.getMeasuredWidth() * .5) + shotAreaPaddingX;
			lpu.y = (int) (height * fy - shotView.getMeasuredHeight() * .5) + shotAreaPaddingY;

			if (lpu.x < 0)
				lpu.x = 0;
			if (lpu.x > width + shotAreaPaddingX * 2 - shotView.getMeasuredWidth())
				lpu.x = width + shotAreaPaddingX * 2 - shotView.getMeasuredWidth();
			if (lpu.y < 0)
				lpu.y = 0;
			if (lpu.y > height + shotAreaPaddingY * 2 - shotView.getMeasuredHeight())
				lpu.y = height + shotAreaPaddingY * 2 - shotView.getMeasuredHeight();
		}
		catch (Exception ex)
		{
			// A failure is only logged, and the row keeps whatever state it had reached, such as a
			// visible area without a dot.
			Timber.e(ex, "Cant' setup field");
		}
	}

	private void setupImageField(ItemViewHolder vh, LiveMatchOld.Event ev, ViewGroup vg)
	{
		if (shotMap == null)
			shotMap = ContextCompat.getDrawable(vh.imgShotField.getContext(), R.drawable.shot_map_minimal);

		vh.imgShotField.setImageDrawable(shotMap);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vg.getLayoutParams();
		// Away-team events show the map rotated 180° about the X axis, with the dot area at the
		// top. Other events reset the rotation and sit at the bottom, which recycled rows need.
		if (match.getA() == ev.getTeamId())
		{
			vh.imgShotField.setRotationX(180);
			lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		}
		else
		{
			vh.imgShotField.setRotationX(0);
			lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}

		vg.setLayoutParams(lp);
	}

	private void setupSoccerImageField(ItemViewHolder vh, LiveMatchOld.Event ev, ViewGroup vg)
	{
		vh.imgShotField.setImageResource(R.drawable.player_profile_goal_map_background);
		// imgShortPlay is an optional binding, so this step depends on the item layout having that
		// view.
		vh.imgShortPlay.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v)
	{
		// Opens the field screen for the tapped event, using the id that setupField stored as an
		// Integer tag.
		Intent i = new Intent(v.getContext(), MatchActionFieldActivity.class);
		i.putExtra("match_event_id", ((Integer) v.getTag()).intValue());
		i.putExtra("match", match);
		i.putExtra("has_title", false);
		v.getContext().startActivity(i);
	}
}
