/*
 * Collects static date helpers that parse server timestamps, format dates and durations for
 * display, build relative "ago" labels and pick the match closest to now. The string parsing steps
 * chain together: parseStringToDate rewrites the input through formatDateString, strips fractional
 * seconds and appends GMT, and getTimeSince(String) passes the result to the Date overload. Each
 * call creates its own SimpleDateFormat, so no formatter is shared. Most failures are logged and
 * turned into null, an empty string or a placeholder rather than thrown.
 */
package com.telrozo.core.util;

import android.content.Context;
import android.text.TextUtils;

import com.telrozo.core.data.Match;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DateUtils {

    private static final String[] month = { "January", "February", "March",
            "April", "May", "June", "July", "August", "September", "October",
            "November", "December" };

    public static String parseDateString(String date, String fromFormat,
                                         String toFormat) {
        // The input is read as yyyy-MM-dd and printed as weekday, short month and day, so
        // 2014-02-11 becomes Tuesday, Feb 11 in the default locale. On failure the empty result is
        // returned.
        SimpleDateFormat incomingDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";
        Date tempDate;
        try {
            tempDate = incomingDateFormat.parse(date);
            SimpleDateFormat outgoingDateFormat = new SimpleDateFormat(
                    "EEEE, MMM d");
            result = outgoingDateFormat.format(tempDate);
        } catch (Exception e) {
            Timber.e(e, "Can't parse date");
        }
        return result;
    }

    public static Date parseStringToDate(String s) {
        // Tracing 2014-02-11T02:00:00.000Z: the rewrite gives 2014-02-11 02:00:00.000, the
        // fraction is cut to 2014-02-11 02:00:00, and appending GMT lets the Z pattern read it as
        // UTC.
        s = formatDateString(s);
        int fractionStart = s.indexOf('.');
        if (fractionStart >= 0) {
            s = s.substring(0, fractionStart);
        }
        s += " GMT";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
        Date d = null;
        try {
             // A string that does not match leaves d null, which getTimeSince(Date) turns into an
             // empty label.
             d = sdf.parse(s);
        } catch (ParseException e) {
            Timber.e(e,"");
        }

        return d;
    }

    /**
     * parse a string to Date Object .
     *
     * @param s - input date .
     * @return returns date after parsing .
     */
    public static Date parseStringOnlyToDate(String s) {

        // A match gives midnight of that day in the default time zone; a mismatch is logged and
        // gives null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = sdf.parse(s);
        } catch (ParseException e) {
            Timber.e(e, "");
        }
        return d;
    }

    public static String createStringFromDate(Date d, String format) {
        String result = "error";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // A zero epoch time counts as an unset date and shows TBC. A null date throws inside
            // the try and leaves the result as error.
            if (d.getTime() == 0)
                result = "TBC";
            else
                result = sdf.format(d);
        } catch (Exception e) {
            Timber.e(e,"");
        }
        return result;
    }
    public static String formatDateString(String date) {//2014-02-11T02:00:00.000Z
        if(date != null && date.length()>0) {
            // Exactly one T is needed for dateSplit[1] to exist, and the last character, such as
            // Z, is always dropped. Null or empty input gives an empty string.
            String[] dateSplit = date.split("T");
            date = dateSplit[0] + " " + dateSplit[1];
            date = date.substring(0,date.length()-1);
            return date;
        }
        return "";
    }

    public static String getTimeSince(String dt_str) {
        try {
            Date dt = parseStringToDate(dt_str);

            return getTimeSince(new Date(dt.getTime()));
        } catch (Exception e) {
            Timber.e(e, "Can't format time");

        }
        return "";
    }

    public static String getTimeSince(Date dt) {
        if(dt==null) {
            return "";
        }
        // This is elapsed whole seconds cast to int. A future date gives a negative delta and
        // lands in the first branch.
        int delta = (int)((new Date().getTime() - dt.getTime())/1000L); //Seconds
        // Each branch takes the largest unit that fits. For example, 7200 fails the 3600 test but
        // passes 86400, giving 2 hours ago, and 691200 gives 1 week ago.
        if(delta<60) {
            return "Less Than a minute Ago";
        } else if(delta<3600) {
            int minutes = (int)(delta/60); //Minutes
            if(minutes==1) {
                return minutes+" min ago";
            }
            return minutes+" mins ago";
        } else if(delta<60*60*24) {
            int hours = (int)(delta/(60*60)); //Hours
            if(hours==1) {
                return hours+" hour ago";
            }
            return hours+" hours ago";
        } else if(delta<60*60*24*7) {
            int days  = (int)(delta/(60*60*24)); //days
            if(days==1) {
                return days+" day ago";
            }
            return days+" days ago";
        } else {
            int weeks = (int)(delta/(60*60*24*7)); //week
            if(weeks==1) {
                return weeks+" week ago";
            }
            return weeks+" weeks ago";
        }
    }

    public static String getTimeFromMillis(long millis) {
        // Shows minutes and seconds within the hour, zero padded, and drops whole hours; 3723000
        // ms gives 02:03.
        return  String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) %
                        TimeUnit.MINUTES.toSeconds(1));
    }

    public static String createCountDownString(long millis) {
        // Hours are not wrapped, so 90000000 ms gives 25:00:00. Minutes and seconds are what
        // remains after the larger units are subtracted.
        return "" + String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }



    public static Match getNearestDateMatch(List<Match> matches) {
        try {
            Date todayDate =  Calendar.getInstance().getTime();

            // The value -1 marks that nothing is chosen yet, so the first match always seeds the
            // search. A later match replaces it only when strictly closer, so ties keep the
            // earlier one. Distance is absolute, so past and future matches count equally.
            long dateDiff = -1 ;
            int index = 0;

            long now = todayDate.getTime();
            for (int i = 0; i < matches.size(); i++) {

                long nDiff = Math.abs(matches.get(i).getDateTime().getTime() - now);
                if(dateDiff == -1 ){
                    dateDiff = nDiff;
                    index = i;
                    continue;
                }

                if(nDiff < dateDiff){
                    index = i;
                    dateDiff = nDiff;
                }
            }
            // A null or empty list, or a match without a date, throws; the exception is caught and
            // null is returned.
            return matches.get(index);

        } catch (Exception e){
            Timber.e("Match is null -- "+e);
            return null;
        }
    }

    /**
     * Clears the time fields in the default time zone, so 14:35 on a day becomes 00:00:00.000 of
     * that same day.
     */
    public static Date getZeroTimeDate(Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        d = cal.getTime();
        return d;
    }


    public static Date getPreferenceDate(Context context, Date date, boolean isMainPrompt) {
        Date dateNow = null;
        try {
            String viewDate;
            if(isMainPrompt){
                 viewDate = SettingsManager.getPromptViewDate(context);
            }else {
                viewDate = SettingsManager.getNewsPromptViewDate(context);
            }

            // isMainPrompt chooses which stored view date is read. A stored yyyy-MM-dd value is
            // used at its midnight; with none stored, the result is midnight of the day before the
            // given date. A stored value that fails to parse leaves null.
            if (!TextUtils.isEmpty(viewDate)) {
                Calendar cal1 = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                cal1.setTime(formatter.parse(viewDate));
                dateNow = cal1.getTime();
            } else {

                // Default to the start of the previous day
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.DATE, -1);

                date = cal.getTime();
                date = DateUtils.getZeroTimeDate(date);
                dateNow = date;
            }
        } catch(ParseException ex){
            ex.printStackTrace();
        }
        return dateNow;
    }

    public static Date parseCurrentCalendarDateOnly(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");// Convert the currentDate to Date-part.
        String strCurrentDate = formatter.format(date);        // again convert Date to String for safety . this prevents time mismatch by a few ms.
        Date dateObj = null;
        try {
            dateObj = formatter.parse(strCurrentDate);
        } catch (ParseException e) {
            Timber.e(e, "");
        }

        return dateObj;
    }

    public static String getMonthNameFromMonthNumber(String monthNumber) {

        // Exp monthNumber is : may be 01 or 02 or 03 ....
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Month numbers arrive one-based, such as 05, while Calendar months start at 0. The day
        // was set to 1 first so a current day like the 31st cannot roll into the next month.
        // Non-numeric input throws.
        cal.set(Calendar.MONTH, Integer.parseInt(monthNumber) - 1);

        String monthFormat = "MMMM"; // For ex output "January, February , etc"
        SimpleDateFormat sdf = new SimpleDateFormat(monthFormat);

        return sdf.format(cal.getTime());
    }

}
