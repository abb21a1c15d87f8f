package cricket.live.ui.series;

import android.os.Bundle;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.util.UIUtils;

import cricket.live.data.Series;

import telrozo.cricket.live.R;

/**
 * Series profile screen: hosts SeriesFragment for the Series passed under "series". The fragment
 * installs its own collapsing toolbar as the action bar.
 */
public class SeriesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);

        // After recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Series Profile");
            SMApplicationCore.getInstance().trackFBScreen(this, "Series Profile");

            Series series = getIntent().getParcelableExtra("series");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, SeriesFragment.newInstance(series), "content_fragment")
                    .commit();
        }
    }

    @Override
    protected void setupStatusBarColor() {
        Series series = getIntent().getParcelableExtra("series");
        if (series != null) {
            UIUtils.setStatusBarColor(this, series.getColor());
        }
    }
}
