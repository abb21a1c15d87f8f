/*
 * Drives a RecyclerView of news display items. getItemViewType maps each item's type string, and
 * for news items also its view type and size, to one of fourteen integer view types.
 * onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder calls the
 * matching bind method, which mostly reads the item's NewsItem. Ad banners are cached per adapter
 * position in bannerViewHash, so rebinding a row reuses an already-loaded ad instead of creating a
 * new one. setDisplayItems swaps the list and refreshes all rows.
 */
package com.telrozo.core.ui.news;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.data.NewsDisplayTag;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.PollOption;
import com.telrozo.core.event.NewsTagSelectedEvent;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.ui.ads.BannerViewFactory;
import com.telrozo.core.ui.ads.BaseBannerView;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.versioned.imagemanager.SMImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder casts each holder to the class that
 * onCreateViewHolder built for the same view type; the two switches must stay in step.
 */
public class DisplayItemRecyclerViewAdapter extends RecyclerView.Adapter implements BaseRecyclerAdapter
{
    /**
     * View type ids returned by getItemViewType; FAV_TEAM_MATCH and EMPTY have no layout of their
     * own and get the empty placeholder row.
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
    private final int AD_MIXED = 12;
    private final int EMPTY = 13;

    /**
     * Banner views keyed by adapter position: each is created and loaded on the first bind at that
     * position, then reattached on later binds. The key is the row index, not the item.
     */
    private HashMap<Integer, BaseBannerView> bannerViewHash = new HashMap<>();
    /**
     * One-shot flags per position: a true entry makes the next bind of that ad row call loadAdv,
     * after which the entry is reset to false.
     */
    private HashMap<Integer, Boolean> forceAdsLoadHash = new HashMap<>();
    private List<NewsDisplayItem> items;
    private int newsType;
    /**
     * Pixel width used for media images in media-post rows: the screen width minus the pixel value
     * of 102dp. For example, a 1080px screen at density 3 gives 1080 - 306 = 774.
     */
    private int screenWidth;

    public DisplayItemRecyclerViewAdapter(Context context, List<NewsDisplayItem> items, int newsType)
    {
        this.items = items;
        this.newsType = newsType;
        this.screenWidth = SMApplicationCore.getScreenWidth() - UIUtils.getPixelsForDip(context, 102);
    }

    public DisplayItemRecyclerViewAdapter(Context context, List<NewsDisplayItem> items)
    {
        // Delegates with a news type of -1.
        this(context, items, -1);
    }

    /**
     * Replaces the list and the news type, then notifyDataSetChanged makes the RecyclerView rebind
     * every visible row.
     */
    public void setDisplayItems(List<NewsDisplayItem> items, int newsType)
    {
        this.items = items;
        this.newsType = newsType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Negative positions (e.g. the item before the first one) have no view type
        if (position < 0)
        {
            return -1;
        }

        // Only reached for positions of zero or more, so getItem is never asked for index -1 by
        // bindDivider's look-back.
        NewsDisplayItem item = getItem(position);

        String type = item.getType();
        // A String switch compares with equals; any type not listed falls through to EMPTY.
        switch (type)
        {
            case "video":
                // Videos choose the large or small layout from the item's size field.
                return isLarge(item) ? VIDEO_LARGE : VIDEO_SMALL;

            case "ad-banner":
                return AD_BANNER;

            case "ad-native":
                return AD_NATIVE;

            case "all":
                return SEE_ALL;

            case "poll":
                return POLL;

            case "header":
                return HEADER;

            case "fav-team-match":
                return FAV_TEAM_MATCH;

            case "ad-mixed":
                return AD_MIXED;

            case "recommended":
                return TAGS;

            case "news":
                // News items branch on their view type: "web" gets the media-post row,
                // "brightcove-video" reuses the video rows, and anything else, including null (the
                // literal is on the left of equals), uses the news rows.
                String viewType = item.getViewType();

                if ("web".equals(viewType)) {
                    return WEB;
                }
                else if ("brightcove-video".equals(viewType)) {
                    return isLarge(item) ? VIDEO_LARGE : VIDEO_SMALL;
                }
                else {
                    return isLarge(item) ? NEWS_LARGE : NEWS_SMALL;
                }
        }

        // Unknown types map to EMPTY, which onCreateViewHolder turns into the placeholder row and
        // onBindViewHolder leaves unbound.
        return EMPTY;
    }

    private boolean isLarge(NewsDisplayItem item)
    {
        // Only the exact string "large" counts; any other size value picks the small layout.
        return (item.getSize().equals("large"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case must produce the holder class that onBindViewHolder casts to for the same view
        // type, or binding throws ClassCastException.
        switch (viewType) {
            case VIDEO_SMALL:
                return new VideoViewHolder(inflate(R.layout.display_item_video_small, parent));

            case VIDEO_LARGE:
                return new VideoViewHolder(inflate(R.layout.display_item_video_large, parent));

            case TAGS:
                return new TagsViewHolder(inflate(R.layout.display_item_tags, parent));

            case SEE_ALL:
                return new SeeAllViewHolder(inflate(R.layout.display_item_see_all, parent));

            case NEWS_SMALL:
                return new NewsViewHolder(inflate(R.layout.sm_news_item_normal_small, parent));

            case NEWS_LARGE:
                return new NewsViewHolder(inflate(R.layout.sm_news_item_normal_featured, parent));

            case AD_BANNER:
                return new AdViewHolder(inflate(R.layout.ads_item_stub2, parent));

            // Native and mixed ads share the native stub layout and are both bound through
            // bindViewAdsBanner.
            case AD_NATIVE:
            case AD_MIXED:
                return new AdViewHolder(inflate(R.layout.ads_fb_native_stub, parent));

            case POLL:
                return new PollViewHolder(inflate(R.layout.news_item_poll, parent));

            case WEB:
                return createTwitterView(parent);

            case HEADER:
                return new HeaderViewHolder(inflate(R.layout.news_section, parent));
        }

        // other view types get an empty placeholder
        return new AdViewHolder(inflate(R.layout.empty_stub, parent));
    }

    /**
     * Inflates with attachToRoot false: the parent supplies layout params, while the RecyclerView,
     * or bindTagView and bindViewPoll through addView, attach the view.
     */
    private View inflate(int layoutId, ViewGroup parent)
    {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        NewsDisplayItem item = getItem(position);

        // The view type is derived again from the position; FAV_TEAM_MATCH and EMPTY rows have no
        // case and keep the layout as inflated.
        switch (getItemViewType(position)) {
            case VIDEO_SMALL:
            case VIDEO_LARGE:
                bindVideoView((VideoViewHolder) holder, item, position);
                break;

            case TAGS:
                bindTagView((TagsViewHolder) holder, item);
                break;

            case SEE_ALL:
                bindSeeAllView((SeeAllViewHolder) holder, item);
                break;

            case NEWS_SMALL:
                bindViewNewsSmall((NewsViewHolder) holder, item, position);
                break;

            case NEWS_LARGE:
                bindViewNewsStandard((NewsViewHolder) holder, item, position);
                break;

            case POLL:
                bindViewPoll((PollViewHolder) holder, item);
                break;

            case AD_BANNER:
            case AD_NATIVE:
            case AD_MIXED:
                bindViewAdsBanner((AdViewHolder) holder, item, position);
                break;

            case WEB:
                bindViewNewsTwitterMedia((TwitterViewHolder) holder, item, position);
                break;

            case HEADER:
                bindHeaderView((HeaderViewHolder) holder, item);
                break;
        }
    }

    private RecyclerView.ViewHolder createTwitterView(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sm_news_item_twitter_media, parent, false);
        return new TwitterViewHolder(inflate);
    }

    /**
     * Opens the image viewer activity, passing only the tapped view's image id under the key
     * "imageId".
     */
    private void zoomImageFromThumbNew(SMImageView thumbView) {
        Intent intent = new Intent(thumbView.getContext(), NewsImageViewerDialogActivity.class);
        intent.putExtra("imageId", thumbView.getImageId());
        thumbView.getContext().startActivity(intent);
    }

    private void bindHeaderView(HeaderViewHolder holder, NewsDisplayItem item)
    {
        // Empty or null strings hide the view, so no blank line remains in the header.
        holder.txtTitle.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        holder.txtSubTitle.setVisibility(TextUtils.isEmpty(item.getSubtitle()) ? View.GONE : View.VISIBLE);

        holder.txtTitle.setText(item.getTitle());
        holder.txtSubTitle.setText(item.getSubtitle());
    }

    private void bindTagView(TagsViewHolder holder, NewsDisplayItem item)
    {
        // Recycled holders keep their children, so tags from a previously bound item are removed
        // first.
        holder.container.removeAllViews();

        List<NewsDisplayTag> list = item.getOrderedTagList();
        // With no tag list, the container stays empty.
        if (list == null) {
            return;
        }

        for (final NewsDisplayTag tag: list)
        {
            // Inflated against the container to get its layout params, then added explicitly
            // below.
            View inflate = inflate(R.layout.tag_item, holder.container);

            TextView txtTag = inflate.findViewById(R.id.text);
            txtTag.setText(tag.getTitle());
            holder.container.addView(inflate);

            // Each listener captures its own tag, so a tap posts that tag's display item on the
            // default EventBus.
            txtTag.setOnClickListener((view) ->
            {
                EventBus.getDefault().post(new NewsTagSelectedEvent(tag.asDisplayItem()));
            });
        }
    }

    private void bindSeeAllView(SeeAllViewHolder holder, NewsDisplayItem item)
    {
        Context context = holder.itemView.getContext();
        // The item is not read; every see-all row shows the same string resource.
        holder.text.setText(context.getString(R.string.see_all));
    }

    private void bindVideoView(VideoViewHolder holder, NewsDisplayItem item, int position)
    {
        NewsItem news = item.getNewsItem();
        // Returns before touching any view when the item carries no NewsItem.
        if (news == null) {
            return;
        }

        Context context = holder.imgVideo.getContext();
        // The Date constructor reads getDateTime as milliseconds since the epoch.
        Date date = new Date(news.getDateTime());

        holder.txtDate.setText(DateUtils.getTimeSince(date));
        holder.txtHeading.setText(news.getHeadline());
        bindDivider(holder.divider, position);

        // Picasso is asked only when a URL exists; while it loads, the placeholder drawable is
        // shown.
        if (!TextUtils.isEmpty(news.getImageUrl())) {
            Picasso.with(context)
                    .load(news.getImageUrl())
                    .placeholder(R.drawable.news_article_placeholder_bak)
                    .into(holder.imgVideo);
        }
    }

    private void bindViewNewsSmall(NewsViewHolder holder, NewsDisplayItem item, int position)
    {
        NewsItem news = item.getNewsItem();
        if (news == null) {
            return;
        }
        Date date = new Date(news.getDateTime());

        holder.dateView.setText(DateUtils.getTimeSince(date));
        holder.headlineView.setText(news.getHeadline());
        bindViewFeatured(holder, news);
        bindDivider(holder.divider, position);

        // The small row passes "704x656" to loadNewsImage, while bindViewNewsStandard passes
        // "800x360".
        loadNewsImage(holder, news, "704x656");
    }

    private void bindDivider(View view, int position)
    {
        if (view == null)
            return;

        // Hides the divider on the first row and on any row directly under a header. Example: with
        // a header at 0 and news at 1 and 2, row 1 sees HEADER above it and hides its divider,
        // while row 2 sees a news row above and shows it. For position 0, the look-back asks for
        // -1, which getItemViewType answers without touching the list.
        boolean showDivider = getItemViewType(position - 1) != HEADER && position != 0;
        view.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    private void bindViewNewsStandard(NewsViewHolder holder, NewsDisplayItem item, int position)
    {
        NewsItem news = item.getNewsItem();
        if (news == null) {
            return;
        }
        Date date = new Date(news.getDateTime());

        holder.dateView.setText(DateUtils.getTimeSince(date));
        holder.headlineView.setText(news.getHeadline());
        // txtArticle is optional in the binding, so the abstract is set only when the layout has
        // that view.
        if (holder.txtArticle != null) {
            holder.txtArticle.setText(news.getAbstractText());
        }
        bindViewFeatured(holder, news);

        loadNewsImage(holder, news, "800x360");

        String newsSourceId = news.getNewsSourceImage();
        // The source logo is requested at "225x75"; NewsViewHolder binds imgSource optionally, so
        // the layout may lack it.
        ImageUtils.loadVersionedImage(holder.imgSource, newsSourceId, "225x75", 0);
    }

    private void loadNewsImage(NewsViewHolder holder, NewsItem news, String dimensions)
    {
        try {
            // Team placeholder items load their placeholder image id at the fixed "704x656" size
            // whatever the dimensions argument is; other items load the article URL at the
            // requested size.
            if (news.isTeamPlaceholder()) {
                ImageUtils.loadVersionedImage(holder.articleImageView, news.getImagePlaceholder(), "704x656", R.drawable.news_article_placeholder_bak);
            }
            else {
                ImageUtils.loadNewsImage(holder.articleImageView, news.getImageUrl(), dimensions);
            }
        } catch (Exception e) {
            Timber.e(e, "Can't load image");
            holder.articleImageView.setImageResource(R.drawable.news_article_placeholder_bak);
        }
    }

    private void bindViewFeatured(NewsViewHolder holder, NewsItem news)
    {
        String featuredText = news.getFeaturedHeadline();
        // The label and its image are shown or hidden together, depending on whether a featured
        // headline exists.
        boolean visible = !TextUtils.isEmpty(featuredText);

        holder.txtFeatured.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.imgFeatured.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (!visible) {
            return;
        }

        holder.txtFeatured.setText(featuredText);

        try
        {
            String colour = news.getFeaturedColor();
            holder.txtFeatured.setBackgroundColor(Color.parseColor(colour));
        }
        catch (Exception e)
        {
            // invalid or missing colour keeps the default background
        }

        // The featured image is requested at "480x45" only when the featured label is visible.
        ImageUtils.loadVersionedImage(holder.imgFeatured, news.getFeaturedImage(), "480x45", 0);
    }

    private void bindViewPoll(PollViewHolder holder, NewsDisplayItem item)
    {
        NewsItem news = item.getNewsItem();

        holder.txtTitle.setText(news.getHeadline());
        holder.txtQuestion.setText(news.getQuestion());

        // A tint colour, when present, paints the title's background.
        if (!TextUtils.isEmpty(news.getTintColor())) {
            holder.txtTitle.setBackgroundColor(Color.parseColor(news.getTintColor()));
        }

        // Option lines from a previously bound poll are removed before the new ones are added.
        holder.pollsContainer.removeAllViews();

        // All counts are summed first so that each option's share can be computed; a zero total
        // gives every option a weight of 0 instead of dividing by zero.
        float total = 0.0f;
        for (PollOption option: news.getPollOptions()) {
            total += option.getCount();
        }
        for (PollOption option: news.getPollOptions())
        {
            View pollView = inflate(R.layout.poll_line_view, holder.pollsContainer);
            // Share of the total, for example counts 30 and 10 give a total of 40 and weights 0.75
            // and 0.25.
            float weight = total > 0 ? option.getCount() / total : 0.0f;

            // The bar and the count text split the line by LinearLayout weight: the bar gets 1 -
            // share and the count gets share. In the 30/10 example, the first line's bar gets 0.25
            // and its count 0.75.
            View leftView = pollView.findViewById(R.id.left_value_line);
            if (!TextUtils.isEmpty(news.getTintColor())) {
                // Inserting 50 after the # turns #RRGGBB into #50RRGGBB, the same colour with
                // alpha 0x50, for the bar.
                leftView.setBackgroundColor(Color.parseColor(news.getTintColor().replace("#", "#50")));
            }
            ((LinearLayout.LayoutParams) leftView.getLayoutParams()).weight = 1 - weight;

            TextView txtLabel = pollView.findViewById(R.id.txt_left_value);
            txtLabel.setText(option.getLabel());

            TextView txtValue = pollView.findViewById(R.id.txt_right_value);
            txtValue.setText(option.getCountString());
            ((LinearLayout.LayoutParams)txtValue.getLayoutParams()).weight = weight;

            // Added explicitly, because inflate does not attach the view to the container.
            holder.pollsContainer.addView(pollView);
        }
    }

    private void bindViewAdsBanner(AdViewHolder holder, NewsDisplayItem item, int position)
    {
        NewsItem news = item.getNewsItem();
        if (news == null) {
            return;
        }
        // Looks up the banner cached for this row index from an earlier bind.
        BaseBannerView bannerView = bannerViewHash.get(position);

        if (bannerView == null) {
            // First bind at this position: the factory builds a banner from the item's banner
            // list. A null result returns without caching anything, so the next bind tries again.
            bannerView = BannerViewFactory.create(holder.bannerParent.getContext(), news.getBannerList());

            if (bannerView == null) {
                return;
            }

            bannerViewHash.put(position, bannerView);
            // loadAd runs only when the banner is created; later binds reuse the already-loaded
            // view.
            bannerView.loadAd();
        }

        // The width matches the parent and the height wraps the ad, replacing whatever params the
        // layout gave the container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Removes any ad left in this recycled container before the current one is added.
        holder.bannerParent.removeAllViews();
        holder.bannerParent.setLayoutParams(params);
        // The banner's placeholder drawable becomes the container's background, so it still shows
        // if adding the ad view fails below.
        holder.bannerParent.setBackgroundResource(bannerView.getPlaceholderResource());

        // A cached banner still attached to another holder's container is detached first. Any
        // exception is logged and the row shows only the placeholder background.
        try
        {
            View adView = bannerView.getView();
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            holder.bannerParent.addView(adView);
        }
        catch (Exception e)
        {
            Timber.e("@@ ads loading failed -- " + e);
        }

        // Checking for null first means an absent entry counts as false, instead of throwing while
        // unboxing.
        if ((forceAdsLoadHash.get(position) != null) && (forceAdsLoadHash.get(position)))
        {
            loadAdv(position);
        }

        // Reset after every bind, so a forced load happens at most once per raise of the flag.
        forceAdsLoadHash.put(position, false);
    }

    private void bindViewNewsTwitterMedia(TwitterViewHolder holder, NewsDisplayItem item, int position)
    {
        final NewsItem news = item.getNewsItem();

        if (news == null) {
            return;
        }

        // Media presence decides the media view's visibility, the image id, and whether the sizing
        // and click handling below apply.
        boolean hasMediaImage = (news.getMedia() != null);
        String imageId = hasMediaImage ? news.getMedia().getUrl() : news.getLink();
        Date date = new Date(news.getDateTime());

        holder.mediaImageView.setVisibility(hasMediaImage ? View.VISIBLE : View.GONE);
        if (hasMediaImage) {
            holder.mediaImageView.setImageId(imageId);
        }

        // The play button shows only for media that has video.
        holder.imgPlayButton.setVisibility(news.hasMediaVideo() ? View.VISIBLE : View.GONE);

        holder.dateView.setText(DateUtils.getTimeSince(date));
        // The body line shows the abstract and the name line shows the headline.
        holder.headlineView.setText(news.getAbstractText());
        holder.nameView.setText(news.getHeadline());
        holder.subNameView.setText(news.getSubHeadline());

        String newsSourceId = news.getNewsSourceImage();
        ImageUtils.loadVersionedImage(holder.imgSource, newsSourceId, "225x75", 0);

        // The thumbnail is loaded from the item's image URL, with a small news placeholder
        // drawable.
        ImageUtils.loadNewsImage(holder.twitterThumbnailView, news.getImageUrl(), R.drawable.news_normal_small_placeholder);

        bindDivider(holder.divider, position);

        // Rows without media stop here; sizing, the Picasso load and the click listener apply only
        // to media rows.
        if (!hasMediaImage) {
            return;
        }

        // The media image is sized to screenWidth, with a height of ratio times width, truncated.
        // Example: width 774 and ratio 0.5625 give 435.375, so 435.
        holder.mediaImageView.getLayoutParams().width = screenWidth;
        holder.mediaImageView.getLayoutParams().height = (int) (news.getMedia().getRatio() * (double) screenWidth);

        Context context = holder.mediaImageView.getContext();
        Picasso.with(context).load(imageId)
                .placeholder(R.drawable.news_twitter_media_placeholder)
                .into(holder.mediaImageView);

        // A tap opens the video dialog when the media has video, and otherwise the full-screen
        // viewer for the tapped image.
        holder.mediaImageView.setOnClickListener((view) ->
        {
            if (news.hasMediaVideo()) {
                startTwitterVideo(holder.itemView.getContext(), news.getMedia());
            }
            else {
                zoomImageFromThumbNew((SMImageView) view);
            }
        });
    }

    private void startTwitterVideo(Context context, NewsItem.Media media)
    {
        Intent intent = new Intent(context, NewsTwitterVideoDialogActivity.class);
        // NewsItem.Media is both Parcelable and Serializable; it travels as a Parcelable, which
        // NewsTwitterVideoDialogActivity reads back.
        intent.putExtra("news_media", (android.os.Parcelable) media);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public NewsDisplayItem getItem(int position) {
        // Positions must be in range; getItemViewType filters out negatives before calling this.
        return items.get(position);
    }

    public List<NewsItem> getNewsItemList()
    {
        // Collects each row's NewsItem in list order and skips rows that have none; the capacity
        // is the full item count.
        ArrayList<NewsItem> newsList = new ArrayList<>(items.size());

        for (NewsDisplayItem item: items)
        {
            NewsItem newsItem = item.getNewsItem();
            if (newsItem != null)
            {
                newsList.add(newsItem);
            }
        }

        return newsList;
    }

    /**
     * Invoked by bindViewAdsBanner when the position's entry in forceAdsLoadHash is true.
     */
    public void loadAdv(int position)
    {
        // stub
    }

    /**
     * Holds the views for both news row layouts; the fields are package-private so that the
     * binding class in this package can assign them.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.news_article_image)
        ImageView articleImageView;

        @BindView(R.id.txt_article)
        TextView txtArticle;

        @BindView(R.id.headline_text)
        TextView headlineView;

        @BindView(R.id.date_text)
        TextView dateView;

        @BindView(R.id.img_news_source)
        ImageView imgSource;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.txt_featured)
        TextView txtFeatured;

        @BindView(R.id.img_featured)
        ImageView imgFeatured;

        @BindView(R.id.divider)
        View divider;

        public NewsViewHolder(View inflate)
        {
            super(inflate);

            // ButterKnife.bind fills the annotated fields from the inflated row.
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Used both for ad rows and for the empty placeholder row; bannerParent is null when a layout
     * lacks banner_parent.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.banner_parent)
        ViewGroup bannerParent;

        public AdViewHolder(View inflate)
        {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Holder for the media-post row; mediaImageView, imgPlayButton and divider are read by
     * bindViewNewsTwitterMedia.
     */
    public static class TwitterViewHolder extends RecyclerView.ViewHolder
    {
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

        @BindView(R.id.img_news_source)
        ImageView imgSource;

        @BindView(R.id.media_image_view)
        SMImageView mediaImageView;

        @BindView(R.id.media_view)
        View mediaView;

        @BindView(R.id.img_play_button)
        View imgPlayButton;

        @BindView(R.id.player_view)
        SimpleExoPlayerView playerView;

        @BindView(R.id.divider)
        View divider;

        public TwitterViewHolder(View inflate)
        {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Shared by the small and large video layouts; the adapter sets the image, heading, date and
     * divider.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.img_video)
        ImageView imgVideo;

        @BindView(R.id.headline_text)
        TextView txtHeading;

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.txt_featured)
        TextView txtFeatured;

        @BindView(R.id.img_featured)
        ImageView imgFeatured;

        @BindView(R.id.divider)
        View divider;

        public VideoViewHolder(View inflate)
        {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Its container is cleared and refilled with tag views on each bind.
     */
    public static class TagsViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.container)
        ViewGroup container;

        public TagsViewHolder(View inflate)
        {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Holds the single text view of the see-all row.
     */
    public static class SeeAllViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txt_see_all)
        TextView text;

        public SeeAllViewHolder(View inflate)
        {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Its container is cleared and refilled with one line per poll option on each bind.
     */
    public static class PollViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.polls_container)
        ViewGroup pollsContainer;

        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.txt_question)
        TextView txtQuestion;

        public PollViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each text view is hidden when its string is empty.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.txt_sub_title)
        TextView txtSubTitle;

        public HeaderViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
