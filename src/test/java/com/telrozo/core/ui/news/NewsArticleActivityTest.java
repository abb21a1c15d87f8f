/*
 * Opens news articles from a push through the splash and from a browsable link resolved to
 * NewsStartActivity, then checks the body, share, match link, poll voting and the empty state.
 * openFromPush chains the splash, NewsStartActivity and NewsArticleActivity through app.next and
 * settles after each step. texts flattens views into bar-separated text for substring checks, and
 * started counts service starts by class. The poll test also reads the mock server's request log
 * to confirm the posted vote.
 */
package com.telrozo.core.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrozo.core.data.Match;
import com.telrozo.core.service.poll.NewsArticlePollPostSyncService;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.ui.match.MatchLiveActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class NewsArticleActivityTest {

    /** A push for an article: the splash hands it to NewsStartActivity, which opens the article. */
    public static NewsArticleActivity openFromPush(AppRunner app, String articleId) throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("action", "news").putExtra("articleID", articleId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        app.settle();
        NewsStartActivity start = app.next(splash, NewsStartActivity.class);
        app.settle();
        NewsArticleActivity article = app.next(start, NewsArticleActivity.class);
        app.settle();
        return article;
    }

    /** Every text shown under view, in order. */
    static String texts(View view) {
        // Each TextView adds its text and a bar, and groups add nothing, so "Win chance|64%|after
        // 40 overs|" means three TextViews that come one after another in traversal order.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** How many services of type were started since the last settle; the app's timers start others at any time. */
    static long started(Class<?> type) {
        // Compares exact class names, so a subclass of type is not counted.
        return shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(s -> type.getName().equals(s.getComponent().getClassName())).count();
    }

    @Test
    public void pushOpensArticleWithItsBodyShareAndMatch() throws Exception {
        try (AppRunner app = new AppRunner("news-article")) {
            NewsArticleActivity article = openFromPush(app, "900");
            String body = texts(article.findViewById(R.id.article_container));
            assertTrue(body, body.contains("The home side chased 312 with two balls to spare.|"));
            assertTrue(body, body.contains("Win chance|64%|after 40 overs|"));
            assertTrue(body, body.contains("Final|312/6 - 311/9|"));
            assertTrue(body, body.contains("Fan poll|Player of the match?|"));

            shadowOf(article).clickMenuItem(R.id.menu_item_share);
            Intent share = shadowOf(article).getNextStartedActivity();
            // The share goes through a chooser: the outer intent wraps the send intent as
            // EXTRA_INTENT, and its EXTRA_TEXT holds the article link ending in /news/900.
            assertEquals("http://localhost:8089/news/900",
                    share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

            ViewGroup container = article.findViewById(R.id.article_container);
            View matchResult = null;
            // Looks for the container child whose texts start with "Final|"; if several do, the
            // last one is used.
            for (int i = 0; i < container.getChildCount(); i++) {
                if (texts(container.getChildAt(i)).startsWith("Final|")) {
                    matchResult = container.getChildAt(i);
                }
            }
            matchResult.performClick();
            Intent match = shadowOf(article).getNextStartedActivity();
            assertEquals(MatchLiveActivity.class.getName(), match.getComponent().getClassName());
            // The match travels as a Serializable under "match" and has id 4455 from the article
            // feed.
            assertEquals("4455", ((Match) match.getSerializableExtra("match")).getId());
        }
    }

    @Test
    public void pollVoteIsPostedOnce() throws Exception {
        try (AppRunner app = new AppRunner("news-article")) {
            NewsArticleActivity article = openFromPush(app, "900");
            ViewGroup options = article.findViewById(R.id.polls_container);
            options.getChildAt(1).performClick();
            // The count is taken before settle, so the single start comes from this click.
            assertEquals(1, started(NewsArticlePollPostSyncService.class));
            app.settle();
            // Reads from the parent of the options container so the total vote count is included
            // with the option rows.
            String poll = texts(((View) options.getParent()));
            assertTrue(poll, poll.contains("5 votes|") && poll.contains("Keeper|2|"));
            // takeRequest blocks, so it runs on another thread with a 10 second limit, taking
            // requests in order and skipping other feed fetches until one for poll.php appears.
            String path = Executors.newSingleThreadExecutor().submit(() -> {
                String p;
                do {
                    p = app.server().takeRequest().getPath();
                } while (!p.contains("poll.php"));
                return p;
            }).get(10, TimeUnit.SECONDS);
            // The path carries pollID P1 and optionID 8 for the option tapped at position 1.
            assertEquals("/feeds/m/au/news-article/2/default/poll.php?pollID=P1&optionID=8/", path);

            // The poll id is stored, so a second tap sends nothing.
            options.getChildAt(0).performClick();
            // Option 0 is not the voted option, so no start here shows that the stored poll id
            // blocks any further vote, not only a repeat of the same option.
            assertEquals(0, started(NewsArticlePollPostSyncService.class));
        }
    }

    @Test
    public void linkOpensTheListedArticle() throws Exception {
        try (AppRunner app = new AppRunner("news-article")) {
            app.settle();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://news/900")).addCategory(Intent.CATEGORY_BROWSABLE);
            // Resolving through the package manager checks the manifest's link filter, which sends
            // the http news path to NewsStartActivity, before the activity is started by hand.
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
            assertEquals(NewsStartActivity.class.getName(), target.activityInfo.name);
            NewsStartActivity start = Robolectric.buildActivity(NewsStartActivity.class, link).setup().get();
            app.settle();
            NewsArticleActivity article = app.next(start, NewsArticleActivity.class);
            app.settle();
            assertEquals("Record chase at the MCG", ((TextView) article.findViewById(R.id.txt_headline)).getText().toString());
            assertTrue(texts(article.findViewById(R.id.article_container)).contains("Fan poll|"));
        }
    }

    @Test
    public void emptyArticleFeedShowsEmptyView() throws Exception {
        try (AppRunner app = new AppRunner("news-article")) {
            // Article 901 has an empty feed in this fixture set, so the empty view shows and the
            // loading view is hidden.
            NewsArticleActivity article = openFromPush(app, "901");
            assertEquals(View.VISIBLE, article.findViewById(R.id.empty_news_article).getVisibility());
            assertEquals(View.GONE, article.findViewById(R.id.loading).getVisibility());
        }
    }
}
