/*
 * Loads team logo images into ImageViews or returns them as Bitmaps. The code looks up the team
 * and compares the requested width with a dimension resource to pick a large or small variant. It
 * then checks the in-memory image cache, then a PNG file on disk. On a miss for a view, a
 * BitmapWorkerTask loads the image on a thread-pool worker. The worker decodes a bundled drawable
 * or downloads it with OkHttp, frames non-official logos on a canvas, and saves the PNG. A
 * placeholder AsyncEmptyDrawable ties each view to its pending task, so later requests can cancel
 * it or skip a duplicate, and a finished task only writes to a view it still owns.
 */
package com.telrozo.core.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.versioned.imagemanager.SVGImageManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * Holds no fields of its own. Everything shared lives in the application image cache and in the
 * PNG files on disk, so the single instance can be called from the main thread and from worker
 * tasks.
 */
public class TeamImageManager2 {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final TeamImageManager2 INSTANCE = new TeamImageManager2();

    public static TeamImageManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Each size-named loader passes a fixed index to getImageSize: 0 small, 1 medium, 2 large, 3
     * xlarge, 4 widget. For an unknown team the size comes back 0x0, so load returns without
     * touching the view.
     */
    public void loadXLarge(ImageView imageView, int teamId) {
        SVGImageManager.Size size = getImageSize(imageView.getContext(), teamId, 3);
        load(imageView, teamId, size.getWidth(), size.getHeight());
    }

    public void loadLarge(ImageView imageView, int teamId) {
        SVGImageManager.Size size = getImageSize(imageView.getContext(), teamId, 2);
        load(imageView, teamId, size.getWidth(), size.getHeight());
    }

    public void loadMedium(ImageView imageView, int teamId) {
        SVGImageManager.Size size = getImageSize(imageView.getContext(), teamId, 1);
        load(imageView, teamId, size.getWidth(), size.getHeight());
    }

    public void loadSmall(ImageView imageView, int teamId) {
        SVGImageManager.Size size = getImageSize(imageView.getContext(), teamId, 0);
        load(imageView, teamId, size.getWidth(), size.getHeight());
    }

    public void loadWidget(ImageView imageView, int teamId) {
        SVGImageManager.Size size = getImageSize(imageView.getContext(), teamId, 4);
        load(imageView, teamId, size.getWidth(), size.getHeight());

    }

    /**
     * These bitmap variants run in the calling thread. On a cache miss they can decode a file or
     * make a network request before returning, and they return null when nothing could be loaded.
     */
    public Bitmap loadBitmapSmall(Context context, int teamId) {
        SVGImageManager.Size size = getImageSize(context, teamId, 0);
        return loadBitmap(context, teamId, size.getWidth(), size.getHeight(), false);
    }

    public Bitmap loadBitmapMedium(Context context, int teamId) {
        SVGImageManager.Size size = getImageSize(context, teamId, 1);
        return loadBitmap(context, teamId, size.getWidth(), size.getHeight(), false);
    }

    public Bitmap loadBitmapWidgetSize(Context context, int teamId) {
        SVGImageManager.Size size = getImageSize(context, teamId, 4);
        return loadBitmap(context, teamId, size.getWidth(), size.getHeight(), false);
    }

    /**
     * Returns 0x0 for an unknown team. Every load path treats a zero dimension as a request to do
     * nothing.
     */
    private SVGImageManager.Size getImageSize(Context context, int teamId, int imageSize) {
        Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(teamId));
        if (team == null) {
            return new SVGImageManager.Size(0, 0);
        }
        return new SVGImageManager.Size(TeamImageManager.getWidth(context, imageSize,
                team.isUseOfficialLogo()), TeamImageManager.getHeight(context, imageSize,
                team.isUseOfficialLogo()));
    }

    /**
     * A width counts as large once it reaches the threshold dimension, and official logos use
     * their own threshold. For example, if the threshold resolves to 120px, width 120 is large and
     * width 119 is small.
     */
    private static boolean isLarge(Context context, boolean isOfficial, int requestedWidth) {
        return requestedWidth >= context.getResources()
                .getDimensionPixelSize(isOfficial
                        ? R.dimen.team_logo_official_large
                        : R.dimen.team_logo_width_large);
    }

    private String getMinFlagSize(Context context) {
        return context.getString(R.string.min_flag_size);
    }

    /**
     * Requires sizes set explicitly in the layout: a zero width or height throws rather than
     * loading at an unknown size. A teamId of -1 leaves the view as it is.
     */
    public void load(ImageView imageView, int teamId) {
        if (imageView.getLayoutParams().width == 0 ||
                imageView.getLayoutParams().height == 0) {
            throw new RuntimeException("ImageView size was not defined in the layout");
        }

        if (teamId == -1) {
            return;
        }

        load(imageView, teamId, imageView.getLayoutParams().width,
                imageView.getLayoutParams().height);
    }

    /**
     * Delegates with the framed (not borderless) look.
     */
    public void load(ImageView imageView,
                     int id,
                     int width,
                     int height) {

        load(imageView, id, width, height, false);
    }

    public void load(ImageView imageView,
                     int id,
                     int width,
                     int height,
                     boolean isBorderLess) {

        // An unknown team or a zero size returns early, and the view keeps whatever it already
        // shows.
        Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(id));
        if (team == null) {
            return;
        }

        if (width == 0 || height == 0) {
            return;
        }

        // This one flag chooses both the dimension token ("400x400" or the min-flag-size string)
        // and the metadata entry ("team-logo-large" or "team-logo-small"). The cache path and the
        // download therefore always agree.
        boolean isLarge = isLarge(imageView.getContext(), team.isUseOfficialLogo(), width);
        String minFlagSize = getMinFlagSize(imageView.getContext());

        String dimension = getDimension(isLarge, minFlagSize);

        try {

            // Any exception from parsing the version string or reading the entry lands in the
            // outer catch, which shows a placeholder.
            ImageUtils.ImageMetaData metaData = (ImageUtils.ImageMetaData) ImageUtils
                    .parseImageMetaDataList(team.getImageVersion()).get(getImageType(isLarge));

            Bitmap bitmap = getBitmapFromCache(
                    imageView.getContext(),
                    metaData.imageType,
                    metaData.imageId,
                    metaData.version,
                    dimension,
                    width,
                    isBorderLess);

            // A cache hit is applied in the calling thread and starts no task. The disk-file
            // branch of getBitmapFromCache also decodes here.
            if (bitmap != null) {
                setupSizeLayoutParams(imageView, width, height);
                imageView.setImageBitmap(bitmap);
            } else {

                // Built from the same four values as the key in the BitmapWorkerTask constructor,
                // so cancelPotentialWork can recognise a request that is already in flight for
                // this view.
                String key = ImageUtils.createImageKey(
                        metaData.imageType,
                        metaData.imageId,
                        metaData.version,
                        width);

                // False means this view already has a pending task for the same key. No new task
                // is started and the current placeholder stays.
                if (cancelPotentialWork(key, imageView)) {

                    final BitmapWorkerTask task = new BitmapWorkerTask(imageView, metaData, dimension, width, height, team.isUseOfficialLogo(),
                            isBorderLess);

                    // The placeholder is installed before execution starts, so a second load on
                    // the same view finds this task through getBitmapWorkerTask.
                    setupPlaceholder(imageView, width, height, team.isUseOfficialLogo(), task);

                    // If scheduling on the thread pool throws, a fresh task falls back to execute().
                    try {
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } catch (Exception ignored) {
                        // An AsyncTask can only be executed once, so the fallback needs a fresh
                        // task. The placeholder is replaced so that the view points at the task
                        // that actually runs; otherwise onPostExecute would not recognise itself
                        // as the owner.
                        final BitmapWorkerTask fallbackTask = new BitmapWorkerTask(imageView, metaData, dimension, width, height, team.isUseOfficialLogo(),
                                isBorderLess);
                        setupPlaceholder(imageView, width, height, team.isUseOfficialLogo(), fallbackTask);
                        fallbackTask.execute();
                    }
                }
            }

        } catch (Exception e) {
            // Shows a placeholder resource chosen by the requested width, so the view never keeps
            // stale content after a failure.
            Timber.e(e, "Can't load team logo");
            int size = TeamImageManager.getSize(imageView.getContext(), width, team.isUseOfficialLogo());
            imageView.setImageResource(TeamImageManager.getPlaceholder(size));
        }
    }

    /**
     * Synchronous counterpart of load. A cache miss is resolved in the calling thread, and any
     * exception is logged and yields null. The result is not put in the memory cache, but the
     * private loader saves the PNG, so the next call hits the file.
     */
    public Bitmap loadBitmap(Context context,
                             int id,
                             int width,
                             int height,
                             boolean isBorderLess) {

        try {
            Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(id));
            if (team == null) {
                return null;
            }

            boolean isLarge = isLarge(context, team.isUseOfficialLogo(), width);
            String minFlagSize = getMinFlagSize(context);

            String dimension = getDimension(isLarge, minFlagSize);

            // The type key is computed from the same isLarge inputs as the local above, so it
            // gives the same result.
            ImageUtils.ImageMetaData metaData = (ImageUtils.ImageMetaData) ImageUtils
                    .parseImageMetaDataList(team.getImageVersion())
                    .get(getImageType(isLarge(context, team.isUseOfficialLogo(), width)));

            Bitmap bitmap = getBitmapFromCache(
                    context,
                    metaData.imageType,
                    metaData.imageId,
                    metaData.version,
                    dimension,
                    width,
                    isBorderLess);

            if (bitmap == null) {
                bitmap = loadBitmap(context, metaData, dimension, width, height, isBorderLess);
            }

            return bitmap;

        } catch (Exception e) {
            Timber.e(e, "Can't load bitmap");
        }

        return null;
    }

    /**
     * Two-level lookup keyed by the PNG path: first the memory cache, then the file itself. A file
     * decode is returned without being put in the memory cache. Returns null if neither exists.
     */
    private Bitmap getBitmapFromCache(Context context,
                                      String imageType,
                                      String imageId,
                                      String version,
                                      String size,
                                      int width,
                                      boolean isBorderLess) throws Exception {

        String filePath = ImageUtils.getPngFilePath(context,
                imageType,
                version,
                imageId,
                size,
                String.valueOf(width),
                isBorderLess);

        BitmapDrawable bitmapDrawable = (BitmapDrawable) SMApplicationCore.
                getImageCache().get(filePath);

        if (bitmapDrawable != null) {
            return bitmapDrawable.getBitmap();
        } else {

            File f = new File(filePath);
            if (f.exists()) {

                Bitmap originalBitmap;
                BitmapFactory.Options opts = new BitmapFactory.Options();

                try {
                    originalBitmap = BitmapFactory.decodeFile(filePath);
                } catch (OutOfMemoryError oer) {
                    // inSampleSize 2 halves each dimension, so a 400x400 file decodes as 200x200,
                    // using a quarter of the memory.
                    opts.inSampleSize = 2;
                    originalBitmap = BitmapFactory.decodeFile(filePath, opts);
                }

                return originalBitmap;
            }
        }

        return null;
    }

    /**
     * Mutates the params object the view already holds instead of assigning a new one.
     */
    private void setupSizeLayoutParams(ImageView imageView, int width, int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
    }

    /**
     * The placeholder resource is picked from the requested width. It is wrapped so the view's
     * current drawable carries a weak link back to the task that will replace it.
     */
    private void setupPlaceholder(ImageView imageView, int width, int height,
                                  boolean isOfficial, BitmapWorkerTask task) {

        setupSizeLayoutParams(imageView, width, height);

        imageView.setImageDrawable(new AsyncEmptyDrawable(task,
                imageView.getResources(), BitmapFactory.decodeResource(
                imageView.getResources(), TeamImageManager.getPlaceholder(
                TeamImageManager.getSize(imageView.getContext(), width, isOfficial))
        )));
    }

    /**
     * Returns true when the caller should start a task: either no task is pending, or the pending
     * one has a different key. For example, if a view is still loading team A at width 48 and is
     * now asked for team B, the keys differ, A's task is cancelled with interrupt, and true is
     * returned.
     */
    public static boolean cancelPotentialWork(String key, ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {
            if (TextUtils.equals(bitmapWorkerTask.key, key)) {
                return false;
            }
            bitmapWorkerTask.cancel(true);
        }
        return true;
    }

    /**
     * Runs on the worker thread or, through the public loadBitmap, on the caller's thread. It
     * looks the team up again using the metadata's image id and returns null for a missing team or
     * a zero size.
     */
    private Bitmap loadBitmap(Context context,
                              ImageUtils.ImageMetaData metaData,
                              String dimension,
                              int width,
                              int height,
                              boolean isBorderLess) {
        Bitmap bitmap = null;
        try {
            Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(metaData.imageId));
            if (team == null) {
                return null;
            }

            if (width == 0 || height == 0) {
                return null;
            }

            boolean isOfficialLogo = team.isUseOfficialLogo();

            // Prefer a logo bundled with the app over downloading it
            int rawId = context.getResources().getIdentifier(
                    ImageUtils.getImageRawPath(
                            metaData.imageType.replace("-", "_"),
                            metaData.imageId,
                            dimension,
                            metaData.version),
                    "drawable",
                    context.getPackageName());

            // getIdentifier returns 0 when no drawable has that name. Hyphens are replaced above
            // because Android resource names cannot contain them.
            if (rawId != 0) {

                BitmapFactory.Options options = new BitmapFactory.Options();

                // Large images are decoded at half resolution up front. After an OutOfMemoryError
                // a single retry uses a quarter of the resolution.
                if (isLarge(context, isOfficialLogo, width)) {
                    options.inSampleSize = 2;
                }

                try {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), rawId, options);
                } catch (OutOfMemoryError oer) {
                    options.inSampleSize = 4;
                    bitmap = BitmapFactory.decodeResource(context.getResources(), rawId, options);
                }

            } else {

                // An empty URL means there is nothing to fetch, so null is returned and the worker
                // shows a placeholder.
                String imageUrl = ImageUtils.createVersionedImageUrl(context, metaData, dimension);

                if (TextUtils.isEmpty(imageUrl)) {
                    return null;
                }

                URL url = new URL(imageUrl);
                // A new client is created for each call. The request runs synchronously, and the
                // whole body is read into memory before decoding.
                OkHttpClient client = new OkHttpClient();
                Response response = client.newCall(new Request.Builder()
                        .url(url)
                        .build()).execute();

                BitmapFactory.Options options = new BitmapFactory.Options();

                if (isLarge(context, isOfficialLogo, width)) {
                    options.inSampleSize = 2;
                }

                byte[] imageBytes = response.body().bytes();
                try {
                    // decodeByteArray returns null for bytes it cannot decode, and that null is
                    // passed on to generateFromBitmap.
                    bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                } catch (OutOfMemoryError oer) {
                    options.inSampleSize = 4;
                    bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                }
            }

            // Official logos pass through unchanged. Others are redrawn at exactly width x height,
            // and a failure yields null, which skips saving.
            bitmap = generateFromBitmap(context, bitmap, width, height, isOfficialLogo, isBorderLess);

            if (bitmap != null) {

                // Saved to the same path that getBitmapFromCache reads. A later request with the
                // same type, version, id, dimension, width and border flag is then served from
                // disk.
                ImageUtils.saveToFile(
                        ImageUtils.getPngFilePath(
                                context,
                                metaData.imageType,
                                metaData.version,
                                metaData.imageId,
                                dimension,
                                String.valueOf(width),
                                isBorderLess),
                        bitmap);
            }
        } catch (Exception ignored) {
        } catch (OutOfMemoryError ignored) {
        }

        // After a caught exception or OutOfMemoryError this is whatever was assigned last: null,
        // the raw decode, or the composed bitmap.
        return bitmap;
    }

    /**
     * For a non-official logo, the frame drawable is stretched over the full width x height. The
     * logo is then scaled to width minus stroke and height minus stroke and drawn at an offset of
     * header pixels. With header h and stroke s, the logo spans h to width-s+h on each axis, so
     * the margins are equal when s is about 2h, as the dip pairs 1/2 and 1.4/2.8 give. Borderless
     * output sets both insets to 0 and fills the canvas.
     */
    private static Bitmap generateFromBitmap(Context context,
                                             Bitmap originalBitmap,
                                             int width,
                                             int height,
                                             boolean official,
                                             boolean isBorderLess) {

        Bitmap bitmap = null;

        if (!official) {
            try {

                // Always evaluated with official false here, so it uses the non-official
                // threshold.
                boolean isLarge = isLarge(context, official, width);

                int headerHeight = UIUtils.getPixelsForDip(SMApplicationCore.getInstance().getApplicationContext(), 1);
                int distanceFromEdgeToCircle = UIUtils.getPixelsForDip(SMApplicationCore.getInstance().getApplicationContext(), 1.4f);
                int circleStrokeSize = UIUtils.getPixelsForDip(SMApplicationCore.getInstance().getApplicationContext(), 2);

                int distanceFromEdgeToCircleLarge = UIUtils.getPixelsForDip(SMApplicationCore.getInstance().getApplicationContext(), 2.8f);
                UIUtils.getPixelsForDip(SMApplicationCore.getInstance().getApplicationContext(), 3);

                UIUtils.getPixelsForDip(SMApplicationCore.getInstance().getApplicationContext(), 4);

                // ARGB_4444 uses half the memory of ARGB_8888 at lower colour depth.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bitmap);

                // Large output swaps in the larger inset pair: 1.4dp offset and 2.8dp stroke
                // instead of 1dp and 2dp.
                if (isLarge) {
                    headerHeight = distanceFromEdgeToCircle;
                    circleStrokeSize = distanceFromEdgeToCircleLarge;
                }

                int headerHeightHorizontal = isBorderLess ? 0 : headerHeight;
                int headerHeightVertical = isBorderLess ? 0 : headerHeight;

                int photoHorizontal = isBorderLess ? 0 : circleStrokeSize;
                int photoVertical = isBorderLess ? 0 : circleStrokeSize;

                int composeWidth = width - photoHorizontal;
                int composeHeight = height - photoVertical;

                Drawable drawable = SMApplicationCore.getInstance().getResources().getDrawable(isLarge ?
                        R.drawable.a_team_logo_overlay_large : R.drawable.a_team_logo_overlay_small);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, composeWidth, composeHeight, true);
                canvas.drawBitmap(scaledBitmap, headerHeightHorizontal, headerHeightVertical, null);
            } catch (Exception e) {
                Timber.e(e, "Can't generate from svg");
                return null;
            }
        } else {
            return originalBitmap;
        }

        return bitmap;
    }

    /**
     * A task can only be found while the placeholder is the view's drawable. Once a real bitmap is
     * set this returns null, so the next load starts fresh. It also returns null once the weakly
     * held task has been collected.
     */
    private static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncEmptyDrawable) {
                final AsyncEmptyDrawable downloadedDrawable = (AsyncEmptyDrawable) drawable;
                return downloadedDrawable.getBitmapWorkerTask();
            }
        }
        return null;
    }

    /**
     * "400x400" is the fixed dimension token for large images. Small images use the string
     * resource.
     */
    private String getDimension(boolean isLarge, String minFlagSize) {
        return isLarge ? "400x400" : minFlagSize;}

    private String getImageType(boolean isLarge) {
        return isLarge ? "team-logo-large" : "team-logo-small";
    }

    /**
     * Loads one logo off the main thread for a single view. The view is held weakly, and the key
     * identifies the request so duplicate or superseded loads can be detected.
     */
    public static class BitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {

        private final WeakReference<ImageView> imageViewReference;
        private ImageUtils.ImageMetaData metaData;
        private int width;
        private int height;
        private String dimension;
        private String key;
        private boolean useOfficialLogo;
        private boolean isBorderLess;

        public BitmapWorkerTask(ImageView imageView,
                                ImageUtils.ImageMetaData metaData,
                                String dimension,
                                int width,
                                int height,
                                boolean useOfficialLogo, boolean isBorderLess) {

            // Use a WeakReference to ensure the ImageView can be garbage collected
            imageViewReference = new WeakReference<>(imageView);
            this.metaData = metaData;
            this.width = width;
            this.height = height;
            this.dimension = dimension;
            this.useOfficialLogo = useOfficialLogo;
            // Must be built exactly as in load's createImageKey call, or cancelPotentialWork will
            // never see a duplicate and will restart the task every time.
            this.key = ImageUtils.createImageKey(metaData.imageType, metaData.imageId, metaData.version, width);
            this.isBorderLess = isBorderLess;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            ImageView imageView = imageViewReference.get();
            if (imageView == null) {
                return null;
            }

            return TeamImageManager2.getInstance()
                    .loadBitmap(imageView.getContext(), this.metaData, dimension, width, height, isBorderLess);
        }

        @Override
        protected void onPostExecute(final Bitmap bitmap) {

            if (isCancelled()) {
                return;
            }

            if (imageViewReference != null) {
                final ImageView imageView = imageViewReference.get();

                if (imageView == null) {
                    return;
                }

                try {

                    if (bitmap != null) {
                        final BitmapWorkerTask bitmapWorkerTask =
                                TeamImageManager2.getBitmapWorkerTask(imageView);
                        if (this == bitmapWorkerTask && imageView != null) {
                            SMApplicationCore.getImageCache().put(
                                    ImageUtils.getPngFilePath(imageView.getContext(),
                                            metaData.imageType,
                                            metaData.version,
                                            metaData.imageId,
                                            dimension,
                                            String.valueOf(width),
                                            isBorderLess),
                                    new BitmapDrawable(imageView.getResources(), bitmap)
                            );

                            imageView.setImageBitmap(bitmap);
                        }
                    } else if (this == TeamImageManager2.getBitmapWorkerTask(imageView)) {
                        int size = TeamImageManager.getSize(imageView.getContext(), width, useOfficialLogo);
                        imageView.setImageResource(TeamImageManager.getPlaceholder(size));
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * The placeholder image itself is the link from a view to its loader. The task is held weakly,
     * so a finished task can be collected, and getBitmapWorkerTask may return null.
     */
    static class AsyncEmptyDrawable extends BitmapDrawable {

        private final WeakReference<BitmapWorkerTask> taskReference;

        public AsyncEmptyDrawable(BitmapWorkerTask bitmapWorkerTask, Resources resources,
                                  Bitmap bitmap) {
            super(resources, bitmap);
            taskReference =
                    new WeakReference<>(bitmapWorkerTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return taskReference.get();
        }
    }
}
