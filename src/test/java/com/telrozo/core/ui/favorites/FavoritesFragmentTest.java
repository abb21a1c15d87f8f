/*
 * Opens favourites from the drawer, adds a team from the browse list and then one from search, and
 * checks the saved set in SettingsManager after each add. The add button stores the team id in
 * settings, and the saved list is then read again from the same root view. The search screen is
 * reached through the toolbar's search item, and its SearchView filters the results list as the
 * query text changes.
 */
package com.telrozo.core.ui.favorites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.util.SettingsManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {

    /**
     * Finds a RecyclerView under root and returns it after AppRunner.laidOut, which is the form
     * the test reads rows and counts from.
     */
    static RecyclerView list(View root, int id) {
        return AppRunner.laidOut(root.findViewById(id));
    }

    @Test
    public void drawerFavouritesAddsABrowsedTeamAndSearchesForMore() throws Exception {
        try (AppRunner app = new AppRunner("favourites")) {
            FavoritesFragment favourites = (FavoritesFragment) DrawerSection.open(app, FavoritesFragment.class);
            View root = favourites.getView();
            RecyclerView primary = list(root, R.id.recycler_view_primary_teams);
            assertEquals(2, primary.getAdapter().getItemCount());
            // India is at position 1 of the two rows, and its add button stores team id 2.
            assertEquals("India", ((TextView) primary.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
            primary.getChildAt(1).findViewById(R.id.btn_add).performClick();
            // The main looper is idled so that work posted by the click runs before the settings
            // are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singleton("2"), SettingsManager.getFavoriteTeams(favourites.getActivity()));
            // The saved list: its header and India.
            RecyclerView saved = list(root, R.id.recycler_view_favorites);
            assertEquals(2, saved.getAdapter().getItemCount());
            assertEquals("India", ((TextView) saved.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());

            shadowOf(favourites.getActivity()).clickMenuItem(R.id.action_search);
            FavoritesSearchActivity search = app.next(favourites.getActivity(), FavoritesSearchActivity.class);
            View page = search.getSupportFragmentManager().findFragmentByTag("content_fragment").getView();
            SearchView box = (SearchView) ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
            // Passing false sets the query without submitting it, so the list follows the text
            // alone; "zzz" matches no team and leaves an empty adapter.
            box.setQuery("zzz", false);
            assertEquals(0, list(page, R.id.recycler_view_search).getAdapter().getItemCount());
            box.setQuery("austr", false);
            RecyclerView results = list(page, R.id.recycler_view_search);
            // The query "austr" gives two rows, and adding the team at position 1 raises the saved
            // set from one id to two.
            assertEquals(2, results.getAdapter().getItemCount());
            results.getChildAt(1).findViewById(R.id.btn_add).performClick();
            assertEquals(2, SettingsManager.getFavoriteTeams(favourites.getActivity()).size());
        }
    }
}
