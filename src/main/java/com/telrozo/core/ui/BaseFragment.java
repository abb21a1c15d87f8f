package com.telrozo.core.ui;

import android.app.Fragment;

/**
 * Base class of the platform (android.app) fragments hosted through getFragmentManager().
 */
public class BaseFragment extends Fragment {
}
