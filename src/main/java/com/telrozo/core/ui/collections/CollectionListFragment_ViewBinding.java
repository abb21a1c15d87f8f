/*
 * Connects a CollectionListFragment's view fields to the views of its inflated layout, and later
 * clears them. The constructor looks up each id in source and writes the typed view straight into
 * the fragment's package-visible fields. unbind nulls the same fields and drops the target, so the
 * fragment holds no references to a discarded view tree.
 */
package com.telrozo.core.ui.collections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import telrozo.cricket.live.R;

public class CollectionListFragment_ViewBinding implements Unbinder {
  private CollectionListFragment target;

  /**
   * Every lookup here is a required one, so an id missing from the inflated layout makes
   * construction fail instead of leaving a null field behind.
   */
  public CollectionListFragment_ViewBinding(CollectionListFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The related-collection title is read from the generic text id, so the layout must give that
    // TextView the id text.
    target.txtRelatedCollectionTitle = Utils.findRequiredViewAsType(source, R.id.text, "field 'txtRelatedCollectionTitle'", TextView.class);
    // Found as a plain View, not cast to a type, because only its visibility or position is
    // needed.
    target.relatedCollectionSection = Utils.findRequiredView(source, R.id.related_collection_section, "field 'relatedCollectionSection'");
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.headerView = Utils.findRequiredView(source, R.id.header, "field 'headerView'");
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.recycler_view_media, "field 'rvMedia'", RecyclerView.class);
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.recycler_view_collection, "field 'rvCollection'", RecyclerView.class);
  }

  /**
   * Must be called after the constructor and only once per instance.
   */
  @Override
  public void unbind() {
    CollectionListFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partly finished unbind still counts as done.
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.txtHeaderTitle = null;
    target.imgHeader = null;
    target.txtTitle = null;
    target.txtRelatedCollectionTitle = null;
    target.relatedCollectionSection = null;
    target.txtType = null;
    target.headerView = null;
    target.rvMedia = null;
    target.rvCollection = null;
  }
}
