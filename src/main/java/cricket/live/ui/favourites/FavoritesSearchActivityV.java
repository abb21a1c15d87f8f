/*
 * Hosts the favourites search screen: it fades in, inflates activity_search and places
 * FavoritesSearchFragmentV in fragment_container. On back it sets result code 201, finishes and
 * fades out.
 */
package cricket.live.ui.favourites;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrozo.core.ui.BaseActivity;

import telrozo.cricket.live.R;

public class FavoritesSearchActivityV extends BaseActivity {

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, new FavoritesSearchFragmentV(), "content_fragment");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set first, because super.onBackPressed finishes and hands it on.
        setResult(201);
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
