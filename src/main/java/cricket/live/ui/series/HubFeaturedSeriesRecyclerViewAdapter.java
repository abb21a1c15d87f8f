package cricket.live.ui.series;

import android.view.ViewGroup;

import com.telrozo.core.SMApplicationCore;

import cricket.live.data.Series;

import java.util.List;

/**
 * The featured series cards of the hub's horizontal strip: each card takes 80% of the screen
 * width, so the next card peeks in.
 */
public class HubFeaturedSeriesRecyclerViewAdapter extends FeaturedSeriesRecyclerViewAdapter {

    public HubFeaturedSeriesRecyclerViewAdapter(List<Series> series) {
        super(series);
    }

    @Override
    protected int getCardWidth(ViewGroup parent) {
        return (int) (SMApplicationCore.getScreenWidth() * 0.8f);
    }
}
