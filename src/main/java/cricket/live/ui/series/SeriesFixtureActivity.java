/*
 * Shows the match fixtures of one series: it reads a Series from the launching intent, titles and
 * colours the action bar, and puts a fixture list fragment for that series' id into the fixture
 * container.
 */
package cricket.live.ui.series;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.BaseActivity;

import cricket.live.data.Series;
import cricket.live.ui.fixture.FixtureListFragmentV;

import telrozo.cricket.live.R;

public class SeriesFixtureActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().setBackgroundDrawable(null);
    setContentView(R.layout.activity_series_fixture);
    setupActionBarToolbar();

    // Screen tracking runs only on first creation, so rotations and other recreations are not
    // counted again.
    if (savedInstanceState == null)
      SMApplicationCore.getInstance().trackScreen("Series Profile/Fixture");

    // The "series" extra must be present, because getColor and getId below use it without a null
    // check.
    Series series = getIntent().getParcelableExtra("series");

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("Matches");

    setupActionBarColor(series.getColor());

    FixtureListFragmentV fragment = FixtureListFragmentV.newInstance(series.getId());

    FragmentManager        fragmentManager  = getSupportFragmentManager();
    FragmentTransaction    fragmentTransact = fragmentManager.beginTransaction();
    fragmentTransact.replace(R.id.fixture_container, fragment);
    fragmentTransact.commit();
  }

  private void setupActionBarColor(String seriesColor) {
    if (seriesColor != null)
    {
      getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getTeamBaseColor(seriesColor)));
    }
  }
}
