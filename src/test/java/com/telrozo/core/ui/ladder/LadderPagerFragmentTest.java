/*
 * Opens the ladder from the drawer and checks its rows, the effect of the toolbar's second sort,
 * and the team screen that a row opens. rows finds the RecyclerView of the current pager page by
 * indexing the child fragments with the pager's current item, so it relies on that list being in
 * page order. Teams are read from row 1 on, and row 0 is never read as a team.
 */
package com.telrozo.core.ui.ladder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.data.Team;
import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.team.TeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class LadderPagerFragmentTest {

    @Test
    public void drawerLadderShowsTheTableSortsItAndOpensATeam() throws Exception {
        try (AppRunner app = new AppRunner("ladder")) {
            HomeActivity home = DrawerSection.home(app);
            Fragment ladder = DrawerSection.open(app, home, "Ladder");
            assertEquals("World Cup", home.getTitle());
            assertEquals("Australia", teamAt(ladder, 1));
            assertEquals("India", teamAt(ladder, 2));

            // The second sort of the toolbar's menu orders the rows its way.
            shadowOf(home).clickMenuItem(1);
            app.settle();
            assertEquals("India", teamAt(ladder, 1));

            AppRunner.tap(rows(ladder), rows(ladder).getChildAt(1));
            Intent team = shadowOf(home).getNextStartedActivity();
            assertEquals(TeamActivity.class.getName(), team.getComponent().getClassName());
            // After the sort, row 1 is India, and its Team parcel carries id 2.
            assertEquals("2", ((Team) team.getParcelableExtra("team")).getId());
        }
    }

    private static RecyclerView rows(Fragment ladder) {
        ViewPager pager = ladder.getView().findViewById(R.id.pager);
        return ladder.getChildFragmentManager().getFragments().get(pager.getCurrentItem()).getView().findViewById(R.id.recycler_view);
    }

    private static String teamAt(Fragment ladder, int position) {
        return ((TextView) rows(ladder).getChildAt(position).findViewById(R.id.txt_team_name)).getText().toString();
    }
}
