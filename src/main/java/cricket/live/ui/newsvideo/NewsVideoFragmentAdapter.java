/*
 * Backs a pager with two fixed tabs, news and video, whose titles are the upper-cased localized
 * strings. Each page request builds a fresh hub fragment from the current lists: position 1 gets
 * the videos, and any other position gets the news. setNewsVideoItems swaps both lists and then
 * notifies the pager.
 */
package cricket.live.ui.newsvideo;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrozo.core.data.NewsItem;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

public class NewsVideoFragmentAdapter extends FragmentStatePagerAdapter {

    private ArrayList<FragmentTab> tabs = new ArrayList<>();

    private List<NewsItem> articles;
    private List<NewsItem> videoItems;

    public NewsVideoFragmentAdapter(Context context, FragmentManager fragmentManager, List<NewsItem> articles, List<NewsItem> videos) {
        super(fragmentManager);

        tabs.add(new FragmentTab(context.getString(R.string.news).toUpperCase()));
        tabs.add(new FragmentTab(context.getString(R.string.video).toUpperCase()));

        this.articles = articles;
        this.videoItems = videos;
    }

    public void setNewsVideoItems(List<NewsItem> articles, List<NewsItem> videoItems) {
        this.articles = articles;
        this.videoItems = videoItems;
        // getItemPosition is not overridden, so pages already built keep their old lists; only
        // fragments created after this call get the new ones.
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new HubVideosFragment(videoItems);
        }

        return new HubNewsFragment(articles);
    }

    @Override
    public int getCount() {
        // The count comes from the tab list, so it is always two.
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).heading;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page fills the full pager width.
        return 1f;
    }

    public static class FragmentTab {
        public String heading;

        public FragmentTab(String heading) {
            this.heading = heading;
        }
    }
}
