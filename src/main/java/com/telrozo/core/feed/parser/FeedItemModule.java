package com.telrozo.core.feed.parser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.ui.FeedItemDisplayFragment;

import java.util.HashMap;

/**
 * App-specific feed items: parses the item types the core does not know and builds their views.
 */
public interface FeedItemModule {

    VisualStatStyles.BaseFeedItem parse(FeedItemDisplayFragment.FeedItemType type, HashMap<String, Object> source);

    View createView(Context context, ViewGroup root, VisualStatStyles.BaseFeedItem item);
}
