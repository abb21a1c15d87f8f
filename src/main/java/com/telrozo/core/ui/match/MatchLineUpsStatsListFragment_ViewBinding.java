/*
 * Assigns the RecyclerView with id recycler_view from the source view to the target fragment's
 * recyclerView field. unbind clears the field and the stored target; calling it twice throws.
 */
package com.telrozo.core.ui.match;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchLineUpsStatsListFragment_ViewBinding implements Unbinder
{
	private MatchLineUpsStatsListFragment target;

	public MatchLineUpsStatsListFragment_ViewBinding(MatchLineUpsStatsListFragment target, View source)
	{
		this.target = target;

		// Throws if recycler_view is missing or is not a RecyclerView.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind()
	{
		MatchLineUpsStatsListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
