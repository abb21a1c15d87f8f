/*
 * Helpers for cricket screens: a color for a duck status, the list position whose date is closest
 * to today, and a spaced, capitalized label from a category key. Both date searches scan the whole
 * list and keep the first entry with the smallest absolute gap, so on a tie the earlier index
 * wins.
 */
package cricket.live.util;

import android.content.Context;
import android.text.TextUtils;

import com.telrozo.core.util.DateUtils;

import cricket.live.data.MatchV;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class CricketUtils {

    /**
     * An unknown status yields 0, and a null status throws, since a switch on a String
     * dereferences it.
     */
    public static int getDuckIconColor(Context context, String status) {
        switch (status) {
            case "golden":
                return context.getResources().getColor(R.color.golden_duck);
            case "duck":
                return context.getResources().getColor(R.color.dark_text);
            case "diamond":
                return context.getResources().getColor(R.color.diamond_duck);
            default:
                return 0;
        }
    }

    public static int getNearestDateMatchVIndex(List<MatchV> mMatchList) {
        try {
            // This is today at 00:00 local time, so a match dated today gives a gap of zero at any
            // hour.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            Date currentdate = c.getTime();
            long diff = -1;
            int idx = 0;
            long currdatelong = currentdate.getTime();

            for (int i = 0; i < mMatchList.size(); i++) {
                String dateSt = mMatchList.get(i).getDate();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(dateSt);
                long datelong = date.getTime();
                long tempdiff = datelong - currdatelong;
                tempdiff = Math.abs(tempdiff);
                // The -1 sentinel lets the first entry win, and strict < keeps the earlier index
                // on ties: matches dated yesterday and tomorrow are both one day away, so index 0
                // stays.
                if (diff == -1 || tempdiff < diff) {
                    diff = tempdiff;
                    idx = i;
                }
            }
            return idx;
        } catch (Exception e) {
            Timber.e("Match is null -- " + e);
        }

        return -1;
    }

    public static int getNearestHeaderDateIndex(List<Date> mHeaderDates) {
        final Calendar calendar = Calendar.getInstance();
        Date currentdate = calendar.getTime();
        currentdate = DateUtils.parseCurrentCalendarDateOnly(currentdate);
        long diff = -1;
        int idx = 0;
        long currdatelong = currentdate.getTime();
        long tempdiff = -1;
        // This is the same search as for matches but with no catch, so a null date throws to the
        // caller and an empty list gives 0.
        for (int i = 0; i < mHeaderDates.size(); i++) {
            final Date theDate = mHeaderDates.get(i);
            final long theDateTime = theDate.getTime();
            tempdiff = theDateTime - currdatelong;
            tempdiff = Math.abs(tempdiff);

            if (diff == -1 || tempdiff < diff) {
                diff = tempdiff;
                idx = i;
            }
        }
        return idx;
    }

    public static String capitalizedTextView(String category) {
        if (!TextUtils.isEmpty(category)) {
            if (category.equalsIgnoreCase("woman")) {
                category = "women";
            } else if (category.equalsIgnoreCase("t20leagues")) {
                category = "t20 leagues";
            }

            // Each word gets an upper-case first letter and a trailing space, so "t20leagues"
            // becomes "T20 Leagues " with a final space.
            String[] words = category.split(" ");

            StringBuilder sb = new StringBuilder();
            for (String word : words) {
                sb.append(word.substring(0, 1).toUpperCase() + word.substring(1))
                        .append(" ");
            }
            return sb.toString();
        }
        return null;
    }

}
