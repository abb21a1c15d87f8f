/*
 * Stores the given video items in the arguments under "from_video", with "is_video" set to true,
 * so the shared hub fragment labels and links them as videos.
 */
package cricket.live.ui.newsvideo;

import android.os.Bundle;
import android.os.Parcelable;

import com.telrozo.core.data.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class HubVideosFragment extends HubNewsVideoFragment {
    private List<NewsItem> articles;

    public HubVideosFragment() {
    }

    public HubVideosFragment(List<NewsItem> articles) {
        this.articles = articles;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Existing arguments are kept only when no list was given. With no list and no arguments,
        // a bundle holding the flag and a null list is still set.
        if (articles == null && getArguments() != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_video", true);
        bundle.putParcelableArrayList("from_video", (ArrayList<? extends Parcelable>) articles);
        setArguments(bundle);
    }
}
