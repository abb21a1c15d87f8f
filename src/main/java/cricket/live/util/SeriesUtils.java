/*
 * Small view helpers for series rows: an icon for the series type, plus showing, hiding and
 * tinting of the chevron arrows.
 */
package cricket.live.util;

import android.view.View;
import android.widget.ImageView;

import telrozo.cricket.live.R;

public class SeriesUtils {

    public static int getSeriesTypeResource(String seriesType) {
        // Unknown types fall back to the tour icon, and a null type throws.
        switch (seriesType) {
            case "tournament":  return R.drawable.series_tournament_small;
            case "tour":        return R.drawable.series_tour_small;
            case "season":      return R.drawable.series_season_small;
            default:            return R.drawable.series_tour_small;
        }

    }

    public static void setChevronImageVisibility(ImageView iv, int count) {
        // GONE rather than INVISIBLE, so a hidden chevron takes no layout space; a count of zero
        // or less hides it.
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        iv.setVisibility(visibility);
    }

    public static void setChevronImageColorFilter(ImageView mIv_left_arrow, ImageView mIv_right_arrow, ImageView iv, int color) {
        mIv_left_arrow.setColorFilter(color);
        mIv_right_arrow.setColorFilter(color);
        iv.setColorFilter(color);
    }
}
