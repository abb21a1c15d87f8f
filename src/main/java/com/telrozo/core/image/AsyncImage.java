/*
 * An ImageView that keeps a weak reference to the background task loading into it, so a loader can
 * find that task and then either keep it or cancel it before starting another.
 */
package com.telrozo.core.image;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class AsyncImage extends ImageView {

    private WeakReference<AsyncTask> taskReference;

    public AsyncImage(Context context) {
        super(context);
    }

    public AsyncImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AsyncTask getBitmapWorkerTask() {
        // Null when no task was recorded or when the referenced task has already been garbage
        // collected.
        return taskReference !=  null ? taskReference.get() : null;
    }

    public void setTaskReference(WeakReference<AsyncTask> taskReference) {
        this.taskReference = taskReference;
    }
}
