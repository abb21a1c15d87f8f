/*
 * Puts the news items given to the constructor into the fragment's arguments under "news_data"
 * during onCreate, so the shared hub fragment can read them later.
 */
package cricket.live.ui.newsvideo;

import android.os.Bundle;
import android.os.Parcelable;

import com.telrozo.core.data.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class HubNewsFragment extends HubNewsVideoFragment {
    private List<NewsItem> articles;

    public HubNewsFragment() {
    }

    public HubNewsFragment(List<NewsItem> articles) {
        this.articles = articles;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the no-argument constructor has no list and keeps whatever
        // arguments it already has.
        if (articles == null) return;
        Bundle bundle = new Bundle();
        // The cast requires the supplied list to be an ArrayList.
        bundle.putParcelableArrayList("news_data", (ArrayList<? extends Parcelable>) articles);
        setArguments(bundle);
    }
}
