package com.telrozo.core.ui;

import androidx.fragment.app.Fragment;

/**
 * Base class of the support (androidx) fragments.
 */
public class BaseFragmentV4 extends Fragment {
}
