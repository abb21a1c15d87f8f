package com.telrozo.core.ui;

import android.os.Bundle;
import android.view.Window;

/**
 * Base of the activities shown without an action bar, such as full-screen dialogs.
 */
public class BaseNoActionBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
