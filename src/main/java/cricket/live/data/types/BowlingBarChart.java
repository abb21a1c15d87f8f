package cricket.live.data.types;

import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.ui.FeedItemDisplayFragment;

import cricket.live.data.BowlingSerie;

import java.util.List;

/**
 * Bowling bar chart feed item: the x and y axis values, as numbers, and the bar series. The axis
 * lists come from the parsed feed map and are kept as passed.
 */
public class BowlingBarChart extends VisualStatStyles.BaseFeedItem {

    private List<Integer> x;

    private List<Integer> y;

    private List<BowlingSerie> series;

    @SuppressWarnings("unchecked")
    public BowlingBarChart(List x, List y, List<BowlingSerie> series) {
        super(FeedItemDisplayFragment.FeedItemType.BOWNLING_BAR_CHART);
        this.x = x;
        this.y = y;
        this.series = series;
    }

    public List<Integer> getX() {
        return x;
    }

    public List<Integer> getY() {
        return y;
    }

    public List<BowlingSerie> getSeries() {
        return series;
    }
}
