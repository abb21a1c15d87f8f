/*
 * Static helpers the app's screens share for sizing, colour, image loading, team and player name
 * layout, and tablet card wrapping. Display-based values come from the theme or from the window
 * manager's default display metrics, then are bucketed by density where a size must be chosen. The
 * colour helpers parse hex strings with fallbacks and scale ARGB channels, and setStatusBarColor
 * builds on darken and isNightModeOn. The card-wrapping overloads funnel into one method that, on
 * tablets only, puts the given view inside an inflated card and then hands off to the padding and
 * more-button helpers. The class keeps no state between calls.
 */
package com.telrozo.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.squareup.picasso.Picasso;

import java.util.StringTokenizer;

import telrozo.cricket.live.R;
import timber.log.Timber;

public class UIUtils {

    /**
     * Takes the smaller of value and max, then the larger of that and min: clamp(5, 0, 3) gives 3
     * and clamp(-1, 0, 3) gives 0. If min exceeds max, min wins.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(Math.min(value, max), min);
    }

    /**
     * Resolves the theme's actionBarSize attribute, following references, and converts the complex
     * dimension to whole pixels with this context's display metrics.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(com.smaato.soma.R.attr.actionBarSize, tv, true);
        return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
    }

    /**
     * Converts dip to pixels with the default display's density and truncates the result: 16dip at
     * density 2.0 gives 32, and 10dip at 1.5 gives 15.
     */
    public static int getPixelsForDip(Context context, float dip) {
        DisplayMetrics metrics = new DisplayMetrics();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        return (int) (dip * metrics.density);
    }

    /**
     * Fills the !#SIZE#! token in a widget image URL with a width-by-height string chosen by
     * screen density; URLs without the token, and empty or null ones, come back unchanged.
     */
    public static String createWidgetImageUrl(Context context, String url) {
        if(TextUtils.isEmpty(url)) {
            return url;
        }

        if(url.contains("!#SIZE#!")) {
            String size = new String();

            DisplayMetrics metrics = new DisplayMetrics();

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);

            // Only medium and high density get smaller sizes; every other bucket, including low
            // and anything above xhigh, gets 800x360. On an hdpi screen "img_!#SIZE#!.jpg" becomes
            // "img_600x270.jpg".
            switch (metrics.densityDpi) {
                case DisplayMetrics.DENSITY_HIGH:
                    size = "600x270";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    size = "400x180";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    size = "800x360";
                    break;
                default:
                    size = "800x360";
                    break;
            }

            // String.replace substitutes every occurrence of the token, not just the first.
            url = url.replace("!#SIZE#!", size);
        }

        return url;
    }

    /**
     * Looks up the platform's status_bar_height dimen by name; getIdentifier returns 0 when it is
     * absent, so the height falls back to 0 instead of throwing.
     */
    public static int getStatusBarHeight(Resources res) {
        int result = 0;
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void setupTwoLineTeamName(final Team team, TextView teamNameText1, TextView teamNameText2) {
        // A null team leaves both text views untouched.
        if(team == null) {
            return;
        }
        setupTeamName(team.getTwoLineName(), teamNameText1, teamNameText2);
    }

    /**
     * Splits a whitespace-separated name into a first-line name and a second-line remainder.
     * Three-token names and names starting with "st" put two tokens on line one, and four-token
     * names put three (all four if the first token is "st"); the rest goes to line two. "St Kilda
     * Saints" gives "St Kilda" and "Saints", and "Sydney Swans" gives "Sydney" and "Swans".
     */
    public static void setupTeamName(String teamName, TextView teamNameText1, TextView teamNameText2) {
        try {
            StringTokenizer st = new StringTokenizer(teamName);
            int count = st.countTokens();
            String name = st.nextToken();
            String city = null;

            if(count == 3 || name.equalsIgnoreCase("st")) {
                name += " " + st.nextToken();
            }

            if(count == 4) {
                name += " " + st.nextToken() + " " + st.nextToken();
            }

            // the rest of the name goes on the second line
            if(st.hasMoreTokens()) {
                // The remainder is cut from the original string at the joined name's length plus
                // one, which assumes a single space between tokens.
                city = teamName.substring(name.length() + 1);
            }

            teamNameText1.setText(name);

            if(!TextUtils.isEmpty(city)) {
                teamNameText2.setText(city);
                teamNameText2.setVisibility(View.VISIBLE);
            } else {
                // Line two is made visible only in the branch above; this branch clears its text
                // but leaves its visibility as it was.
                teamNameText2.setText("");
            }
        } catch(Exception e) {
          // A null or blank name makes the tokenizer throw before any setText call; the failure is
          // only logged, and the views keep what they showed before.
          Timber.d(e, "Can't load team name");
        }
    }

    /**
     * Spreads up to three tokens across three text views. With two tokens, line two is hidden and
     * then shown again holding the second token. With three tokens, or a leading "st", the second
     * token goes to line two and the next one to line three: "Greater Western Sydney" gives
     * "Greater", "Western" and "Sydney".
     */
    public static void setupThreeLineTeamName(String teamName, TextView teamNameText1, TextView teamNameText2, TextView teamNameText3) {
        try {
            StringTokenizer st = new StringTokenizer(teamName);
            int count = st.countTokens();
            String name = st.nextToken();
            teamNameText1.setText(name);
            String city = null;

            if (count == 2) {
                teamNameText2.setVisibility(View.GONE);
            }

            if(count == 3 || name.equalsIgnoreCase("st")) {
                String name2 = st.nextToken();
                teamNameText2.setText(name2);
            }

            // Only one more token is read here, so any tokens after it are not shown.
            if(st.hasMoreTokens()) {
                city = st.nextToken();
            }

            if(!TextUtils.isEmpty(city)) {
                if (count == 2)
                {
                    teamNameText2.setVisibility(View.VISIBLE);
                    teamNameText2.setText(city);

                } else {
                    teamNameText3.setText(city);
                    teamNameText3.setVisibility(View.VISIBLE);
                }
            } else {
                teamNameText3.setText("");
            }
        } catch(Exception e) {
            Timber.d(e, "Can't load team name");
        }
    }

    /**
     * Builds a two-colour gradient from top-left to bottom-right out of hex strings; a null or
     * unparsable string falls back to black for that side instead of failing the whole drawable.
     */
    public static GradientDrawable createHeaderGradientDrawable(String leftColorString, String rightColorString) {
        int leftColor = 0;
        int rightColor = 0;
        try {
            leftColor = Color.parseColor(leftColorString);
        } catch (Exception e) {
            leftColor = Color.parseColor("#000000");
        }

        try {
            rightColor = Color.parseColor(rightColorString);
        } catch (Exception e) {
            rightColor = Color.parseColor("#000000");
        }

        GradientDrawable d;
        d = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{leftColor, rightColor});
        d.setCornerRadius(0f);

        return d;
    }

    /**
     * Same square-cornered gradient, but with an orientation the caller chooses and colours
     * already parsed.
     */
    public static GradientDrawable createGradientDrawable(GradientDrawable.Orientation orientation, int... colors) {
        GradientDrawable d = new GradientDrawable(orientation, colors);
        d.setCornerRadius(0f);

        return d;
    }

    /**
     * Shortcut for the top-left to bottom-right orientation.
     */
    public static GradientDrawable createGradientDrawable(int... colors) {
        GradientDrawable d;
        d = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                colors);
        d.setCornerRadius(0f);

        return d;
    }

    /**
     * Renders leftDrawable at full screen width and the given height, then composites the triangle
     * pattern over it into a new bitmap that the caller owns. Both intermediate bitmaps are
     * recycled before returning, so neither may be reused.
     */
    public static Bitmap createHeaderPatternBitmap(Resources resources, Drawable leftDrawable, int height) {
        int width = resources.getDisplayMetrics().widthPixels;

        // Get the overlay bitmap pattern from the drawable
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inScaled off, the pattern decodes at its file's pixel size with no density scaling;
        // the copy below forces ARGB_8888, and the later bitmaps share that config.
        options.inScaled = false;
        options.inMutable = true;
        Bitmap overlayBitmap = BitmapFactory.decodeResource(resources, R.drawable.triangle_bg, options);
        overlayBitmap = overlayBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas overlayCanvas = new Canvas();
        BitmapDrawable overlayDrawable = new BitmapDrawable(resources, overlayBitmap);
        overlayDrawable.setBounds(0, 0, overlayCanvas.getWidth(), overlayCanvas.getHeight());
        overlayDrawable.draw(overlayCanvas);

        // Get the gradient drawable
        Bitmap gradientBitmap = Bitmap.createBitmap(width, height, overlayBitmap.getConfig());
        Canvas bitmapCanvas = new Canvas(gradientBitmap);
        leftDrawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
        leftDrawable.draw(bitmapCanvas);

        // Apply the overlay pattern over the gradient background
        Bitmap bitmap = Bitmap.createBitmap(width, height, overlayBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);

        // Both layers use OVERLAY blending: the gradient at alpha 204 (80 percent of 255), then
        // the pattern at 148 (about 58 percent). Both are drawn at the origin without scaling, so
        // the pattern covers only its own pixel size.
        Paint topLayerPaint = new Paint();
        int alpha = 204;
        topLayerPaint.setAlpha(alpha);
        topLayerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        Paint bottomLayerPaint = new Paint();
        int bottomLayerAlpha = 148;
        bottomLayerPaint.setAlpha(bottomLayerAlpha);
        bottomLayerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        canvas.drawBitmap(gradientBitmap, 0, 0, topLayerPaint);
        canvas.drawBitmap(overlayBitmap, 0, 0, bottomLayerPaint);

        gradientBitmap.recycle();
        overlayBitmap.recycle();

        return bitmap;
    }

    /**
     * True only on KitKat or later with at least xhigh density, and always false for one specific
     * device model string.
     */
    public static boolean isNewDevice(Context context) {
        if(Build.MODEL.equalsIgnoreCase("GT-I9505")) {
            return false;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && context.getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_XHIGH;
    }

    public static View inflateCardViewWrapperIfTablet(ViewGroup container, View view, int titleRes, int paddingMode) {
        // A titleRes of -1 means no title; any other value is resolved to a string.
        return inflateCardViewWrapperIfTablet(container, view, titleRes != -1 ? view.getContext().getString(titleRes) : null, paddingMode, false);
    }

    public static View inflateCardViewWrapperIfTablet(ViewGroup container, View view, String title, int paddingMode, boolean inflateOnMobileTop){
        return inflateCardViewWrapperIfTablet(container, view, title, null, null, paddingMode, inflateOnMobileTop);
    }

    /**
     * Returns the view unchanged on non-tablet configurations. On tablets, paddingMode 1 uses the
     * right-padding layout, 0 wraps the card in a row with a left spacer, and any other value
     * returns the card alone. In every tablet case the card shows only when inflateOnMobileTop is
     * true, and the caller must attach the returned view.
     */
    public static View inflateCardViewWrapperIfTablet(ViewGroup container, View view, String title, String moreCaption,
                                                      View.OnClickListener moreClickListener, int paddingMode, boolean inflateOnMobileTop) {
        Context context = container.getContext();
        if (context.getResources().getBoolean(R.bool.tablet)) {
            if(paddingMode == 1) {
                return setupCardViewWithAdditionalRightPadding(view, title, moreCaption, moreClickListener, inflateOnMobileTop);
            }

            // Inflated with the container so it gets layout params, but not attached, so the
            // caller adds it where needed.
            CardView cardViewWrapper = (CardView) LayoutInflater.from(context).inflate(R.layout.fragment_card_view_wrapper, container, false /* attachToRoot */);

            cardViewWrapper.setVisibility(inflateOnMobileTop ? View.VISIBLE : View.GONE);

            ViewGroup titleContainer = cardViewWrapper.findViewById(R.id.title_container);
            titleContainer.addView(view);

            // Without a title, the title panel and its divider are hidden so no empty header
            // shows.
            if(title != null) {
                TextView seeAllText = cardViewWrapper.findViewById(R.id.card_title);
                seeAllText.setText(title);
            } else {
                cardViewWrapper.findViewById(R.id.card_title_panel).setVisibility(View.GONE);
                cardViewWrapper.findViewById(R.id.divider).setVisibility(View.GONE);
            }

            setupMoreButton(moreCaption, moreClickListener, cardViewWrapper);

            // Any match_header_placeholder inside the wrapped view is collapsed to zero height;
            // views without one are left alone.
            View placeHolder = view.findViewById(R.id.match_header_placeholder);
            if (placeHolder != null)
            {
                placeHolder.getLayoutParams().height = 0;
            }

            return paddingMode == 0 ? setupAdditionalLeftPadding(cardViewWrapper) : cardViewWrapper;
        } else {
            return view;
        }
    }

    /**
     * Puts a Space as wide as card_side_margin before the card in a horizontal row. The Space is
     * added before it is sized because addView assigns the default layout params that
     * getLayoutParams returns; before that call they are null.
     */
    private static View setupAdditionalLeftPadding(View cardViewWrapper) {
        Context context = cardViewWrapper.getContext();
        LinearLayout horizontalLayout = new LinearLayout(context);

        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        Space placeHolder = new Space(context);
        horizontalLayout.addView(placeHolder);


        placeHolder.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.card_side_margin);
        placeHolder.getLayoutParams().height = 1;

        horizontalLayout.addView(cardViewWrapper);

        return horizontalLayout;
    }

    private static View setupCardViewWithAdditionalRightPadding(View view, String title, String moreCaption, View.OnClickListener moreClickListener, boolean inflateOnMobileTop) {
        Context context = view.getContext();

        // Inflated with no parent, so the root's XML layout params apply only once the caller adds
        // it.
        View cardViewWrapper = LayoutInflater.from(context).inflate(R.layout.card_view_wrapper, null);
        // Visibility is toggled on the inner card_view rather than on the root.
        cardViewWrapper.findViewById(R.id.card_view).setVisibility(inflateOnMobileTop ? View.VISIBLE : View.GONE);

        ViewGroup titleContainer = cardViewWrapper.findViewById(R.id.title_container);
        titleContainer.addView(view);

        if(title != null) {
            TextView seeAllText = cardViewWrapper.findViewById(R.id.card_title);
            seeAllText.setText(title);
        } else {
            cardViewWrapper.findViewById(R.id.card_title_panel).setVisibility(View.GONE);
            cardViewWrapper.findViewById(R.id.divider).setVisibility(View.GONE);
        }

        View placeHolder = view.findViewById(R.id.match_header_placeholder);
        if (placeHolder != null)
        {
            placeHolder.getLayoutParams().height = 0;
        }

        setupMoreButton(moreCaption, moreClickListener, cardViewWrapper);

        return cardViewWrapper;
    }

    private static void setupMoreButton(String moreCaption, View.OnClickListener moreClickListener, View cardViewWrapper) {
        // A null caption leaves btn_more as the layout defines it. Otherwise the caption gets a "
        // >" suffix ("More" becomes "More >"), and the button is shown with the listener, which
        // may be null.
        if(moreCaption == null) {
            return;
        }

        Button moreButton = cardViewWrapper.findViewById(R.id.btn_more);
        moreButton.setText(moreCaption + " >");
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(moreClickListener);
    }

    /**
     * Looks the code up in the application's team map; returns null when the map is not loaded yet
     * or the code is unknown.
     */
    public static String getTeamJumperTextColor(String teamCode) {
        ArrayMap<String, Team> arrayMap = SMApplicationCore.getInstance().getTeams();
        if (arrayMap == null) {
            return null;
        }

        Team team = arrayMap.get(teamCode);
        return (team != null) ? team.getJumperTextColorHex() : null;
    }

    /**
     * Falls back to white instead of throwing for null or malformed strings.
     */
    public static int parseColor(String colorString) {
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {

        }
        return Color.WHITE;
    }

    /**
     * Multiplies each RGB channel by factor and truncates, keeping alpha: factor 0.75 turns
     * channel 200 into 150. Math.max guards only the lower bound, so factor should stay between 0
     * and 1.
     */
    public static int colorDarker(int color, float factor) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        return Color.argb(a, Math.max((int) (r * factor), 0), Math.max((int) (g * factor), 0),
                Math.max((int) (b * factor), 0));
    }

    /**
     * Blends each RGB channel toward 255 as channel*(1-fraction) + 255*fraction, truncated, with
     * alpha kept. With fraction 0.5, red 100 becomes 177 (50 + 127.5); fraction 0 keeps the colour
     * and 1 gives white.
     */
    public static int colorLighter(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        green = (int) ((green * (1.0f - fraction) / 255.0f + fraction) * 255.0f);
        blue = (int) ((blue * (1.0f - fraction) / 255.0f + fraction) * 255.0f);

        red = (int) ((red * (1.0f - fraction) / 255.0f + fraction) * 255.0f);

        return Color.argb(Color.alpha(color), red, green, blue);
    }


    public static void loadVersionedImage(Context context, String imageUrl, ImageView imageView) {
        // Defaults to the small news placeholder.
        loadVersionedImage(context, imageUrl, imageView, R.drawable.news_normal_small_placeholder);
    }

    public static void loadVersionedImage(Context context, String imageUrl, ImageView imageView, int placeHolderId) {
        // Asks ImageUtils for a URL variant tagged "210x210" and then loads it like any other
        // image.
        loadImage(context, ImageUtils.createVersionedImageUrl(context, imageUrl, "210x210"), imageView, placeHolderId);
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        loadImage(context, imageUrl, imageView, R.drawable.news_normal_small_placeholder);
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView, int placeHolderId) {
        // An empty or null URL returns without touching the ImageView, so it keeps its current
        // image and gets no placeholder.
        if(TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // Spaces are encoded as %20 before Picasso loads the URL asynchronously, showing
        // placeHolderId until the image arrives.
        String processedUrl = imageUrl.replaceAll(" ", "%20");
        Picasso.with(context)
                .load(processedUrl)
                .placeholder(placeHolderId)
                .into(imageView);

    }

    public static void setupSectionHeader(View view, int titleRes) {
        Context context = view.getContext();
        // The view must contain a TextView with the id text_title.
        TextView titleText = view.findViewById(R.id.text_title);
        String title = context.getString(titleRes);
        titleText.setText(title);
    }

    public static void setupSectionHeader(View view, String title) {
        TextView titleText = view.findViewById(R.id.text_title);
        titleText.setText(title);
    }

    public static void setupStreakView(View view, int col, char streakChar) {
        Context context = view.getContext();

        // Finds the ImageView whose id is named value_<col> in the app package, so col 3 targets
        // value_3; the view must contain that id. The drawable comes from
        // FeedItemDisplayFragment's mapping of streakChar.
        int valueId = context.getResources().getIdentifier("value_" + String.valueOf(col), "id", context.getPackageName());
        ImageView resultImg = view.findViewById(valueId);
        resultImg.setVisibility(View.VISIBLE);
        resultImg.setImageDrawable(FeedItemDisplayFragment.streakImageForCharacter(context, streakChar));
    }


    public static void setStatusBarColor(Activity activity, String colorHex) {
        // Darkens by 25 percent by default.
        setStatusBarColor(activity, colorHex, 0.25f);
    }

    public static void setStatusBarColor(Activity activity, String colorHex, float darkenPercent) {
        // Does nothing before Lollipop, since setStatusBarColor exists only from that API level.
        // Night mode uses a fixed dark grey; otherwise colorHex is parsed and darkened, so #C80000
        // at 0.25 becomes red 150.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;

        try {
            // The window must draw system bar backgrounds and must not have a translucent status
            // bar, or setStatusBarColor has no visible effect.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // A bad hex string throws inside this try, and the catch leaves the status bar as it
            // was.
            activity.getWindow().setStatusBarColor(isNightModeOn(activity) ? Color.parseColor("#232425") : darken(Color.parseColor(colorHex), darkenPercent));
        } catch (Exception e) {

        }
    }

    /**
     * This function will take a color and a fraction and make color darker by the fraction
     */
    public static int darken (final int color, final double fraction) throws Exception
    {
        // Removes fraction of each RGB channel's own value and keeps alpha: with 0.25, green 120
        // becomes 90.
        int red = Color.red (color);
        int green = Color.green (color);
        int blue = Color.blue (color);
        red = UIUtils.darkenColor (red, fraction);
        green = UIUtils.darkenColor (green, fraction);
        blue = UIUtils.darkenColor (blue, fraction);
        int alpha = Color.alpha (color);

        return Color.argb (alpha, red, green, blue);
    }

    private static int darkenColor (final int color, final double fraction) throws Exception
    {
        // The result is truncated toward zero; a fraction above 1 makes it negative, and the max
        // turns that into 0.
        return (int)Math.max (color - (color * fraction), 0);
    }



    // page padding for the vertical view pager, chosen by screen density
    public static int getVerticalViewPagerPadding(Context context) {
        // Metrics come from the application context's window manager, while the dimensions resolve
        // through the passed context.
        DisplayMetrics metrics = new DisplayMetrics();

        WindowManager wm = (WindowManager) SMApplicationCore.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        int resourceId;

        // Sorts densities into four padding dimens; resourceId holds the resolved pixel size, not
        // an id. Any density not listed here falls back to the small padding, as xhigh does.
        switch (metrics.densityDpi){
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_MEDIUM:
            case DisplayMetrics.DENSITY_HIGH:
                resourceId = context.getResources().getDimensionPixelSize(R.dimen.brightcover_page_padding_smallest);
                break;
            case DisplayMetrics.DENSITY_280:
            case DisplayMetrics.DENSITY_XHIGH:
                resourceId = context.getResources().getDimensionPixelSize(R.dimen.brightcover_page_padding_small);
                break;
            case DisplayMetrics.DENSITY_360:
            case DisplayMetrics.DENSITY_400:
            case DisplayMetrics.DENSITY_420:
            case DisplayMetrics.DENSITY_XXHIGH:
                resourceId = context.getResources().getDimensionPixelSize(R.dimen.brightcover_page_padding_medium);
                break;
             case DisplayMetrics.DENSITY_440:
             case DisplayMetrics.DENSITY_560:
             case DisplayMetrics.DENSITY_XXXHIGH:
                resourceId = context.getResources().getDimensionPixelSize(R.dimen.brightcover_page_padding_high);
                break;
            default:
                resourceId = context.getResources().getDimensionPixelSize(R.dimen.brightcover_page_padding_small);
                break;
        }


        return  resourceId;
    }

     // max sizes devices can go for floating action button
    public static int getMaxSizeForFAB() {
        // Returns a size tier from 1 to 4 by density: low and medium give 1, 360 through xxhigh
        // give 3, and 440, 560 and xxxhigh give 4. Everything else, including high and xhigh,
        // gives 2.
        DisplayMetrics metrics = new DisplayMetrics();

        WindowManager wm = (WindowManager) SMApplicationCore.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        int maxSize;

        switch (metrics.densityDpi){
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_MEDIUM:
                maxSize = 1;
                break;
            case DisplayMetrics.DENSITY_360:
            case DisplayMetrics.DENSITY_400:
            case DisplayMetrics.DENSITY_420:
            case DisplayMetrics.DENSITY_XXHIGH:
                maxSize = 3;
                break;
            case DisplayMetrics.DENSITY_440:
            case DisplayMetrics.DENSITY_560:
            case DisplayMetrics.DENSITY_XXXHIGH:
                maxSize = 4;
                break;
            default:
                maxSize = 2;
                break;
        }

        return  maxSize;
    }

    public static boolean isNightModeOn(Context context) {
        // Masks uiMode to its night bits; any value other than NIGHT_YES, including undefined,
        // counts as day.
        int currentNightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;

        return (currentNightMode == Configuration.UI_MODE_NIGHT_YES);
    }

    // app colour as a "#rrggbb" string, without alpha
    public static String getAppSpecificColor(Context context){
        // Masking with 0xffffff drops alpha, and %06x zero-pads to six hex digits: 0xFF0A1B2C
        // gives "#0a1b2c".
        return String.format("#%06x", context.getResources().getColor(R.color.app_specific_color) & 0xffffff);
    }

    /**
     * With three or more tokens only the last one is returned ("A B C" gives "C"); with two, they
     * are rejoined by one space. For a one-word name the second nextToken throws after the first
     * word is stored, so that word is returned after the log, and a whitespace-only name gives an
     * empty string.
     */
    public static String setupTwoLinePlayerName(String name) {
        if(TextUtils.isEmpty(name)) {
            return null;
        }

        String newName = "";

        try {
            StringTokenizer st = new StringTokenizer(name);
            int count = st.countTokens();
            newName = st.nextToken();

            if(count > 2) {
                while(st.hasMoreTokens()) {
                    newName = st.nextToken();
                }
            } else {
                newName = newName + " " + st.nextToken();
            }

        } catch (Exception e){
            Timber.d(e, "Can't parse player name");
        }

        return newName;
    }


    /**
     * Replaces the action bar title with a single-line custom TextView, centred or left-aligned.
     */
    public static void centerToolbarTitle(Context context, ActionBar actionBar, int resId, boolean center) {
        AppCompatTextView titleTextView = new AppCompatTextView(context);
        titleTextView.setSingleLine();
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        if (center){
            layoutParams.gravity = Gravity.CENTER;
        } else {
            layoutParams.gravity = Gravity.LEFT;
        }

        actionBar.setCustomView(titleTextView, layoutParams);
        // setDisplayOptions replaces the whole option mask, so only the custom view and the up
        // arrow stay enabled and the default title is hidden.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);

        titleTextView.setText(resId);
        titleTextView.setTextAppearance(context, android.R.style.TextAppearance_Medium);
    }

    /**
     * Swaps every "left" and "right" through a placeholder, so the second replace does not turn
     * the new "left"s back: "margin-left;pad-right" becomes "margin-right;pad-left". Any "ztemp"
     * already in content also ends up as "right".
     */
    public static String swapLeftToRight(String content) {
        return content.replace("left", "ztemp")
            .replace("right", "left")
           .replace("ztemp", "right");
    }

    /**
     * Same swap with the placeholder standing for the original "right"s; any "ztemp" already in
     * content ends up as "left".
     */
    public static String swapRightToLeft(String content) {
        return content.replace("right", "ztemp")
            .replace("left", "right")
           .replace("ztemp", "left");
    }

}
