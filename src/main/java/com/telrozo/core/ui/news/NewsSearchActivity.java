/*
 * Full-screen host for NewsSearchFragment, with a fade animation on the way in and on the way out.
 * The fragment is added only on first creation. After recreation, the fragment manager restores
 * it.
 */
package com.telrozo.core.ui.news;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrozo.core.ui.BaseActivity;

import telrozo.cricket.live.R;

/**
 * News search activity with fragment container
 */
public class NewsSearchActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the fade applies to the opening transition.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		// On recreation the restored fragment is already present, so adding it again would stack a
		// second copy.
		if(savedInstanceState == null) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			NewsSearchFragment newsSearchFragment = new NewsSearchFragment();
			// replace with the content_fragment tag puts a single search fragment into
			// fragment_container.
			fragmentTransaction.replace(R.id.fragment_container, newsSearchFragment, "content_fragment");

			fragmentTransaction.commit();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Set after finish so the closing transition also fades instead of using the default
		// animation.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
