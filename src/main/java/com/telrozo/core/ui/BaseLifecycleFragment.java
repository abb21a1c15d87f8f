package com.telrozo.core.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Base class of the support fragments that observe LiveData and get ViewModels scoped to
 * themselves (an androidx Fragment is a LifecycleOwner and a ViewModelStoreOwner).
 */
public class BaseLifecycleFragment extends BaseFragmentV4 {

    /**
     * Hands the pager to the host's tab layout; does nothing outside HomeActivity.
     */
    protected void setupTabLayout(ViewPager pager, boolean autoRefresh, boolean fixedMode) {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setupTabLayout(pager, autoRefresh, fixedMode);
        }
    }
}
