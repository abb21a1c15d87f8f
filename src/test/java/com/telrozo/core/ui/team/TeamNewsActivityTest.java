/*
 * Starts TeamNewsActivity through MyTeamFragment.startNewsActivity for team "1", once for each
 * news type, and checks the title and list size each time; type 1 lists articles and type 2 lists
 * tweets.
 */
package com.telrozo.core.ui.team;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.SplashActivity;

import cricket.live.core.ui.team.MyTeamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class TeamNewsActivityTest {

    @Test
    public void teamArticlesAndTweetsListTheServedItems() throws Exception {
        try (AppRunner app = new AppRunner("team-news")) {
            // The splash is set up and settled before getTeamById is called, and it is also the
            // activity each news screen is started from.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            app.settle();
            // The team page's "more articles" and "more tweets" links.
            for (int newsType = 1; newsType <= 2; newsType++) {
                MyTeamFragment.startNewsActivity(splash, newsType, SMApplicationCore.getInstance().getTeamById("1"));
                TeamNewsActivity news = app.next(splash, TeamNewsActivity.class);
                app.settle();
                // Team "1" is named Australia in this run, and the title adds "News" or "Tweets"
                // according to the type.
                assertEquals(newsType == 1 ? "Australia News" : "Australia Tweets", news.getTitle().toString());
                RecyclerView list = news.findViewById(R.id.recyclerView);
                // Articles are listed as they come; tweets under the header of their section.
                assertEquals(newsType == 1 ? 2 : 3, list.getAdapter().getItemCount());
            }
        }
    }
}
