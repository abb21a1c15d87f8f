// Stand-in for android-db-commons (com.getbase.android.db), which no registry serves: an
// AsyncTaskLoader that runs a ContentResolver query, transforms the cursor, closes it, and loads
// again whenever the queried URI (or a URI below it) reports a change.
package com.getbase.android.db.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;

import com.google.common.base.Function;

class TransformingLoader<T> extends AsyncTaskLoader<T> {

    private final ForceLoadContentObserver observer = new ForceLoadContentObserver();
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String orderBy;
    private final Function<Cursor, T> function;

    private T result;
    private boolean hasResult;
    private boolean observing;

    TransformingLoader(Context context, Uri uri, String[] projection, String selection,
                       String[] selectionArgs, String orderBy, Function<Cursor, T> function) {
        super(context);
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.orderBy = orderBy;
        this.function = function;
    }

    /**
     * A null cursor (unknown URI) gives a null result.
     */
    @Override
    public T loadInBackground() {
        Cursor cursor = getContext().getContentResolver()
                .query(uri, projection, selection, selectionArgs, orderBy);
        if (cursor == null) {
            return null;
        }
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void deliverResult(T data) {
        if (isReset()) {
            return;
        }
        result = data;
        hasResult = true;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (!observing) {
            getContext().getContentResolver().registerContentObserver(uri, true, observer);
            observing = true;
        }
        if (hasResult) {
            deliverResult(result);
        }
        if (takeContentChanged() || !hasResult) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        if (observing) {
            getContext().getContentResolver().unregisterContentObserver(observer);
            observing = false;
        }
        result = null;
        hasResult = false;
    }
}
