/*
 * Shows either a team's news articles or its tweets on a full screen, depending on the "news_type"
 * extra. It reads the team from the "team" extra, uses it for the title and the action bar and
 * status bar colours, and places the matching fragment in the container. The fragment is added and
 * the screen tracked only on first creation; after a recreation the fragment manager restores the
 * fragment.
 */
package com.telrozo.core.ui.team;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.ui.news.NewsFragment;
import com.telrozo.core.util.UIUtils;

import telrozo.cricket.live.R;

public class TeamNewsActivity extends BaseActivity {

   private Team team;

   @Override
   protected void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);
      // Clearing the window background avoids painting a background that the content layout covers
      // anyway.
      getWindow().setBackgroundDrawable(null);
      setContentView(R.layout.activity_team_news);

      setupActionBarToolbar();
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);

      // The "team" extra is needed here; the next line reads from it with no null check.
      team = getIntent().getParcelableExtra("team");
      setupActionBarColor(team.getTeamBaseColor());

      // setup the relevant fragment - either twitter or news (1 = news)
      int newsType = getIntent().getIntExtra("news_type", 1);

      // For a team named "Lions", type 1 gives the title "Lions News" and any other type gives
      // "Lions Tweets".
      setTitle(team.getName() + (newsType == 1 ? " News" : " Tweets"));

      Team team = this.team;
      // On recreation the saved fragment is restored, so replacing it again would duplicate work,
      // and tracking again would count the screen twice.
      if (savedInstanceState == null) {
         NewsFragment f = newsType == 1
             ? TeamArticlesFragment.newInstance(this, team.getId())
             : TeamTwitterFragment.newInstance(this, team.getId());

         FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
         ft.replace(R.id.fragment_container, f);
         ft.commit();

         // Reports the same screen name, "Team News" or "Team Tweets", to both tracking calls.
         SMApplicationCore.getInstance().trackScreen("Team " + (newsType == 1 ? "News" : "Tweets"));
         SMApplicationCore.getInstance().trackFBScreen(this, "Team " + (newsType == 1 ? "News" : "Tweets"));
      }
   }

   private void setupActionBarColor(String colorString) {
        // A team with no base colour keeps the default action bar background.
        if (colorString != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getTeamBaseColor(colorString)));
        }
    }

    @Override
    protected void setupStatusBarColor() {
        // Reads the team from the intent instead of the field, and skips colouring when the extra
        // is absent.
        Team team = getIntent().getParcelableExtra("team");
        if (team != null) {
            UIUtils.setStatusBarColor(this, team.getTeamBaseColor());
        }
    }
}
