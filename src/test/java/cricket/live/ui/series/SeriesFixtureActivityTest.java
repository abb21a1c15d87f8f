/*
 * Robolectric test that the more matches link on series 301's profile opens the fixture screen.
 * Its sticky-header list adapter holds the series' two matches.
 */
package cricket.live.ui.series;

import static org.junit.Assert.assertEquals;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class SeriesFixtureActivityTest {

    @Test
    public void moreMatchesListsEveryMatchOfTheSeries() throws Exception {
        try (AppRunner app = new AppRunner("series")) {
            SeriesActivity series = SeriesActivityTest.openSeries(app, 301);
            series.findViewById(R.id.more_matches).performClick();
            SeriesFixtureActivity fixture = app.next(series, SeriesFixtureActivity.class);
            // Settling lets the fixture list fill before its adapter is counted.
            app.settle();
            StickyListHeadersListView list = fixture.findViewById(R.id.list);
            assertEquals(2, list.getAdapter().getCount());
        }
    }
}
