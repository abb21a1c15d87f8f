/*
 * Opens the series screen with the chosen Series attached as an Intent extra under the key
 * "series".
 */
package cricket.live.util;

import android.content.Context;
import android.content.Intent;

import cricket.live.data.Series;
import cricket.live.ui.series.SeriesActivity;

public class NavigationUtilV {

    public static void startSeriesActivity(Context mContext, Series series) {
        Intent intent = new Intent(mContext, SeriesActivity.class);
        intent.putExtra("series", series);
        mContext.startActivity(intent);
    }
}
