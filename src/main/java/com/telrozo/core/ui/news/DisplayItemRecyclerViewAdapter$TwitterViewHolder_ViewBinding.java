/*
 * Binds a TwitterViewHolder to the media-post row used for news items whose view type is "web".
 * The thumbnail, the three text lines and the date are required. The media image, source logo and
 * player are optional, and the media container, play button and divider come from raw
 * findViewById, so all of those are null when the layout lacks them. unbind drops the target
 * first, so a later call throws, then nulls each of the eleven fields.
 */
package com.telrozo.core.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.telrozo.core.versioned.imagemanager.SMImageView;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapter$TwitterViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapter.TwitterViewHolder target;

  public DisplayItemRecyclerViewAdapter$TwitterViewHolder_ViewBinding(DisplayItemRecyclerViewAdapter.TwitterViewHolder target,
      View source) {
    this.target = target;

    target.twitterThumbnailView = Utils.findRequiredViewAsType(source, R.id.twitter_image, "field 'twitterThumbnailView'", ImageView.class);
    // Despite its name, the adapter fills headlineView with the abstract text, while nameView gets
    // the headline.
    target.headlineView = Utils.findRequiredViewAsType(source, R.id.twitter_text, "field 'headlineView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.twitter_name, "field 'nameView'", TextView.class);
    target.subNameView = Utils.findRequiredViewAsType(source, R.id.twitter_subname, "field 'subNameView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.twitter_date, "field 'dateView'", TextView.class);
    // Typed as SMImageView so the adapter can set, and later read back, the image id passed to the
    // full-screen viewer.
    target.mediaImageView = Utils.findOptionalViewAsType(source, R.id.media_image_view, "field 'mediaImageView'", SMImageView.class);
    // Untyped lookups: these fields are plain Views, so no cast is needed, and an absent id gives
    // null.
    target.mediaView = source.findViewById(R.id.media_view);
    target.imgPlayButton = source.findViewById(R.id.img_play_button);
    target.imgSource = Utils.findOptionalViewAsType(source, R.id.img_news_source, "field 'imgSource'", ImageView.class);
    target.playerView = Utils.findOptionalViewAsType(source, R.id.player_view, "field 'playerView'", SimpleExoPlayerView.class);
    target.divider = source.findViewById(R.id.divider);
  }

  @Override
  public void unbind() {
    DisplayItemRecyclerViewAdapter.TwitterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twitterThumbnailView = null;
    target.headlineView = null;
    target.nameView = null;
    target.subNameView = null;
    target.dateView = null;
    target.mediaImageView = null;
    target.mediaView = null;
    target.imgPlayButton = null;
    target.imgSource = null;
    target.playerView = null;
    target.divider = null;
  }
}
