package com.telrozo.core.ui;

/**
 * A RecyclerView adapter that exposes the item at an adapter position, e.g. for click handling.
 */
public interface BaseRecyclerAdapter<T> {
    T getItem(int position);
}
