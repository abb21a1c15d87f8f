/*
 * Sorts series by name, ignoring case; if a name is null, the exception is swallowed and the pair
 * counts as equal.
 */
package cricket.live.util;

import cricket.live.data.Series;

import java.util.Comparator;

public class SeriesComparator implements Comparator<Series> {

    @Override
    public int compare(Series series1, Series series2) {
        try {
            return series1.getName().compareToIgnoreCase(series2.getName());
        } catch (Exception e) { }

        return 0;
    }
}
