package com.telrozo.core.data;

import android.content.ContentValues;

/**
 * A model that can be written as one row through the content provider.
 */
public interface DbObject {

    ContentValues getContentValues();
}
