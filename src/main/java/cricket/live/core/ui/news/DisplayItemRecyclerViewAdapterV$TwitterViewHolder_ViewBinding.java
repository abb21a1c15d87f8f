/*
 * Binds the views of a web or social media row. The thumbnail, text, name, sub-name and date views
 * are required, while the media image, media frame, play button, source logo, player and divider
 * may be absent. Required lookups throw when an id is missing; the optional lookups and the plain
 * findViewById calls leave null. unbind drops the target and nulls all eleven fields, and a second
 * call throws.
 */
package cricket.live.core.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.telrozo.core.versioned.imagemanager.SMImageView;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapterV$TwitterViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapterV.TwitterViewHolder target;

  @UiThread
  public DisplayItemRecyclerViewAdapterV$TwitterViewHolder_ViewBinding(
      DisplayItemRecyclerViewAdapterV.TwitterViewHolder target, View source) {
    this.target = target;

    target.twitterThumbnailView = Utils.findRequiredViewAsType(source, R.id.twitter_image, "field 'twitterThumbnailView'", ImageView.class);
    target.headlineView = Utils.findRequiredViewAsType(source, R.id.twitter_text, "field 'headlineView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.twitter_name, "field 'nameView'", TextView.class);
    target.subNameView = Utils.findRequiredViewAsType(source, R.id.twitter_subname, "field 'subNameView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.twitter_date, "field 'dateView'", TextView.class);
    // The view must be an SMImageView, because the adapter sets an image id on it and hands it to
    // the image viewer.
    target.mediaImageView = Utils.findOptionalViewAsType(source, R.id.media_image_view, "field 'mediaImageView'", SMImageView.class);
    // mediaView and imgPlayButton are plain View fields, so no type check is needed; findViewById
    // returns null when the id is absent.
    target.mediaView = source.findViewById(R.id.media_view);
    target.imgPlayButton = source.findViewById(R.id.img_play_button);
    target.imgSource = Utils.findOptionalViewAsType(source, R.id.img_news_source, "field 'imgSource'", ImageView.class);
    target.playerView = Utils.findOptionalViewAsType(source, R.id.player_view, "field 'playerView'", SimpleExoPlayerView.class);
    target.divider = source.findViewById(R.id.divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayItemRecyclerViewAdapterV.TwitterViewHolder target = this.target;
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
