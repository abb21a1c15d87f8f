package scratch;

import android.widget.ListView;
import androidx.fragment.app.Fragment;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.SideNavigationConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    void open(String name) throws Exception {
        try (AppRunner app = new AppRunner("start")) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            app.settle();
            ListView drawer = home.findViewById(R.id.drawer_list);
            for (int i = 0; i < drawer.getCount(); i++) {
                if (((SideNavigationConfig.Option) drawer.getItemAtPosition(i)).getFragmentName() != null && ((SideNavigationConfig.Option) drawer.getItemAtPosition(i)).getFragmentName().endsWith(name)) {
                    drawer.performItemClick(null, i, i);
                }
            }
            app.settle();
            Fragment f = home.getSupportFragmentManager().findFragmentByTag("content_fragment");
            System.out.println("OPENED " + name + " -> " + f + " view=" + (f == null ? null : f.getView()));
        }
    }
    @Test public void news() throws Exception { open("NewsPagerFragment"); }
    @Test public void video() throws Exception { open("NewsVideoFragment"); }
    @Test public void tv() throws Exception { open("TVGuidePagerFragment"); }
    @Test public void fav() throws Exception { open("FavoritesFragment"); }
}
