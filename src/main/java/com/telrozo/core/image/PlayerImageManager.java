/*
 * Loads player portraits into image views in two stages. First comes a placeholder bitmap, decoded
 * from a bundled drawable and optionally made circular with the team's base color. Then Picasso
 * fetches the versioned remote image and shows it over that placeholder. Public loaders funnel
 * into load, which first checks the shared image cache for a placeholder keyed by team, circle
 * flag, dimension and size class, and goes straight to Picasso on a hit. On a miss it starts a
 * BitmapWorkerTask, whose onPostExecute caches the placeholder and then hands off to Picasso,
 * while cancelPotentialWork uses the task recorded on an AsyncImage to avoid duplicate or stale
 * work.
 */
package com.telrozo.core.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.util.CircleImageTransform;
import com.telrozo.core.util.ImageUtils;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class PlayerImageManager {

	/**
	 * Eagerly created single instance; the class holds no other state, so shared use only touches
	 * the image cache and the views passed in.
	 */
	private static final PlayerImageManager INSTANCE = new PlayerImageManager();

	public static PlayerImageManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Looks up the player by the id as a string and returns silently when none is found; a missing
	 * team id is set on the returned Player from teamId, so the placeholder cache path and team
	 * color use that team.
	 */
	public void loadThumbnailById(final ImageView imageView, final int playerId, final int teamId) {
        Player player = SMApplicationCore.getInstance().getPlayerById(String.valueOf(playerId));
        if (player == null) return;
        if (TextUtils.isEmpty(player.getTeamId()))
            player.setTeamId(String.valueOf(teamId));
        loadThumbnail(imageView, player);
    }

    /**
     * Non-circular image in size class 1; loadThumbnailLarge differs only by applying the circle
     * transform.
     */
    public void loadImage(final ImageView imageView, Player player) {
        load(imageView, player, "240x240", false, 1);
    }

    public void loadThumbnailLarge(final ImageView imageView, Player player) {
        load(imageView, player, "240x240", true, 1);
    }

    public void loadThumbnail(final ImageView imageView, Player player) {
        loadThumbnail(imageView, player, true);
    }

    /**
     * Size class 0 makes the worker decode the placeholder downsampled by 2 on its first attempt,
     * whereas class 1 decodes it at full scale.
     */
    public void loadThumbnail(final ImageView imageView, Player player, boolean useCircle) {
        load(imageView, player, "240x240", useCircle, 0);
    }

	/**
	 * Any exception inside is logged rather than thrown, so callers never see a loading failure; a
	 * null player returns before anything else happens.
	 */
	private void load(final ImageView imageView, Player player, String dimen, boolean useCircle, int imageSize) {
		if (player == null) return;

		try {
            ImageUtils.ImageMetaData imageMetaData =  ImageUtils.parseImageMetaData(player.getImageVersion());
            // The cache path uses image type, version, team id joined with the circle flag,
            // dimension and size class but not the player id, so players of one team with matching
            // type and version share one placeholder.
            BitmapDrawable placeholder = getPlaceholderFromCache(imageView.getContext(), imageMetaData.imageType, player, imageMetaData.version,
                    dimen, useCircle, imageSize);
            // On a hit no background work is needed: with no remote URL the placeholder is shown
            // as is, otherwise Picasso loads the URL over it, circular when requested.
            if (placeholder != null) {
                String playerImageUrl = ImageUtils.createVersionedImageUrl(imageView.getContext(), imageMetaData, dimen);
                if (TextUtils.isEmpty(playerImageUrl)) {
                    imageView.setImageDrawable(placeholder);
                } else if(useCircle) {
                    Picasso.with(imageView.getContext()).load(playerImageUrl).transform(new CircleImageTransform()).placeholder(placeholder).into(imageView);
                } else {
                    Picasso.with(imageView.getContext()).load(playerImageUrl).placeholder(placeholder).into(imageView);
                }
                return;
            }

            // The task key leaves out the circle flag and dimension, so two requests that differ
            // only in those count as the same work.
            String nextKey = ImageUtils.createImageKey(imageMetaData.imageType, imageMetaData.imageId, imageMetaData.version, imageSize);
            // False means an identical task is already loading into this view, so nothing new is
            // started.
            if (cancelPotentialWork(nextKey, imageView)) {

                BitmapWorkerTask bitmapWorkerTask = new BitmapWorkerTask(imageView, imageMetaData, dimen, imageSize, player, useCircle);
                // Only AsyncImage views record their task; a plain ImageView's task cannot be
                // matched or cancelled later.
                if (imageView instanceof AsyncImage) {
                    ((AsyncImage)imageView).setTaskReference(new WeakReference<AsyncTask>(bitmapWorkerTask));
                }
                try {
                    // Runs on the shared parallel pool instead of the default serial executor.
                    bitmapWorkerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch (Exception e) {
                    // An AsyncTask instance can be executed only once, so after a failed parallel
                    // start a fresh task is built, recorded on the view again and started with the
                    // default execute.
                    bitmapWorkerTask = new BitmapWorkerTask(imageView, imageMetaData, dimen, imageSize, player, useCircle);
                    if (imageView instanceof AsyncImage) {
                        ((AsyncImage)imageView).setTaskReference(new WeakReference<AsyncTask>(bitmapWorkerTask));
                    }
                    bitmapWorkerTask.execute();
                }
            }
		} catch (Exception error) {
            Timber.e(error, "Can't load image");
		}

	}

    /**
     * Returns null both on a cache miss and when building the path, reading the cache or casting
     * the stored value throws.
     */
    private BitmapDrawable getPlaceholderFromCache(Context context,  String type, Player player, String version, String dimen, boolean useCircle, int imageSize) {
        try {
            String imageUrlPng = ImageUtils.getPngFilePath(context,  type, version, player.getTeamId() + "_" + useCircle, dimen, String.valueOf(imageSize), false);
            BitmapDrawable bitmapDrawable = (BitmapDrawable) SMApplicationCore.getImageCache().get(imageUrlPng);
            if (bitmapDrawable != null) return bitmapDrawable;
        } catch (Exception error) {
            Timber.e(error, "Can't load image");
        }
        return null;
    }

    /**
     * Returns the task recorded on an AsyncImage, or null for any other view or once the weak
     * reference has cleared.
     */
    private static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null && imageView instanceof AsyncImage) {
            AsyncImage asyncImage = (AsyncImage) imageView;
            return (BitmapWorkerTask) asyncImage.getBitmapWorkerTask();
        }
        return null;
    }

    /**
     * True tells the caller to start a new task: either no task is recorded, or the recorded one
     * had a different key and has just been cancelled with interruption allowed.
     */
    public static boolean cancelPotentialWork(String key, ImageView imageView) {
        BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {
            if (TextUtils.equals(bitmapWorkerTask.key, key)) {
                // The same work is already in progress.
                return false;
            } else {
                // Cancel previous task
                Timber.d("@@ Cancel task");
                bitmapWorkerTask.cancel(true);
            }
        }
        // No task associated with the ImageView, or an existing task was
        // cancelled
        return true;
    }


    /**
     * Builds the placeholder bitmap off the main thread, then on the main thread caches it and
     * starts the Picasso load; the view is held weakly so a pending task does not keep a discarded
     * view alive.
     */
    public static class BitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {
        private final WeakReference<ImageView> imageViewReference;
        private ImageUtils.ImageMetaData imageMetaData;
        private int size;
        private Player player;
        private boolean isCircle;
        private String dimension;
        private String key;

        public BitmapWorkerTask(ImageView imageView, ImageUtils.ImageMetaData imageMetaData, String demension, int imageSize, Player player, boolean circle) {
            imageViewReference = new WeakReference<ImageView>(imageView);
            this.imageMetaData = imageMetaData;
            this.size = imageSize;
            this.player = player;
            this.isCircle = circle;
            this.dimension = demension;
            // Same key formula as in load, which lets cancelPotentialWork compare a running task
            // against a new request.
            key = ImageUtils.createImageKey(imageMetaData.imageType, imageMetaData.imageId, imageMetaData.version, imageSize);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            ImageView imageViewTarget = imageViewReference.get();
            // The view may have been collected before the task ran; then no bitmap is built and
            // onPostExecute also returns early.
            if (imageViewTarget == null) {
                return null;
            }
            final Resources resources = imageViewTarget.getContext().getResources();
            Bitmap resultBmp = null;
            try {
                // The first attempt downsamples by 2 only for size class 0; on OutOfMemoryError
                // the retry downsamples by 4 whatever the size class, and if that also runs out of
                // memory the result is null.
                resultBmp = this.createBitmap(resources, 2, false);
            } catch (OutOfMemoryError e) {
                // Retry with a stronger downsampling
                try {
                    resultBmp = this.createBitmap(resources, 4, true);
                } catch (OutOfMemoryError e2) {

                }
            }
            return resultBmp;
        }

        private Bitmap createBitmap(Resources resources, int sampleSize, boolean ignoreSize) throws OutOfMemoryError {
            Team team = SMApplicationCore.getInstance().getTeamById(player.getTeamId());
            BitmapFactory.Options options = new BitmapFactory.Options();

            // Example: size 0 sets inSampleSize 2 and decodes at half width and height; size 1
            // stays at full scale unless ignoreSize is set, as on the retry.
            if (size == 0 ||  ignoreSize) {
                options.inSampleSize = sampleSize;
            }
            // An unknown team falls back to black as the color passed for the circular bitmap.
            String teamColor = team != null? team.getTeamBaseColor() :  "#000000";
            Bitmap placeholderBmp =  BitmapFactory.decodeResource(resources, R.drawable.placeholder_player_120, options);
            if(isCircle) {
                return CircleImageTransform.getCircularBitmapImage(placeholderBmp, teamColor, false);
            } else {
                return placeholderBmp;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A cancelled task does nothing, so a superseded request cannot overwrite the view's
            // newer image.
            if (isCancelled() == false && imageViewReference != null) {
                ImageView imageView = imageViewReference.get();
                if (imageView == null) return;
                BitmapDrawable placeholder = null;
                try {
                    // Same cache path as getPlaceholderFromCache, so later loads for this team,
                    // circle flag, dimension and size class hit the cache and skip the task.
                    String imageUrlPng = ImageUtils.getPngFilePath(imageView.getContext(), imageMetaData.imageType, imageMetaData.version, player.getTeamId() + "_" + isCircle, dimension, String.valueOf(size), false);
                    // Another task may have cached this placeholder while this one ran; the cached
                    // drawable is then reused in place of this task's bitmap.
                    if (SMApplicationCore.getImageCache().get(imageUrlPng) != null) {
                        bitmap.recycle();
                        placeholder = (BitmapDrawable) SMApplicationCore.getImageCache().get(imageUrlPng);
                    } else {
                        placeholder = new BitmapDrawable(imageView.getContext().getResources(), bitmap);
                        // A null bitmap, left after both decode attempts ran out of memory, is
                        // wrapped for display but not cached, so the next load tries again.
                        if (bitmap != null) {
                            SMApplicationCore.getImageCache().put(imageUrlPng, placeholder);
                        }
                    }

                    String playerImageUrl = ImageUtils.createVersionedImageUrl(imageView.getContext(), imageMetaData, dimension);
                    if(!TextUtils.isEmpty(playerImageUrl)) {
                        if(isCircle) {
                            Picasso.with(imageView.getContext()).load(playerImageUrl).transform(new CircleImageTransform()).placeholder(placeholder).into(imageView);
                        } else {
                            Picasso.with(imageView.getContext()).load(playerImageUrl).placeholder(placeholder).into(imageView);
                        }
                    } else {
                        imageView.setImageDrawable(placeholder);
                    }

                } catch (Exception error) {
                    // On any failure the view still gets whatever placeholder was built so far; a
                    // null one clears the view.
                    Timber.e(error, "");
                    imageView.setImageDrawable(placeholder);
                }
            }
        }
    }
}
