/*
 * Feeds a RecyclerView with news display items by turning each item's type, view type and size
 * strings into one of thirteen row kinds. getItemViewType picks the kind. onCreateViewHolder
 * inflates the matching layout into a holder whose views ButterKnife binds. onBindViewHolder
 * recomputes the kind and passes the holder and item to a bind method for that kind. Several bind
 * methods reset visibility, remove child views or reload images, so a recycled holder does not
 * keep its previous item's content. Ad banners are cached per adapter position across binds, and
 * the optional match list supplies the favourite-team row.
 */
package cricket.live.core.ui.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.data.NewsDisplayTag;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.PollOption;
import com.telrozo.core.data.Team;
import com.telrozo.core.event.NewsTagSelectedEvent;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.ui.ads.BannerViewFactory;
import com.telrozo.core.ui.ads.BaseBannerView;
import com.telrozo.core.ui.news.NewsImageViewerDialogActivity;
import com.telrozo.core.ui.news.NewsTwitterVideoDialogActivity;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.versioned.imagemanager.SMImageView;
import com.squareup.picasso.Picasso;

import cricket.live.data.MatchV;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * {@link RecyclerView.Adapter} that maps each {@link NewsDisplayItem} type to its own view.
 */
public class DisplayItemRecyclerViewAdapterV extends RecyclerView.Adapter implements BaseRecyclerAdapter {

    /**
     * Row-kind codes returned by getItemViewType. onCreateViewHolder and onBindViewHolder switch
     * on the same values, so a new kind must be added to all three; bindDivider also compares
     * against HEADER.
     */
    private final int VIDEO_SMALL = 0;
    private final int VIDEO_LARGE = 1;
    private final int TAGS = 2;
    private final int SEE_ALL = 3;
    private final int NEWS_SMALL = 4;
    private final int NEWS_LARGE = 5;
    private final int AD_BANNER = 6;
    private final int AD_NATIVE = 7;
    private final int POLL = 8;
    private final int WEB = 9;
    private final int HEADER = 10;
    private final int FAV_TEAM_MATCH = 11;
    private final int EMPTY = 12;

    private int newsType;

    /**
     * Banner views cached by adapter position, so binding the same position again reuses its
     * banner instead of creating and loading a new one.
     */
    private HashMap<Integer, BaseBannerView> bannerViewHash = new HashMap<>();
    /**
     * Per-position flag read by bindViewAdsBanner: a true entry makes the next bind of that
     * position call loadAdv, and the entry is then set to false.
     */
    private HashMap<Integer, Boolean> forceAdsLoadHash = new HashMap<>();

    /**
     * Held by reference, not copied; getItemCount and getItem read it directly.
     */
    private List<NewsDisplayItem> items;
    /**
     * Pixel width given to tweet media: the screen width minus 102 dp, computed once in the
     * constructor. If 102 dp converts to 306 px on a 1080 px screen, this is 774.
     */
    private int screenWidth;
    /**
     * Matches for the favourite-team row. While this is null, that row kind gets the empty stub
     * and is not bound; otherwise only the first element is shown.
     */
    private List<MatchV> matches;

    public DisplayItemRecyclerViewAdapterV(Context context, List<NewsDisplayItem> items, int newsType) {
        this.items = items;
        this.newsType = newsType;
        // The context is used only for this dip conversion and is not kept.
        screenWidth = SMApplicationCore.getScreenWidth() - UIUtils.getPixelsForDip(context, 102.0f);
    }

    @Override
    public int getItemViewType(int position) {

        // Negative positions yield -1, which matches no kind; bindDivider relies on this when it
        // asks for the type of position - 1 on the first row.
        if (position < 0)
            return -1;

        NewsDisplayItem item = getItem(position);

        // Example: an item with type "news", view type "brightcove-video" and size "large" maps to
        // VIDEO_LARGE, so it is drawn as a video row even though its type is news.
        switch (item.getType()) {

            case "ad-banner":
                return AD_BANNER;

            case "ad-native":
                return AD_NATIVE;

            // Size "large" picks the large video layout, and any other size picks the small one.
            case "video":
                return isLarge(item)
                        ? VIDEO_LARGE
                        : VIDEO_SMALL;

            case "recommended":
                return TAGS;

            case "news":
                // A "news" item with view type "web" becomes a WEB row, drawn with the twitter
                // media layout, whatever its size.
                if ("web".equals(item.getViewType()))
                    return WEB;

                if ("brightcove-video".equals(item.getViewType()))
                    return isLarge(item)
                            ? VIDEO_LARGE
                            : VIDEO_SMALL;

                return !isLarge(item)
                        ? NEWS_SMALL
                        : NEWS_LARGE;

            case "all":
                return SEE_ALL;

            case "poll":
                return POLL;

            case "header":
                return HEADER;

            case "fav-team-match":
                return FAV_TEAM_MATCH;

            // An unknown type gets the empty stub.
            default:
                return EMPTY;
        }
    }

    /**
     * True only for the exact, case-sensitive size "large". equals is called on the size, so every
     * news or video item must carry one.
     */
    private boolean isLarge(NewsDisplayItem item) {
        return item.getSize().equals("large");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Small and large video share VideoViewHolder, and small and large news share
        // NewsViewHolder. Banner, native ad and the empty stub all use AdViewHolder, whose
        // container lookup is optional.
        switch (viewType) {

            case VIDEO_SMALL: {
                return new VideoViewHolder(inflate(R.layout.display_item_video_small, parent));
            }

            case VIDEO_LARGE: {
                return new VideoViewHolder(inflate(R.layout.display_item_video_large, parent));
            }

            case NEWS_SMALL: {
                return new NewsViewHolder(inflate(R.layout.sm_news_item_normal_small, parent));
            }

            case TAGS: {
                return new TagsViewHolder(inflate(R.layout.display_item_tags, parent));
            }

            case SEE_ALL: {
                return new SeeAllViewHolder(inflate(R.layout.display_item_see_all, parent));
            }

            case NEWS_LARGE: {
                return new NewsViewHolder(inflate(R.layout.sm_news_item_normal_featured, parent));
            }

            case AD_BANNER: {
                return new AdViewHolder(inflate(R.layout.ads_item_stub2, parent));
            }

            case AD_NATIVE: {
                return new AdViewHolder(inflate(R.layout.ads_fb_native_stub, parent));
            }

            case POLL: {
                return new PollViewHolder(inflate(R.layout.news_item_poll, parent));
            }

            case HEADER: {
                return new HeaderViewHolder(inflate(R.layout.news_section, parent));
            }

            case WEB: {
                return createTwitterView(parent);
            }

            // This case has no break, so when matches is null it falls through to the default
            // empty stub; onBindViewHolder then skips binding that row.
            case FAV_TEAM_MATCH:
                if (matches != null)
                    return new FavTeamMatchViewHolder(inflate(R.layout.fixture_list_match_v, parent));

            default:
                // The empty stub reuses AdViewHolder. Its bannerParent is null when the stub has
                // no banner_parent, and the default branch of onBindViewHolder never binds it.
                return new AdViewHolder(inflate(R.layout.empty_stub, parent));
        }
    }

    /**
     * Inflates against parent so the view gets matching layout params, but does not attach it:
     * RecyclerView, or bindTagView and bindViewPoll, attach the view themselves.
     */
    private View inflate(int which, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(which, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        NewsDisplayItem item = getItem(position);

        // The kind is recomputed from the position. RecyclerView hands over a holder created for
        // that same kind, which is what makes each cast below valid.
        switch (getItemViewType(position)) {

            case VIDEO_SMALL:
            case VIDEO_LARGE:
                bindVideoView((VideoViewHolder) viewHolder, item, position);
                return;

            case TAGS:
                bindTagView((TagsViewHolder) viewHolder, item);
                return;

            case SEE_ALL:
                bindSeeAllView((SeeAllViewHolder) viewHolder, item);
                return;

            case NEWS_SMALL:
                bindViewNewsSmall((NewsViewHolder) viewHolder, item, position);
                return;

            case NEWS_LARGE:
                bindViewNewsStandard((NewsViewHolder) viewHolder, item, position);
                return;

            case AD_BANNER:
                bindViewAdsBanner((AdViewHolder) viewHolder, item, position);
                return;

            // Native ads go through the same banner binding; only their layout differs.
            case AD_NATIVE:
                bindViewAdsBanner((AdViewHolder) viewHolder, item, position);
                return;

            case POLL:
                bindViewPoll((PollViewHolder) viewHolder, item);
                return;

            case HEADER:
                bindHeaderView((HeaderViewHolder) viewHolder, item);
                return;

            case FAV_TEAM_MATCH:
                if (matches != null)
                    bindViewFavTeamMatch((FavTeamMatchViewHolder) viewHolder, item, matches.get(0));
                return;

            case WEB:
                bindViewNewsTwitterMedia((TwitterViewHolder) viewHolder, item, position);
                return;

            default:
        }
    }

    private RecyclerView.ViewHolder createTwitterView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sm_news_item_twitter_media, parent, false);
        return new TwitterViewHolder(view);
    }

    /**
     * Opens the image viewer activity for the tapped media image, passing its image id under
     * "imageId".
     */
    private void zoomImageFromThumbNew(final SMImageView thumbView) {

        Intent intent = new Intent(thumbView.getContext(), NewsImageViewerDialogActivity.class);
        intent.putExtra("imageId", thumbView.getImageId());
        thumbView.getContext().startActivity(intent);
    }

    private void bindHeaderView(HeaderViewHolder holder, NewsDisplayItem item) {

        // Each text view is hidden when its string is null or empty and shown otherwise, so a
        // recycled header does not keep an earlier visibility.
        holder.txtTitle.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        holder.txtSubTitle.setVisibility(TextUtils.isEmpty(item.getSubtitle()) ? View.GONE : View.VISIBLE);

        holder.txtTitle.setText(item.getTitle());
        holder.txtSubTitle.setText(item.getSubtitle());
    }

    private void bindTagView(TagsViewHolder viewHolder, NewsDisplayItem item) {

        // Removes the tags left by a previously bound item before adding new ones; a null tag list
        // leaves the row empty.
        viewHolder.container.removeAllViews();

        List<NewsDisplayTag> tags = item.getOrderedTagList();
        if (tags == null)
            return;

        for (final NewsDisplayTag t : tags) {
            View v = inflate(R.layout.tag_item, viewHolder.container);
            TextView tv = v.findViewById(R.id.text);
            tv.setText(t.getTitle());

            viewHolder.container.addView(v);

            // A tap posts a NewsTagSelectedEvent carrying this tag as a display item to the
            // default EventBus. The lambda captures the tag of its own iteration.
            tv.setOnClickListener(v1 -> EventBus.getDefault().post(new NewsTagSelectedEvent(t.asDisplayItem())));
        }
    }

    private void bindSeeAllView(SeeAllViewHolder viewHolder, NewsDisplayItem item) {

        Context c = viewHolder.itemView.getContext();
        // The text is always the see_all string; the item is not read.
        viewHolder.text.setText(c.getString(R.string.see_all));
    }

    private void bindVideoView(VideoViewHolder holder, NewsDisplayItem displayItem, int position) {

        NewsItem item = displayItem.getNewsItem();

        // Nothing is bound when the display item has no news item.
        if (item == null)
            return;

        Context ctx = holder.imgVideo.getContext();
        Date date = new Date(item.getDateTime());

        // A timestamp of 0 or less blanks the date instead of showing a time-since string.
        if (date.getTime() > 0)
            holder.txtDate.setText(DateUtils.getTimeSince(date));
        else
            holder.txtDate.setText("");

        holder.txtHeading.setText(item.getHeadline());

        bindDivider(holder.divider, position);

        // The image loads only when a URL is present, and the placeholder shows until Picasso
        // finishes.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            Picasso.with(ctx)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.news_article_placeholder_bak)
                    .into(holder.imgVideo);
        }
    }

    private void bindViewNewsSmall(NewsViewHolder holder, NewsDisplayItem displayItem, int position) {

        NewsItem item = displayItem.getNewsItem();
        if (item == null)
            return;

        Date date = new Date(item.getDateTime());
        // Unlike the video row, this shows a time-since string for any timestamp.
        holder.dateView.setText(DateUtils.getTimeSince(date));
        holder.headlineView.setText(item.getHeadline());

        bindViewFeatured(holder, item);
        bindDivider(holder.divider, position);

        loadNewsImage(holder, item, "704x656");
    }

    /**
     * Layouts without a divider are skipped. Example: at position 5 the divider is hidden when
     * position 4 is a header, and shown when position 4 is a news row.
     */
    private void bindDivider(View divider, int position) {

        if (divider == null) return;

        // No divider on the first row or directly below a section header
        divider.setVisibility(getItemViewType(position - 1) == HEADER || position == 0
                ? View.GONE
                : View.VISIBLE);
    }


    /**
     * The featured row sets the abstract text only when the layout has that view, requests the
     * 800x360 image and loads the source logo at 225x75; it binds no divider.
     */
    private void bindViewNewsStandard(NewsViewHolder holder, NewsDisplayItem displayItem, int position) {

        NewsItem item = displayItem.getNewsItem();
        if (item == null)
            return;

        Date date = new Date(item.getDateTime());
        holder.dateView.setText(DateUtils.getTimeSince(date));
        holder.headlineView.setText(item.getHeadline());

        if (holder.txtArticle != null)
            holder.txtArticle.setText(item.getAbstractText());

        bindViewFeatured(holder, item);

        loadNewsImage(holder, item, "800x360");

        ImageUtils.loadVersionedImage(holder.imgSource, item.getNewsSourceImage(), "225x75", 0);
    }

    private void loadNewsImage(NewsViewHolder holder, NewsItem item, String version) {

        try {
            // Team placeholder items always use the 704x656 version of their placeholder image,
            // whatever version was passed, with a drawable as fallback. Other items load their
            // image URL at the requested version.
            if (item.isTeamPlaceholder())
                ImageUtils.loadVersionedImage(
                        holder.articleImageView,
                        item.getImagePlaceholder(),
                        "704x656",
                        R.drawable.news_article_placeholder_bak);
            else
                ImageUtils.loadNewsImage(holder.articleImageView, item.getImageUrl(), version);

        } catch (Exception e) {

            // Any failure is logged, and the article image falls back to the local placeholder
            // drawable.
            Timber.e(e, "Can't load image");
            holder.articleImageView.setImageResource(R.drawable.news_article_placeholder_bak);
        }
    }

    private void bindViewFeatured(NewsViewHolder holder, NewsItem item) {

        String featured = item.getFeaturedHeadline();
        boolean is_featured = !TextUtils.isEmpty(featured);

        // Visibility is set before the early return, so a recycled row hides the featured label
        // and image when the new item has no featured headline.
        holder.txtFeatured.setVisibility(is_featured ? View.VISIBLE : View.GONE);
        holder.imgFeatured.setVisibility(is_featured ? View.VISIBLE : View.GONE);

        if (!is_featured)
            return;

        holder.txtFeatured.setText(featured);

        // A missing or unparsable color is ignored, and the label keeps its current background.
        try {
            String color = item.getFeaturedColor();
            holder.txtFeatured.setBackgroundColor(Color.parseColor(color));
        } catch (Exception e) {
        }

        ImageUtils.loadVersionedImage(holder.imgFeatured, item.getFeaturedImage(), "480x45", 0);
    }

    private void bindViewPoll(PollViewHolder holder, NewsDisplayItem displayItem) {

        NewsItem item = displayItem.getNewsItem();
        holder.txtTitle.setText(item.getHeadline());
        holder.txtQuestion.setText(item.getQuestion());

        // The title background is tinted only when a tint color is given; otherwise it keeps its
        // current background.
        if (!TextUtils.isEmpty(item.getTintColor())) {
            holder.txtTitle.setBackgroundColor(Color.parseColor(item.getTintColor()));
        }

        // Option lines from the previous bind are removed before rebuilding, because holders are
        // recycled.
        holder.pollsContainer.removeAllViews();

        float total = 0;


        // All counts are summed first so each option's share can be computed; a total of 0 gives
        // every option a share of 0.
        for (PollOption option : item.getPollOptions()) {
            total += option.getCount();
        }

        for (PollOption option : item.getPollOptions()) {
            View pv = inflate(R.layout.poll_line_view, holder.pollsContainer);

            float count = option.getCount();
            // Example: counts 3 and 1 give a total of 4, so the first option's share is 0.75 and
            // the second's is 0.25.
            float percent = total > 0 ? count / total : 0;
            View left_line = pv.findViewById(R.id.left_value_line);
            if (!TextUtils.isEmpty(item.getTintColor()))
                left_line.setBackgroundColor(Color.parseColor(item.getTintColor().replace("#", "#50")));

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) left_line.getLayoutParams();
            // The left line and the right count text split the row by weight. With a share of 0.75
            // the line gets 0.25 and the count text 0.75, so a larger share widens the count side.
            param.weight = 1.0f - percent;

            TextView txtLeft = pv.findViewById(R.id.txt_left_value);
            txtLeft.setText(option.getLabel());

            TextView txtRight = pv.findViewById(R.id.txt_right_value);
            txtRight.setText(option.getCountString());

            param = (LinearLayout.LayoutParams) txtRight.getLayoutParams();
            param.weight = percent;

            holder.pollsContainer.addView(pv);
        }
    }

    private void bindViewFavTeamMatch(FavTeamMatchViewHolder holder, NewsDisplayItem item, MatchV matchV) {

        // Team names come from the app-wide team map, keyed by the team id as a string. When the
        // map or a team is missing, that name is not set.
        ArrayMap<String, Team> teams = SMApplicationCore.getInstance().getTeams();
        Team home = null;
        if (teams != null) {
            home = teams.get(String.valueOf(matchV.getHomeTeamId()));
        }

        Team away = null;
        if (teams != null) {
            away = teams.get(String.valueOf(matchV.getAwayTeamId()));
        }

        holder.txtMatchName.setText(matchV.getQs().getMatchName());
        holder.txtVenueName.setText(matchV.getVenueName());
        if (home != null) holder.homeName.setText(home.getName());

        // With no score map both scores are blanked; otherwise each score is looked up by its team
        // id.
        if (matchV.getQs().getScores() != null) {
            holder.homeScore.setText(matchV.getQs().getScoresByKey(matchV.getHomeTeamId()));
            holder.awayScore.setText(matchV.getQs().getScoresByKey(matchV.getAwayTeamId()));
        } else {
            holder.homeScore.setText("");
            holder.awayScore.setText("");
        }

        if (away != null) holder.awayName.setText(away.getName());
        TeamImageManager2.getInstance().loadMedium(holder.homeFlag, matchV.getHomeTeamId());
        TeamImageManager2.getInstance().loadMedium(holder.awayFlag, matchV.getAwayTeamId());

        // The result text is shown when present; otherwise the match start is formatted as
        // weekday, day, short month and 12-hour time.
        if (!TextUtils.isEmpty(matchV.getQs().getResult()))
            holder.txtResult.setText(matchV.getQs().getResult());
        else
            holder.txtResult.setText(DateUtils.createStringFromDate(matchV.getDateTime(), "EEE d MMM, hh:mm a"));

        // The progress line is visible only when it has text.
        if (!TextUtils.isEmpty(matchV.getQs().getMatchProgress())) {
            holder.txtMatchProgress.setText(matchV.getQs().getMatchProgress());
            holder.txtMatchProgress.setVisibility(View.VISIBLE);
        } else
            holder.txtMatchProgress.setVisibility(View.GONE);

    }

    private void bindViewAdsBanner(AdViewHolder holder, NewsDisplayItem displayItem, int position) {

        NewsItem item = displayItem.getNewsItem();
        if (item == null)
            return;

        // The first bind of a position creates a banner from the item's banner list and starts its
        // load. Later binds of that position reuse the cached view without loading again. If the
        // factory returns null, nothing is cached and the row keeps its inflated state.
        BaseBannerView bannerView = bannerViewHash.get(position);
        if (bannerView == null) {

            bannerView = BannerViewFactory.create(holder.bannerParent.getContext(), item.getBannerList());
            if (bannerView == null)
                return;

            bannerViewHash.put(position, bannerView);

            bannerView.loadAd();
        }

        // Layout params of full width and wrapped height are applied again on every bind.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Old children are removed and the banner's placeholder background is set before the ad
        // view is added.
        holder.bannerParent.removeAllViews();
        holder.bannerParent.setLayoutParams(layoutParams);
        holder.bannerParent.setBackgroundResource(bannerView.getPlaceholderResource());

        try {
            // A cached banner still attached to another holder's container is detached first. Any
            // exception is caught and this row keeps only the placeholder background.
            View adView = bannerView.getView();
            if (adView.getParent() instanceof ViewGroup)
                ((ViewGroup) adView.getParent()).removeView(adView);
            holder.bannerParent.addView(adView);
        } catch (Exception e) {
        }

        // A true force flag calls loadAdv for this position. The flag is then set to false on
        // every bind, so one setting triggers at most one call.
        if (forceAdsLoadHash.get(position) != null && forceAdsLoadHash.get(position))
            loadAdv(position);

        forceAdsLoadHash.put(position, false);
    }

    private void bindViewNewsTwitterMedia(TwitterViewHolder holder, NewsDisplayItem displayItem, int position) {
        NewsItem item = displayItem.getNewsItem();
        if (item == null) {
            return;
        }

        // hasImage is true only when a media object is present; imageUrl is then the media URL.
        boolean hasImage = item.getMedia() != null;
        String imageUrl = hasImage ? item.getMedia().getUrl() : item.getLink();
        Date date = new Date(item.getDateTime());

        holder.mediaImageView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            holder.mediaImageView.setImageId(imageUrl);
        }

        holder.imgPlayButton.setVisibility(item.hasMediaVideo()
                ? View.VISIBLE
                : View.GONE);

        holder.dateView.setText(DateUtils.getTimeSince(date));
        // The abstract goes into the main text view, and the headline into the name view.
        holder.headlineView.setText(item.getAbstractText());
        holder.nameView.setText(item.getHeadline());
        holder.subNameView.setText(item.getSubHeadline());

        ImageUtils.loadVersionedImage(holder.imgSource, item.getNewsSourceImage(), "225x75", 0);
        ImageUtils.loadNewsImage(holder.twitterThumbnailView, item.getImageUrl(), R.drawable.news_normal_small_placeholder);

        bindDivider(holder.divider, position);

        // Rows without media stop here, once the text, source logo, thumbnail and divider are
        // bound.
        if (!hasImage) {
            return;
        }

        // Media is sized from screenWidth and the media ratio: with a screenWidth of 774 and a
        // ratio of 0.5625, the height is (int) 435.375 = 435 px.
        holder.mediaImageView.getLayoutParams().width = screenWidth;
        holder.mediaImageView.getLayoutParams().height = (int) (screenWidth * item.getMedia().getRatio());

        Picasso.with(holder.mediaImageView.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.news_twitter_media_placeholder)
                .into(holder.mediaImageView);

        // A tap plays video media in the video dialog and otherwise opens the image viewer. The
        // listener captures this item and is replaced on the next bind of the holder.
        holder.mediaImageView.setOnClickListener(v -> {

            if (item.hasMediaVideo()) {
                startTwitterVideo(holder.itemView.getContext(), item.getMedia());
            } else {
                zoomImageFromThumbNew((SMImageView) v);
            }
        });
    }

    /**
     * Passes the media as a Parcelable under "news_media"; the cast throws at runtime unless
     * NewsItem.Media implements Parcelable.
     */
    private void startTwitterVideo(Context context, NewsItem.Media media) {

        Intent intent = new Intent(context, NewsTwitterVideoDialogActivity.class);
        intent.putExtra("news_media", (android.os.Parcelable) media);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Returns the NewsDisplayItem at the given position.
     *
     * @return The NewsDisplayItem at the given position.
     */
    @Override
    public NewsDisplayItem getItem(int position) {
        // There is no bounds check here; callers must pass positions below getItemCount.
        return items.get(position);
    }

    public void loadAdv(int position) {
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_video)
        ImageView imgVideo;

        @BindView(R.id.headline_text)
        TextView txtHeading;

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.txt_featured)
        @Nullable
        TextView txtFeatured;

        @BindView(R.id.img_featured)
        @Nullable
        ImageView imgFeatured;

        @BindView(R.id.divider)
        @Nullable
        View divider;

        public VideoViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Serves both the small and the featured news layouts, so only the headline and date are
     * required.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.divider)
        @Nullable
        View divider;

        @Nullable
        @BindView(R.id.txt_article)
        TextView txtArticle;

        @BindView(R.id.news_article_image)
        @Nullable
        ImageView articleImageView;

        @BindView(R.id.headline_text)
        TextView headlineView;

        @BindView(R.id.date_text)
        TextView dateView;

        @BindView(R.id.img_news_source)
        @Nullable
        ImageView imgSource;

        @BindView(R.id.image)
        @Nullable
        ImageView image;

        @BindView(R.id.txt_featured)
        @Nullable
        TextView txtFeatured;

        @BindView(R.id.img_featured)
        @Nullable
        ImageView imgFeatured;

        public NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.txt_sub_title)
        TextView txtSubTitle;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public static class SeeAllViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_see_all)
        TextView text;

        public SeeAllViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class TagsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        ViewGroup container;

        public TagsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class TwitterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.twitter_image)
        ImageView twitterThumbnailView;

        @BindView(R.id.twitter_text)
        TextView headlineView;

        @BindView(R.id.twitter_name)
        TextView nameView;

        @BindView(R.id.twitter_subname)
        TextView subNameView;

        @BindView(R.id.twitter_date)
        TextView dateView;

        /**
         * bindViewNewsTwitterMedia uses mediaImageView and imgPlayButton without null checks, so
         * the media layout must contain both.
         */
        @BindView(R.id.media_image_view)
        @Nullable
        SMImageView mediaImageView;

        @BindView(R.id.media_view)
        @Nullable
        View mediaView;

        @BindView(R.id.img_play_button)
        @Nullable
        View imgPlayButton;

        @BindView(R.id.img_news_source)
        @Nullable
        ImageView imgSource;

        @BindView(R.id.player_view)
        @Nullable
        SimpleExoPlayerView playerView;

        @BindView(R.id.divider)
        @Nullable
        View divider;

        public TwitterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class PollViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.polls_container)
        ViewGroup pollsContainer;

        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.txt_question)
        TextView txtQuestion;

        public PollViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for banner, native ad and empty stub rows; bannerParent is null in a layout without
     * banner_parent.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_parent)
        @Nullable
        ViewGroup bannerParent;

        public AdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inflated from fixture_list_match_v; all ten fields are required.
     */
    public static class FavTeamMatchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_home_team)
        ImageView homeFlag;

        @BindView(R.id.img_away_home)
        ImageView awayFlag;

        @BindView(R.id.txt_away_name)
        TextView awayName;

        @BindView(R.id.txt_home_name)
        TextView homeName;

        @BindView(R.id.txt_home_score)
        TextView homeScore;

        @BindView(R.id.txt_away_score)
        TextView awayScore;

        @BindView(R.id.txt_match_name)
        TextView txtMatchName;

        @BindView(R.id.txt_venue_name)
        TextView txtVenueName;

        @BindView(R.id.txt_result)
        TextView txtResult;

        @BindView(R.id.txt_match_progress)
        TextView txtMatchProgress;

        public FavTeamMatchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
