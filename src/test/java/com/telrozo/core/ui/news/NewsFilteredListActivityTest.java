/*
 * Walks a team's news page through to its "see all" list and then to one article, with a bare
 * activity standing in as the team page that starts the team news screen. The test checks three
 * things: the section's "see all" intent survives parcelling, the filtered list keeps the served
 * order while dropping an unknown id, and tapping a row hands the chosen item on to the article
 * screen.
 */
package com.telrozo.core.ui.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.Team;
import com.telrozo.core.ui.team.TeamNewsActivity;

import cricket.live.core.ui.team.MyTeamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class NewsFilteredListActivityTest {

    @Test
    public void seeAllListsTheSectionsItems() throws Exception {
        try (AppRunner app = new AppRunner("team-tweets")) {
            Team team = new Team();
            team.setId("7");
            team.setName("Perth");
            Activity teamPage = Robolectric.buildActivity(Activity.class).setup().get();
            // Type 2 selects the tweets section for this team. The id and name set above are what
            // the started screen receives.
            MyTeamFragment.startNewsActivity(teamPage, 2, team);
            TeamNewsActivity tweets = app.next(teamPage, TeamNewsActivity.class);
            app.settle();
            RecyclerView sections = NewsListActivityTest.laidOut(tweets, app);
            // The section's header, its item and its "see all" row.
            assertEquals(3, sections.getAdapter().getItemCount());
            // Child 2 is the "see all" row, because the row count asserted above puts the header
            // at 0 and the single item at 1.
            AppRunner.tap(sections, sections.getChildAt(2));

            // Android parcels the extras on the way: the tweet's media must survive it.
            Intent seeAll = shadowOf(tweets).peekNextStartedActivity();
            // Writing the intent to a parcel throws if any extra cannot be parcelled, so a media
            // field that breaks parcelling fails the test here instead of on a real device.
            seeAll.writeToParcel(Parcel.obtain(), 0);
            // The intent was only peeked, not consumed, so it is still there for the filtered
            // screen to be taken from the tweets activity.
            NewsFilteredListActivity filtered = app.next(tweets, NewsFilteredListActivity.class);
            assertEquals("More team news", filtered.getSupportActionBar().getTitle().toString());
            RecyclerView list = NewsListActivityTest.laidOut(filtered, app);
            // The unknown id is skipped and the order kept.
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Captain on the new ball", NewsListActivityTest.text(list, 0, R.id.headline_text));
            assertEquals("Nets session at the WACA", NewsListActivityTest.text(list, 1, R.id.headline_text));

            AppRunner.tap(list, list.getChildAt(1));
            Intent article = shadowOf(filtered).getNextStartedActivity();
            assertEquals(NewsArticleActivity.class.getName(), article.getComponent().getClassName());
            // Row 1 is the second kept item, so its id shows that the parcelled item reaching the
            // article is the tapped one, not the first.
            assertEquals("t3", article.<NewsItem>getParcelableExtra("news_item").getId());
        }
    }
}
