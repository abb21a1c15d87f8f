/*
 * Feeds the tour ViewPager one TourFragment per stream and uses the stream titles as tab labels.
 * The constructor sorts the shared stream list by ascending id in place. Page position, title and
 * the position later passed to getPosts therefore all name the same stream. For example, ids 3, 1,
 * 2 become pages for streams 1, 2, 3.
 */
package cricket.live.ui.tour;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cricket.live.data.response.TourResponse;

import java.util.Collections;
import java.util.Comparator;

/**
 * PagerAdapter that supplies the appropriate TourFragment for the ViewPager.
 */
public class TourPagerAdapter extends FragmentPagerAdapter {
	private TourResponse.TourFeedContent data;

	public TourPagerAdapter(FragmentManager fragmentManager, TourResponse.TourFeedContent data) {
		super(fragmentManager);
		this.data = data;

		// Order streams by id
		Collections.sort(data.getStreams(), new Comparator<TourResponse.TourFeedContent.Stream>() {
			@Override
			public int compare(TourResponse.TourFeedContent.Stream s1, TourResponse.TourFeedContent.Stream s2) {
				return s1.getId() < s2.getId() ? -1 : (s1.getId() == s2.getId() ? 0 : 1);
			}
		});
	}

    @Override
    public Fragment getItem(int position) {
		// Only the position is passed; the page fetches its posts from the parent fragment.
		return TourFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return data.getStreams().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.getStreams().get(position).getTitle();
    }

}
