/*
 * Supplies one matches page per date tab in a series fixture strip and builds those tabs' custom
 * views. headerData holds date strings and data holds the matches for each date at the same index;
 * getCount follows headerData while getItem reads data. Each tab shows its weekday and day number,
 * a gray background for past dates and dividers where the week or month changes. selectedIndex
 * marks the highlighted tab, and setTabSelected moves the highlight by recolouring the old tab
 * first.
 */
package cricket.live.ui.series;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.util.DateUtils;

import cricket.live.data.MatchV;
import cricket.live.ui.series.fixture.SeriesMatchesFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import telrozo.cricket.live.R;

public class SeriesFixturePagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private       List<String>        headerData;
    private       List<List<MatchV>> data;
    /**
     * These strings go to Color.parseColor; the day colour is in ARGB form with an alpha byte, the
     * date colour in plain RGB.
     */
    private final String SELECTED_DAY  = "#99ffffff";
    private final String SELECTED_DATE = "#ffffff";
    /**
     * -1 means no tab is highlighted, and setTabUnSelected and setTabSelected return early for it.
     */
    private int selectedIndex = -1;

    public SeriesFixturePagerAdapter(Context context, FragmentManager fm, List<String> headerData, List<List<MatchV>> data, int selected) {
        super(fm);
        this.context = context;
        this.data = data;
        this.headerData = headerData;
        this.selectedIndex = selected;
    }

    @Override
    public Fragment getItem(int position) {
        return SeriesMatchesFragment.newInstance(data.get(position));
    }

    @Override
    public int getCount() {
        return headerData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (headerData != null && position < headerData.size()) {
            return headerData.get(position);
        }
        return null;
    }

    private void setSelectedIndex(int position) {
        this.selectedIndex = position;
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }

    public View getTabView(Context context, int position) {
        View  v   = LayoutInflater.from(context).inflate(R.layout.series_custom_tab, null);

        v.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Each header string is parsed back to a Date, which feeds the weekday (EEE) and
        // day-of-month (dd) labels and the past-date and divider checks below.
        Date   date       = DateUtils.parseStringOnlyToDate(headerData.get(position));
        View   background = v.findViewById(R.id.selection_bg_old);
        background.setBackground(AppCompatResources.getDrawable(context, R.drawable.series_fixture_selector_gray));
        TextView txt_week_day = v.findViewById(R.id.txt_week_day);
        TextView txt_date     = v.findViewById(R.id.txt_date);

        txt_week_day.setText(DateUtils.createStringFromDate(date, "EEE"));
        txt_date.setText(DateUtils.createStringFromDate(date, "dd"));

        // Only the tab matching the stored selection is highlighted when it is built; later
        // changes go through setTabSelected.
        if (selectedIndex == position) {
            setupColors(v, true, SELECTED_DAY, SELECTED_DATE);
            setSelectedIndex(position);
        }
        // Compared with the start of today, so only parsed dates before today count as past
        // and get the gray background.
        boolean isBeforeToday = date.before(DateUtils.getZeroTimeDate(new Date()));
        if (isBeforeToday) {
            background.setVisibility(View.VISIBLE);
        }

        // first is true when the previous tab is in another week of the year, second when it is in
        // another month; the week divider shows only when the month is unchanged, so a month
        // divider takes its place.
        Pair<Boolean, Boolean> extrasNewEvents = isNewWeekMonth(position);
        View                   newWeek         = v.findViewById(R.id.divider_week);
        newWeek.setBackground(AppCompatResources.getDrawable(context, R.drawable.series_fixture_divider_week));
        newWeek.setVisibility(extrasNewEvents.first && !extrasNewEvents.second ? View.VISIBLE : View.GONE);

        View newMinthRight = v.findViewById(R.id.divider_month_right);
        newMinthRight.setBackground(AppCompatResources.getDrawable(context, R.drawable.series_fixture_divider_month_right));
        newMinthRight.setVisibility(extrasNewEvents.second ? View.VISIBLE : View.GONE);

        View newMinthLeft = v.findViewById(R.id.divider_month_left);
        newMinthLeft.setBackground(AppCompatResources.getDrawable(context, R.drawable.series_fixture_divider_month_left));
        // Example: for tabs of March 31 and April 1, March 31 gets a left month divider and April
        // 1 a right one, marking the same boundary from both sides.
        boolean nextNewMonth = isNextNewMonth(position);
        newMinthLeft.setVisibility(nextNewMonth ? View.VISIBLE : View.GONE);

        return v;
    }

    private boolean isNextNewMonth(int position) {
        // The last tab has no following date, so it never draws a left month divider.
        if (position == getCount() - 1) {
            return false;
        }

        Calendar start = Calendar.getInstance();
        start.setTime(DateUtils.parseStringOnlyToDate(headerData.get(position)));

        Calendar end = Calendar.getInstance();
        end.setTime(DateUtils.parseStringOnlyToDate(headerData.get(position + 1)));

        if (start.get(Calendar.MONTH) != end.get(Calendar.MONTH)) {
            return true;
        }
        return false;
    }

    private Pair<Boolean, Boolean> isNewWeekMonth(int position) {
        // The first tab has no previous date to compare with, so it draws neither divider.
        if (position == 0) {
            return new Pair(false, false);
        }

        Calendar start = Calendar.getInstance();
        start.setTime(DateUtils.parseStringOnlyToDate(headerData.get(position - 1)));

        Calendar end = Calendar.getInstance();
        end.setTime(DateUtils.parseStringOnlyToDate(headerData.get(position)));

        // WEEK_OF_YEAR comes from a Calendar in the default locale, so the day a week starts on
        // depends on the device locale.
        return new Pair(start.get(Calendar.WEEK_OF_YEAR) != end.get(Calendar.WEEK_OF_YEAR), start.get(Calendar.MONTH) != end.get(Calendar.MONTH));
    }

    public void setTabUnSelected(TabLayout tabs, int position) {
        if (position == -1) {
            return;
        }

        // The alpha byte is masked off and the colour is formatted as six hex digits, so
        // 0xFF757575 becomes "#757575", which parseColor reads as opaque; day and date get the
        // same colour.
        setupColors(tabs.getTabAt(position).getCustomView(), false, String.format("#%06x", (0xffffff & this.context.getResources().getColor(R.color.light_text))), String.format("#%06x", 0xffffff & this.context.getResources().getColor(R.color.light_text)));
    }

    public void setTabSelected(TabLayout tabs, int position) {
        if (position == -1) {
            return;
        }

        // The old highlight is cleared before selectedIndex is overwritten; in the reverse order
        // the previous tab would stay highlighted.
        setTabUnSelected(tabs, selectedIndex);
        setupColors(tabs.getTabAt(position).getCustomView(), true, SELECTED_DAY, SELECTED_DATE);
        setSelectedIndex(position);
    }

    private void setupColors(View v, boolean isSelected, String dayTextColor, String dateTextColor) {
        if (v == null) {
            return;
        }

        View background = v.findViewById(R.id.selection_bg);
        background.setBackground(AppCompatResources.getDrawable(v.getContext(), R.drawable.series_fixture_selector));
        // This overlay is separate from the selection_bg_old background used for past dates, so a
        // past tab can be gray and highlighted at once.
        background.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        TextView txt_week_day = v.findViewById(R.id.txt_week_day);
        TextView txt_date     = v.findViewById(R.id.txt_date);

        txt_week_day.setTextColor(Color.parseColor(dayTextColor));
        txt_date.setTextColor(Color.parseColor(dateTextColor));
    }
}
