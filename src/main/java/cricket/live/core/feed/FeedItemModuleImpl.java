/*
 * Converts raw feed items, given as maps from strings to loosely typed values, into typed chart
 * objects and builds Android views for them. parse dispatches on the requested type to the wagon
 * wheel or bowling bar chart parser, or returns an empty pitch map. createView dispatches on the
 * item's own type to a builder for audio, wagon wheel or bowling bar chart. Audio items get a view
 * but are not parsed here, and pitch maps are parsed but get no view.
 */
package cricket.live.core.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.feed.parser.FeedItemModule;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.ui.LineView;
import com.telrozo.core.util.UIUtils;

import cricket.live.data.BowlingSerie;
import cricket.live.data.MatchDetails;
import cricket.live.data.types.BowlingBarChart;
import cricket.live.ui.player.BowlingBarChartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import telrozo.cricket.live.R;

public class FeedItemModuleImpl implements FeedItemModule {
    @Override
    public VisualStatStyles.BaseFeedItem parse(FeedItemDisplayFragment.FeedItemType type, HashMap<String, Object> source) {
        // Any type other than the three checked below returns null, AUDIO included.
        if (type == FeedItemDisplayFragment.FeedItemType.WAGON_WHEEL) {
            return parseWagonWheel(source);
        }

        if (type == FeedItemDisplayFragment.FeedItemType.BOWNLING_BAR_CHART) {
            return parseBowlingBarChart(source);
        }

        if (type == FeedItemDisplayFragment.FeedItemType.PITCH_MAP) {
            // A pitch map reads nothing from source and is returned empty.
            return new VisualStatStyles.PitchMap();
        }

        return null;
    }

    private VisualStatStyles.BaseFeedItem parseBowlingBarChart(HashMap<String, Object> source) {
        List<String> xAxis;
        List<String> yAxis;
        List<BowlingSerie> seriesList;

        // Expects an axis map holding string lists x and y, and a series list whose entries carry
        // an Integer markers and a point list. A missing axis or series key throws
        // NullPointerException, and a value of another type throws ClassCastException. The generic
        // list casts are unchecked, so wrong element types fail only when the elements are read.
        HashMap<String, Object> axis = (HashMap<String, Object>) source.get("axis");
        ArrayList<HashMap<String, Object>> series = (ArrayList<HashMap<String, Object>>) source.get("series");

        xAxis = (List<String>) axis.get("x");
        yAxis = (List<String>) axis.get("y");
        seriesList = new ArrayList<>();

        for (HashMap<String, Object> serie : series) {
            Integer markers = (Integer) serie.get("markers");
            ArrayList point = (ArrayList) serie.get("point");

            // Each entry becomes one BowlingSerie, in source order. Markers may be null, since
            // casting a missing key gives null.
            seriesList.add(new BowlingSerie(point, markers));
        }

        return new BowlingBarChart(xAxis, yAxis, seriesList);
    }

    @Override
    public View createView(Context context, ViewGroup root, VisualStatStyles.BaseFeedItem item) {
        // Only wagon wheel, bowling bar chart and audio items get a view. Any other type, including
        // PITCH_MAP, returns null.
        switch (item.getType()) {
            case AUDIO:
                return createAudioView(context, root, (VisualStatStyles.Audio) item);
            case WAGON_WHEEL:
                return createWagonWheelView(context, root, (MatchDetails.Inning.WagonWheel) item);
            case BOWNLING_BAR_CHART:
                return createBowlingBarChartView(context, root, (BowlingBarChart) item);
        }

        return null;
    }

    private VisualStatStyles.BaseFeedItem parseWagonWheel(HashMap<String, Object> source) {
        MatchDetails.Inning.WagonWheel result;
        MatchDetails.Inning.WagonWheel.WheelSeries wheelSerie;
        MatchDetails.Inning.WagonWheel.WheelData wheelData;

        // Series
        ArrayList<MatchDetails.Inning.WagonWheel.WheelSeries> seriesList = new ArrayList<>();
        // Each series entry carries a colour, key, name and value. The key is what each data item
        // below refers to when its line is coloured.
        ArrayList<HashMap<String, Object>> series = (ArrayList<HashMap<String, Object>>) source.get("series");

        for (HashMap<String, Object> serie : series) {
            wheelSerie = new MatchDetails.Inning.WagonWheel.WheelSeries(
                    (String) serie.get("color"),
                    (String) serie.get("key"),
                    (String) serie.get("name"),
                    (String) serie.get("value")
            );
            seriesList.add(wheelSerie);
        }

        // Data
        ArrayList<MatchDetails.Inning.WagonWheel.WheelData> dataList = new ArrayList<>();
        // Each data item holds the key of its series and a start and end point, each a two-element
        // list that createWagonWheelView multiplies by the view's width and height.
        ArrayList<HashMap<String, Object>> data = (ArrayList<HashMap<String, Object>>) source.get("data");

        for (HashMap<String, Object> item : data) {
            wheelData = new MatchDetails.Inning.WagonWheel.WheelData(
                    (String) item.get("key"),
                    (List<Double>) item.get("startPoint"),
                    (List<Double>) item.get("endPoint")
            );
            dataList.add(wheelData);
        }

        // Result
        result = new MatchDetails.Inning.WagonWheel(seriesList, dataList);

        return result;
    }
    private View createWagonWheelView(Context context, ViewGroup root, MatchDetails.Inning.WagonWheel input) {
        View view = (View) LayoutInflater.from(context).inflate(R.layout.wagon_wheel, root, false);

        // Points are scaled against a fixed 338 by 399 dp box converted to pixels, not against the
        // measured view. For example, with a box of 676 by 798 px, a start point of [0.5, 0.25]
        // gives x 338 and y 199.5.
        double viewWidth = UIUtils.getPixelsForDip(context, 338);
        double viewHeight = UIUtils.getPixelsForDip(context, 399);

        ViewGroup chartsContainer = view.findViewById(R.id.charts_layout);

        for (MatchDetails.Inning.WagonWheel.WheelData item : input.getData()) {
            // Each coordinate must be a Double, so a point parsed as an Integer throws
            // ClassCastException at these casts.
            double startX = viewWidth * (Double) item.getStartPoint().get(0);
            double startY = viewHeight * (Double) item.getStartPoint().get(1);
            double endX = viewWidth * (Double) item.getEndPoint().get(0);
            double endY = viewHeight * (Double) item.getEndPoint().get(1);

            // The series found by this item's key supplies the line colour. One LineView per data
            // item is added to the charts container.
            MatchDetails.Inning.WagonWheel.WheelSeries series = input.getSeriesByKey(item.getKey());
            LineView lineView = new LineView(context, startX, startY, endX, endY, series.getColor());
            chartsContainer.addView(lineView);
        }

        ViewGroup keysContainer = view.findViewById(R.id.keys_container);

        for (MatchDetails.Inning.WagonWheel.WheelSeries item : input.getSeries()) {
            View keyItem = LayoutInflater.from(context).inflate(R.layout.wagon_weel_key_item, keysContainer, false);
            
            ((TextView) keyItem.findViewById(R.id.txt_name)).setText(item.getName());
            ((TextView) keyItem.findViewById(R.id.txt_value)).setText(item.getValue());
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
            // SRC mode replaces the pixels of the dot's background with that colour.
            keyItem.findViewById(R.id.point_view).getBackground().setColorFilter(Color.parseColor(item.getColor()), PorterDuff.Mode.SRC);

            keysContainer.addView(keyItem);
        }

        return view;
    }
    /**
     * The podcast controls that NewsArticleActivity finds in the article; the play button's tag
     * is the audio item it hands to PodcastAudioService.
     */
    private View createAudioView(Context context, ViewGroup root, VisualStatStyles.Audio audio) {
        View view = LayoutInflater.from(context).inflate(R.layout.feed_item_audio, root, false);
        ((TextView) view.findViewById(R.id.txt_title)).setText(audio.getTitle());
        view.findViewById(R.id.btn_play).setTag(audio);
        return view;
    }

    private View createBowlingBarChartView(Context context, ViewGroup root, BowlingBarChart data) {
        View view = LayoutInflater.from(context).inflate(R.layout.bowling_bar_chart, root, false);

        BowlingBarChartView chartView = view.findViewById(R.id.bowling_chart);

        // init gives the chart its data first, and invalidate then requests a redraw so the view
        // draws that data.
        chartView.init(data);
        chartView.invalidate();

        return view;
    }
}
