/*
 * Supplies a single overview page for a match preview. The page is full width on phones and 0.45
 * of the width on tablets, using a tablet flag read from resources at construction. A null match
 * is rejected with a RuntimeException. Returning POSITION_NONE makes every data change rebuild the
 * page, and the null saved state means no fragment state is kept.
 */
package cricket.live.ui.match;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Parcelable;

import androidx.legacy.app.FragmentStatePagerAdapter;

import com.telrozo.core.ui.match.MatchPreviewFragmentType;

import cricket.live.data.MatchV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import telrozo.cricket.live.R;

public class MatchPreviewPagerAdapterV extends FragmentStatePagerAdapter {

	private WeakReference<Context> context;

	private MatchV match;
	private ArrayList<MatchPreviewFragmentType> tabs;
	private boolean isTablet = false;

	public MatchPreviewPagerAdapterV(Context context, FragmentManager fm, MatchV match) {
		super(fm);
		if( match == null ) {
			throw new RuntimeException("Match can't be null");
		}
		this.context = new WeakReference<Context>(context);
		this.match = match;
		isTablet = context.getResources().getBoolean(R.bool.tablet);
		initTabs();
	}

	@Override
	public float getPageWidth(int position) {
		if (!isTablet) {
			return 1f;
		} else {

			return 0.45f;
		}
	}

	public void initTabs() {
		this.tabs = new ArrayList<MatchPreviewFragmentType>();
		tabs.add(MatchPreviewFragmentType.PREVIEW);
	}

	@Override
	public Fragment getItem(int position) {
		// currently only one tab, no need to switch
		return new MatchLiveOverviewFragmentV();
	}


	@Override
	public int getCount() {
		// a single overview page
		return 1;
	}

	@Override
	public int getItemPosition(Object object) {
		//Stops fragments getting re-used
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "Overview";
	}

	@Override
	public Parcelable saveState() {
		// Returning null saves no page state, so a restored pager starts with a new overview
		// fragment.
		return null;
	}
}
