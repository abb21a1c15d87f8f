/*
 * Plays one news item's Brightcove video as a pager page, with an optional SpotX or Google IMA
 * pre-roll ad, and shows the item's thumbnail, headline, age and an odds strip. The arguments from
 * createInstance are read in onActivityCreated, and the setup methods then build the views, attach
 * player listeners and ask the Catalog for the video. When the video arrives it is added to the
 * player and started at once if auto-play is set. Otherwise it waits for a PlayVideoEvent on
 * EventBus whose position matches this page, and the bus is registered only between resume and
 * pause. startVideoLoading either plays a SpotX ad first, whose observer callbacks then call
 * startVideo, or starts the video directly; IMA ads are supplied through the emitter's
 * adsRequestForVideo event.
 */
package com.telrozo.core.ui.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brightcove.ima.GoogleIMAComponent;
import com.brightcove.player.appcompat.BrightcovePlayerFragment;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.OddsMatchSlip;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.event.BrightcoveVideoCompleteEvent;
import com.telrozo.core.event.PlayVideoEvent;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.spotxchange.v3.SpotX;
import com.spotxchange.v3.SpotXAd;
import com.spotxchange.v3.SpotXAdBuilder;
import com.spotxchange.v3.SpotXAdGroup;
import com.spotxchange.v3.view.InlinePresentationController;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * Implements the SpotX group observer so that the ad callbacks at the end of the class can hand
 * control back to the main video.
 */
public class BrightcoveVideoFragment extends BrightcovePlayerFragment implements SpotXAdGroup.Observer {

    private GoogleIMAComponent googleIMAComponent;
    private NewsItem videoItem;
    /**
     * Pager index of this page; compared with PlayVideoEvent positions so that only the matching
     * page starts playing.
     */
    private int position;
    private BrightcoveMediaController mediaController;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.video_title)
    TextView txtTitle;
    @BindView(R.id.video_date)
    TextView txtDate;
    @BindView(R.id.loading)
    View progressView;
    @BindView(R.id.spotx_container)
    FrameLayout spotxContainer;
    @BindView(R.id.video_odds)
    LinearLayout videoOddsContainer;
    @BindView(R.id.video_odds_separator)
    View separator;
    /**
     * When true the video starts as soon as the catalog returns it, without waiting for a
     * PlayVideoEvent.
     */
    private boolean isAutoPlay = false;
    /**
     * Tracks registration so that onResume does not register the same subscriber with EventBus a
     * second time.
     */
    private boolean busRegistered = false;
    /**
     * Ad settings for the "video" placement; when null, hasPreroll is false and no SpotX or IMA
     * tag is used.
     */
    private SettingsResponse.Banner banner;

    /**
     * The three bundle keys written here are read back in onActivityCreated and in the setup
     * methods, so the spellings must stay in step.
     */
    public static BrightcoveVideoFragment createInstance(NewsItem item, int position, boolean isAutoPlay) {
        BrightcoveVideoFragment fragment = new BrightcoveVideoFragment();
        Bundle b = new Bundle();
        b.putParcelable("news_item", item);
        b.putInt("pager_position", position);
        b.putBoolean("auto_play", isAutoPlay);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brightcove_video, container, false);
        ButterKnife.bind(this, view);
        // Assigned before super.onCreateView so the field is already set when the base fragment's
        // onCreateView runs; the view super returns is dropped and the inflated layout is returned
        // instead.
        baseVideoView = view.findViewById(R.id.brightcove_video_view);
        super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here rather than in onCreate because every setup call below depends on videoItem,
        // position and the auto-play flag.
        videoItem = getArguments().getParcelable("news_item");
        position = getArguments().getInt("pager_position");
        isAutoPlay = getArguments().getBoolean("auto_play");

        banner = SMApplicationCore.getInstance().getBanner("video");

        // The bus is registered here only on a fresh start. On restore it is registered in
        // onResume instead. The new view's player listeners and the catalog request are set up
        // either way.
        if( savedInstanceState == null ){
            registrateBus();
        }
        // Player listeners and the catalog request are set up before the text and odds views; the
        // catalog reply is asynchronous, and when auto-play is set it uses progressView, which
        // ButterKnife has already bound.
        setupVideoView(getView());
        setupViews();
        setupVideoText();
        setupVideoOdds();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!busRegistered) {
            registrateBus();
        }
    }
    private void registrateBus(){
        EventBus.getDefault().register(this);
        busRegistered = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means a paused page never reacts to a PlayVideoEvent meant for
        // another position.
        EventBus.getDefault().unregister(this);
        busRegistered = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is saved through the base class only once the video view and its emitter exist;
        // otherwise nothing is written to outState.
        if (getBaseVideoView() != null && getBaseVideoView().getEventEmitter() != null) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape asks the player to go full screen and lets the SpotX container fill its
        // parent; any other orientation leaves full screen and sets the container back to 280dp in
        // pixels.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getBaseVideoView().getEventEmitter().emit("enterFullScreen");
            spotxContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            getBaseVideoView().getEventEmitter().emit("exitFullScreen");
            spotxContainer.getLayoutParams().height = UIUtils.getPixelsForDip(getActivity(), 280);
        }
    }

    private void setupViews() {

        NewsItem item = getArguments().getParcelable("news_item");
        // With no image URL the thumbnail keeps whatever the layout shows; otherwise Picasso shows
        // the placeholder until the image loads.
        if (TextUtils.isEmpty(item.getImageUrl())) {
            return;
        }

        Picasso.with(imgVideo.getContext()).load(item.getImageUrl()).placeholder(R.drawable.news_article_placeholder_bak).into(imgVideo);
    }

    private void setupVideoText() {
        NewsItem item = getArguments().getParcelable("news_item");
        if (!TextUtils.isEmpty(item.getHeadline())) {
            txtTitle.setText(item.getHeadline());
        }

        // Zero marks a missing timestamp, so the date text keeps its layout value; other values
        // are epoch milliseconds turned into a time-since string.
        if (item.getDateTime() != 0l) {
            Date postedDate = new Date(item.getDateTime());
            txtDate.setText(DateUtils.getTimeSince(postedDate));
        }
    }

    private void setupVideoOdds() {
        // A null slip hides both the strip and its separator, and the method stops before any
        // child view is touched.
        if (videoItem.getOddsItems() == null) {
            videoOddsContainer.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
            return;
        } else {
            videoOddsContainer.setVisibility(View.VISIBLE);
            separator.setVisibility(View.VISIBLE);
        }

        LinearLayout parentView = videoOddsContainer;
        OddsMatchSlip oddsItems = videoItem.getOddsItems();
        Context activity = getActivity();
        // The slip's colour string must be a format Color.parseColor accepts, such as "#1E88E5",
        // or the call throws; the same colour backs all three odds boxes.
        int oddsBackgroundColor = Color.parseColor(oddsItems.getColor());

        // Each side's URL is kept as the view's tag and read back on click; an empty tag makes the
        // click do nothing, a non-empty one opens the URL with ACTION_VIEW. Missing odds use
        // INVISIBLE so the row keeps its spacing.
        if (oddsItems.getLeftOdds() != null) {
            TextView homeTeamOdds = parentView.findViewById(R.id.home_odds);
            homeTeamOdds.setText(oddsItems.getLeftOdds());
            homeTeamOdds.setTag(oddsItems.getOddsUrl().getLeftOddsURL());
            homeTeamOdds.setBackgroundColor(oddsBackgroundColor);
            homeTeamOdds.setOnClickListener((View v) -> {
                String oddsUrl = (String) v.getTag();
                if (!TextUtils.isEmpty(oddsUrl)) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(oddsUrl));
                    activity.startActivity(i);
                }
            });
        } else {
            TextView homeTeamOdds = parentView.findViewById(R.id.home_odds);
            homeTeamOdds.setVisibility(View.INVISIBLE);
        }

        if (oddsItems.getRightOdds() != null) {
            TextView awayTeamOdds = parentView.findViewById(R.id.away_odds);
            awayTeamOdds.setBackgroundColor(oddsBackgroundColor);
            awayTeamOdds.setText(oddsItems.getRightOdds());
            awayTeamOdds.setTag(oddsItems.getOddsUrl().getRightOddsURL());
            awayTeamOdds.setOnClickListener((View v) -> {
                String oddsUrl = (String) v.getTag();
                if (!TextUtils.isEmpty(oddsUrl)) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(oddsUrl));
                    activity.startActivity(i);
                }
            });
        } else {
            TextView awayTeamOdds = parentView.findViewById(R.id.away_odds);
            awayTeamOdds.setVisibility(View.INVISIBLE);
        }

        // Draw odds are tested for emptiness rather than null, so an empty string also hides the
        // box.
        if (!TextUtils.isEmpty(oddsItems.getDrawOdds())) {
            TextView drawOdds = parentView.findViewById(R.id.draw_odds);
            drawOdds.setText(oddsItems.getDrawOdds());
            drawOdds.setBackgroundColor(oddsBackgroundColor);
            drawOdds.setTag(oddsItems.getDrawOddsURL());
        } else {
            TextView drawOdds = parentView.findViewById(R.id.draw_odds);
            drawOdds.setVisibility(View.INVISIBLE);
        }

        if (oddsItems.getLeftOddsTitle() != null) {
            TextView homeTeamOddsTitle = parentView.findViewById(R.id.home_odds_title);
            homeTeamOddsTitle.setText(oddsItems.getLeftOddsTitle());
            homeTeamOddsTitle.setTag(oddsItems.getLeftOddsURL());
        } else {
            TextView homeTeamOddsTitle = parentView.findViewById(R.id.home_odds_title);
            homeTeamOddsTitle.setVisibility(View.INVISIBLE);
        }
        if (oddsItems.getRightOddsTitle() != null) {
            TextView awayTeamOddsTitle = parentView.findViewById(R.id.away_odds_title);
            awayTeamOddsTitle.setText(oddsItems.getRightOddsTitle());
            awayTeamOddsTitle.setTag(oddsItems.getRightOddsURL());
        } else {
            TextView awayTeamOddsTitle = parentView.findViewById(R.id.away_odds_title);
            awayTeamOddsTitle.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(oddsItems.getDrawOddsTitle())) {
            TextView drawOddsTitle = parentView.findViewById(R.id.draw_odds_title);
            drawOddsTitle.setText(oddsItems.getDrawOddsTitle());
            drawOddsTitle.setTag(oddsItems.getDrawOddsURL());
        } else {
            TextView drawOddsTitle = parentView.findViewById(R.id.draw_odds_title);
            drawOddsTitle.setVisibility(View.INVISIBLE);
        }

        if (oddsItems.getImage() != null) {
            // The image slot depends on whether a draw title exists: with no draw title the image
            // goes to ad_image, otherwise to ad_image2.
            int imageResId = TextUtils.isEmpty(oddsItems.getDrawOddsTitle())? R.id.ad_image : R.id.ad_image2;
            ImageView imageView = parentView.findViewById(imageResId);
            imageView.setVisibility(View.VISIBLE);
            // Asks for the 300x90 version of the image; if Picasso fails to load it, the bundled
            // 300x90 drawable is shown instead.
            String imageUrl = ImageUtils.createVersionedImageUrl(imageView.getContext(), oddsItems.getImage(), "300x90");
            if( !TextUtils.isEmpty(imageUrl) ) {
                Picasso.with(activity).load(imageUrl).error(R.drawable.sportsbet_ad_version3_300_90).into(imageView);
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.setTag(oddsItems.getImageUrl());
        } else {
            // With no image only ad_image is hidden.
            ImageView imageView = parentView.findViewById(R.id.ad_image);
            imageView.setVisibility(View.INVISIBLE);
        }

        if (oddsItems.getTitle() != null) {
            TextView title = parentView.findViewById(R.id.title);
            title.setText(oddsItems.getTitle());
            title.setVisibility(View.VISIBLE);
        } else {
            TextView title = parentView.findViewById(R.id.title);
            title.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every emitter listener and the IMA component are attached before the catalog request is
     * made, so they are in place when the fetched video is added to the player.
     */
    public void setupVideoView(View view) {
        EventEmitter eventEmitter = getBaseVideoView().getEventEmitter();
        // Each completed playback is forwarded to the bus as a BrightcoveVideoCompleteEvent.
        eventEmitter.on("completed", (Event e) -> sendVideoCompleteEvent());

        mediaController = new BrightcoveMediaController(baseVideoView, R.layout.video_media_controller);
        baseVideoView.setMediaController(mediaController);

        setupGoogleIMA();

        Catalog catalog = new Catalog(eventEmitter, getString(R.string.brightcove_account), getString(R.string.brightcove_policy_key));

        // A fetched video replaces anything already in the player; on error the failure is only
        // logged and the thumbnail stays in place.
        catalog.findVideoByID(videoItem.getBrightcoverId(), new VideoListener() {
            @Override
            public void onVideo(Video video) {
                getBaseVideoView().clear();
                getBaseVideoView().add(video);

                if (isAutoPlay) {
                    startVideoLoading();
                }
            }

            @Override
            public void onError(String error) {
                Timber.d("Could not load video: " + error);
            }
        });
    }

    private void sendVideoCompleteEvent() {
        EventBus.getDefault().post(new BrightcoveVideoCompleteEvent());
    }

    /**
     * Emits one "ad" cue point of position type BEFORE, with empty properties, so the ad plugin
     * places an ad ahead of the content.
     */
    private void setupCuePoints(Source source) {
        Map<String, Object> properties = new HashMap<>();
        Map<String, Object> cuePointProperties = new HashMap<>();
        CuePoint cuePoint = new CuePoint(CuePoint.PositionType.BEFORE, "ad", properties);
        cuePointProperties.put("cue_point", cuePoint);
        getBaseVideoView().getEventEmitter().emit("setCuePoint", cuePointProperties);
    }

    private void setupGoogleIMA() {
        ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
        ImaSdkSettings imaSdkSettings = sdkFactory.createImaSdkSettings();
        // The advertising id is passed as the publisher-provided id in the IMA settings.
        imaSdkSettings.setPpid(SMApplicationCore.getInstance().getAdvertisingId());


        EventEmitter eventEmitter = getBaseVideoView().getEventEmitter();
        // Each time a source is set, the pre-roll cue point is added again.
        eventEmitter.on("didSetSource", (Event e) -> {
            Source source = (Source) e.properties.get("source");
            setupCuePoints(source);
        });

        eventEmitter.on("play", (Event e) -> {
            Timber.d("@44 ---- PLAY!!!!!");
        });
        eventEmitter.on("readyToPlay", (Event e) -> {
            Timber.d("@44 ---- READY_TO_PLAY!!!!!");
        });
        // An ad that starts, fails or errors shows the video view in the same way, hiding the
        // spinner and the thumbnail.
        eventEmitter.on("didFailToPlayAd", (Event e) -> {
            setVideoViewVisible();
            Timber.d("@44 ---- FAILED to play AD -- "+e.getType());
        });
        eventEmitter.on("adStarted", (Event e) -> {
            setVideoViewVisible();
        });
        eventEmitter.on("adError", (Event e) -> {
            setVideoViewVisible();

        });
        // The IMA component asks for its ad requests through this event; the list is put into the
        // event's properties and answered with respond.
        eventEmitter.on("adsRequestForVideo", (Event e) -> {
            e.properties.put("adsRequests", createAdsRequest(sdkFactory));
            eventEmitter.respond(e);
        });

        // Created only after all listeners are attached; createAdsRequest later reads its ad
        // player, so it must exist before any adsRequestForVideo event.
        googleIMAComponent = new GoogleIMAComponent(getBaseVideoView(), eventEmitter, true, imaSdkSettings);
    }

    /**
     * Builds one request whose display container uses the IMA component's ad player inside the
     * video view. The banner's ad tag URL is set only when isIma holds; otherwise the request goes
     * out without a tag.
     */
    private ArrayList<AdsRequest> createAdsRequest(ImaSdkFactory sdkFactory) {
        AdDisplayContainer adDisplayContainer = sdkFactory.createAdDisplayContainer();
        adDisplayContainer.setPlayer(googleIMAComponent.getVideoAdPlayer());
        adDisplayContainer.setAdContainer(getBaseVideoView());

        ArrayList<AdsRequest> adsRequests = new ArrayList<AdsRequest>(1);
        String[] tags = new String[1];
        tags[0] = getString(R.string.video_pre_roll);

        AdsRequest request = sdkFactory.createAdsRequest();
        if( isIma() ) {
            request.setAdTagUrl(banner.getAdsParams().getUrl());
        }
        request.setAdDisplayContainer(adDisplayContainer);
        adsRequests.add(request);

        return adsRequests;
    }

    //SPOTX
    private boolean hasPreroll(){
        // No pre-roll without banner settings or an item; otherwise the item's own flag decides.
        if(banner == null || videoItem == null ){
            return false;
        }
        return(videoItem.isPrerollAd());
    }

    private boolean isSpotx(){
        // SpotX is used only when a pre-roll applies and the banner service is exactly "spotx";
        // isIma applies the same test to "ima".
        return(hasPreroll()? banner.getService().equals("spotx") : false) ;
    }
    private boolean isIma(){
        return(hasPreroll()? banner.getService().equals("ima") : false);
    }

    private void playSpotxAd(){
        Timber.d("@44 playSpotxAd");
        // If the fragment is detached it returns at once, and the spinner shown by
        // startVideoLoading stays up.
        if( getActivity() == null ){
            return;
        }

        SpotX.initialize(getActivity().getApplicationContext());

        // Loading runs on an AsyncTask background thread because Future.get blocks until the ad
        // group is loaded.
        AsyncTask.execute(() -> {
            SpotXAdBuilder adBuilder = SpotX.newAdBuilder(banner.getAdsParams().getChannelId());
            adBuilder.useHTTPS = true;
            adBuilder.param("custom-key", "custom-value");

            Future<SpotXAdGroup> adGroupFuture = adBuilder.load();

            try {
                SpotXAdGroup adGroup  = adGroupFuture.get();
                // A null group ends the attempt silently, and the main video is not started from
                // here.
                if (adGroup == null) return;
                adGroup.registerObserver(BrightcoveVideoFragment.this);
                // The ad is played inside spotxContainer from the main thread, since it touches
                // views.
                new Handler(Looper.getMainLooper()).post(() -> {
                    new InlinePresentationController(adGroup, spotxContainer)
                            .play();
                });
            } catch (Exception e) {
                Timber.e(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("@44 destroy");
        // The player is stopped and emptied when the fragment is destroyed.
        getBaseVideoView().stopPlayback();
        getBaseVideoView().clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayVideoEvent(PlayVideoEvent event) {
        Timber.d("@44 onPlayVideoEvent = " + event.getPosition());
        // For example, an event with position 2 starts only the fragment created with position 2;
        // every other page ignores it.
        if (event.getPosition() == position)
            startVideoLoading();
    }


    private void setVideoViewVisible() {
        progressView.setVisibility(View.GONE);
        imgVideo.setVisibility(View.GONE);
        getBaseVideoView().setVisibility(View.VISIBLE);
    }

    /**
     * Starts playback, records one analytics event and one social analytics event with the item
     * id, then shows the spinner, which setVideoViewVisible hides when IMA reports an ad start or
     * failure.
     */
    private void startVideo(){
        Timber.d("@44 startVideo");
        getBaseVideoView().start();

        SMApplicationCore.getInstance().trackEvent("Video Playback Began",
                "Content ID: " + videoItem.getId(), null);

        SMApplicationCore.getInstance().trackFBEvent("Video Playback Began",
                "Content ID",
                videoItem.getId());

        progressView.setVisibility(View.VISIBLE);
    }
    public void releaseResources() {
        getBaseVideoView().stopPlayback();
        getBaseVideoView().clear();
        onDestroy();
    }

    /**
     * A SpotX pre-roll runs before the content, which then starts from its callbacks; in every
     * other case startVideo runs now, and an IMA pre-roll is left to the IMA component.
     */
    private void startVideoLoading(){
        Timber.d("@44 startVideoLoading");
        progressView.setVisibility(View.VISIBLE);

        if(isSpotx()) {
            playSpotxAd();
        }else{
            startVideo();
        }
    }

    //SpotX methods
    @Override
    public void onGroupStart() {

    }

    @Override
    public void onStart(SpotXAd ad) {
        Timber.d("@44 onStart");
        // The spinner is hidden as soon as the SpotX ad starts.
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onTimeUpdate(SpotXAd ad, int positionMS) {
    }

    @Override
    public void onComplete(SpotXAd ad) {
        Timber.d("@44 onComplete");

        // The content is rewound to the start before it plays after the ad.
        getBaseVideoView().seekTo(0);

        startVideo();
    }

    @Override
    public void onSkip(SpotXAd ad) {
        Timber.d("@44 onSkip");
        // A skipped ad, a failed ad, the end of the group and a click all start the content, so
        // playback continues whichever way the ad ends.
        startVideo();
    }

    @Override
    public void onError(SpotXAd ad, Error error) {
        Timber.d("@44 onError "+error.getMessage());
        startVideo();
    }

    @Override
    public void onGroupComplete() {
        startVideo();
    }

    @Override
    public void onClick(SpotXAd ad) {
        startVideo();
        progressView.setVisibility(View.GONE);
    }
}
