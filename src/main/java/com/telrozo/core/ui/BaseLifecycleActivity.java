package com.telrozo.core.ui;

/**
 * Base of the activities that observe LiveData and get ViewModels scoped to themselves (an
 * AppCompatActivity is a LifecycleOwner and a ViewModelStoreOwner).
 */
public class BaseLifecycleActivity extends BaseActivity {
}
