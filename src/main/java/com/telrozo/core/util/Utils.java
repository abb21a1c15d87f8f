/*
 * Static helpers used across the app: list and string conversion, JSON through LoganSquare, pixel
 * and dp arithmetic, and queries to Android system services. Several helpers read state from the
 * SMApplicationCore singleton (locale, advertising id) or report through it (event tracking), so
 * that singleton must exist before they are called. Failures in JSON handling, advertising-id
 * lookup and package lookup are logged with Timber and turned into null or false rather than
 * thrown.
 */
package com.telrozo.core.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationCompat;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.response.SettingsResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import timber.log.Timber;

public class Utils {

	public static boolean isEmpty(final List list) {
		return list == null || list.size() == 0;
	}

	/**
	 * Compares fully qualified class names, so a same-named class in another package does not
	 * match; on recent Android versions the running-services list holds only the caller's own
	 * services.
	 */
	public static boolean isServiceRunning(Context context, Class<? extends Service> serviceClass) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Joins lines with no separator, since readLine strips line endings: "a\nb" gives "ab". Bytes
	 * are decoded with the platform default charset. The stream is closed when reading finishes,
	 * also when an exception is thrown.
	 */
	public static String read(InputStream is) throws IOException
	{
		StringBuilder sb = new StringBuilder();
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		String read;
		try
		{
			while ((read = br.readLine()) != null)
			{
				sb.append(read);
			}
		}
		finally
		{
			is.close();
		}
		return sb.toString();
	}

	/**
	 * Drops the first and last characters unconditionally, then splits on commas: "[a,b]" gives
	 * ["a","b"], while "[a, b]" keeps the leading space in " b". Null and "[]" give null, and the
	 * returned list is array-backed and cannot grow.
	 */
	public static List<String> parseStringAsList(String listString) {
		if (listString != null && !listString.equals("[]")) {
			List ret =  Arrays.asList(listString.substring(1, listString.length() - 1).split(","));
			return ret;
		}
		return null;
	}

	/**
	 * Joins without brackets, so ["a","b"] becomes "a,b"; a null or empty list gives "".
	 */
	public static String toDelimString(List<String> items) {
		if (Utils.isEmpty(items)) return "";
		StringBuffer ret = new StringBuffer();
		for (String item:items) {
			if (ret.length() != 0) ret.append(",");
			ret.append(item);
		}

		return ret.toString();
	}

	public static boolean checkIsRegionAllowed(SettingsResponse.Restrictions restrictions){
		if (restrictions == null)
			return true;
		return checkIsRegionAllowed(restrictions.getType(), restrictions.getRegions(), restrictions.isDisplayIfRegionUnknown());
	}

	/**
	 * An unknown locale returns isDisplayIfRegionUnknown before the list or type is looked at.
	 * After that, a null list or type allows everything, and only "allow" and "deny" filter.
	 * Example: with type "allow", regions [IN, GB] and locale US the result is false; "deny" with
	 * the same list gives true, and any other type gives true.
	 */
	public static boolean checkIsRegionAllowed(String type, final List<String> regionList, boolean isDisplayIfRegionUnknown){
		String locale = SMApplicationCore.getInstance().getLocale();
		if (TextUtils.isEmpty(locale)) return isDisplayIfRegionUnknown;

		if (regionList == null || type == null) return true;

		if (type.equals ("allow")) {
			if (!regionList.contains(locale)) return false;
		} else if (type.equals ("deny")) {
			if (regionList.contains(locale)) return false;
		}
		return true;
	}

	/**
	 * Before Lollipop it reports foreground without checking. Otherwise it needs a process whose
	 * name equals the package name with IMPORTANCE_FOREGROUND; a null process list counts as
	 * background.
	 */
	public static boolean isAppInForeground(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			return true;
		}
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
		if (apps == null) return false;

		for (ActivityManager.RunningAppProcessInfo app : apps) {
			if (app.processName.equals(context.getPackageName()) && app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}

		return false;
	}

	public static void hideKeyboard(Context context, IBinder windowToken) {
		InputMethodManager inputManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		inputManager.hideSoftInputFromWindow(windowToken, 0);
	}

	public static void logPushNotificationTracking(Bundle data) {
		if (data == null) return;
		String tracking = data.getString("tracking");
		String action = data.getString("action");


		// Missing bundle keys arrive as null, so an absent action is logged as "Type: null".
		SMApplicationCore.getInstance().trackEvent("Remote Notification", "Type: " + action, tracking);
	}

	/**
	 * Replaces #ADVERTISING_ID# and #TEAM_ID# in url
	 * @param url - url to do replacement
	 * @param teamId - value for #TEAM_ID#
	 * @return - returns url where the placeholders are replaced. A placeholder whose value is empty is left as is;
	 * an empty url gives an empty string
	 */
	static public String replaceUrlParams(String url, String teamId) {
		String ret = "";
		if (TextUtils.isEmpty(url)) return ret;


		String advertisingId = SMApplicationCore.getInstance().getAdvertisingId();
		Timber.d("@45 advId " + advertisingId);
		Timber.d("@45 teamId " + teamId);
		ret = url;
		if (!TextUtils.isEmpty(advertisingId)) {
			ret = ret.replace("#ADVERTISING_ID#", advertisingId );
		}
		if (!TextUtils.isEmpty(teamId)) {
			ret = ret.replace("#TEAM_ID#", teamId );
		}
		return ret;
	}

	/**
	 * Blocks on Google Play services and must run off the main thread; any exception, including
	 * one from a main-thread call, is logged and yields null.
	 */
	public static String obtainAdvertisingId(Context context) {
		String ret = null;
		try {
			AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
			ret = adInfo.getId();
		} catch (Exception e) {
			Timber.e(e);
		}
		return ret;

	}

	public static boolean isSamsungDevice() {
		String  deviceMan = android.os.Build.MANUFACTURER;
		return deviceMan.toLowerCase(Locale.ENGLISH).contains("samsung");
	}

	/**
	 * Registers a low-importance channel with id "1" on every call, then builds an empty
	 * notification on that channel.
	 */
	public static Notification createFakeNotification(Context context) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationChannel nc = new NotificationChannel("1", "smChannel", NotificationManager.IMPORTANCE_LOW);
		nm.createNotificationChannel(nc);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1");
		return builder.build();

	}

	public static String toJson(List smNotificationList, Class smNotificationClass) {
		try {
			return LoganSquare.serialize(smNotificationList, smNotificationClass);
		} catch (IOException e) {
			Timber.e(e, "Can't serialize");
		}
		return null;
	}

	/**
	 * Null or empty json yields null without parsing, the same result as a parse failure.
	 */
	public static List fromJson(String json, Class smModelClass) {
		try {
			List ret = null;
			if (!TextUtils.isEmpty(json)) {
				ret = LoganSquare.parseList(json, smModelClass);
			}
			return ret;
		} catch (IOException e) {
			Timber.e(e, "Can't parse json");
		}
		return null;
	}

	public static int convertPixelsToDp(Context context, int px){
		// Divides by the display density over the 160 dpi baseline: at 480 dpi the scale is 3, so
		// 90 px becomes 30 dp.
		float scale = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;

		return Math.round(px / scale);
	}

	public static int dpToPx(Context context, final int dp) {
		// Math.round rounds half up: 10 dp at density 2.75 gives 27.5, returned as 28 px.
		return Math.round((float)dp * context.getResources().getDisplayMetrics().density);
	}

	public static String getStringWithinParentheses(final String string) {
		// Takes the text between the first "(" and the first ")", so "Team (ABC)" gives "ABC"; a
		// string without "(" comes back unchanged.
		return string.contains("(") ? string.substring(string.indexOf("(") + 1, string.indexOf(")")) : string;
	}

	public static String flattenToASCII(String string) {
		if(TextUtils.isEmpty(string)) return "";
		// NFD splits an accented letter into its base letter plus a combining mark, and the regex
		// removes the marks, so "Café" becomes "Cafe"; letters with no decomposition pass through
		// unchanged.
		return Normalizer.normalize(string, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}

	public static String getTwoWordNameFromTeamName(String name) {
		// Splits on whitespace, so "New South Wales Blues" gives "New South"; the name needs at
		// least one token because nextToken is called unconditionally.
		StringTokenizer st = new StringTokenizer(name);
		String teamNameTwoWord = st.nextToken();

		if (st.hasMoreTokens()) {
			teamNameTwoWord += " " + st.nextToken();
		}
		return teamNameTwoWord;
	}


	public static boolean appInstalledOrNot(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			Timber.e("@88@ Name not FOund -- " + e);
			return false;
		}
	}


}
