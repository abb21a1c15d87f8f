/*
 * Orders series by segment, upper-cased and ranked INTERNATIONAL, T20LEAGUES, DOMESTIC, WOMAN by
 * enum position.
 */
package cricket.live.util;

import cricket.live.data.Series;

import java.util.Comparator;

public class SeriesSegmentComparator implements Comparator<Series> {

    @Override
    public int compare(Series series1, Series series2) {
        try {
            // For example "domestic" against "woman" gives 2 < 3, so -1. A null or unknown segment
            // throws, is swallowed, and the pair counts as equal.
            if (SEGMENTS.valueOf(series1.getSeriesSegment().toUpperCase()).ordinal() < SEGMENTS.valueOf(series2.getSeriesSegment().toUpperCase()).ordinal())
                return -1;
            else if (SEGMENTS.valueOf(series1.getSeriesSegment().toUpperCase()).ordinal() > SEGMENTS.valueOf(series2.getSeriesSegment().toUpperCase()).ordinal())
                return 1;
            else
                return 0;
        } catch (Exception e) { }

        return 0;
    }

    public enum SEGMENTS {INTERNATIONAL, T20LEAGUES, DOMESTIC, WOMAN}
}
