/*
 * Connects MatchActionWormFragment's three view fields to views found by id in its layout, and
 * clears them again on unbind. Each lookup is required and checked against the expected type, so a
 * layout lacking one of these ids, or holding a different view class there, fails at bind time.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchActionWormFragment_ViewBinding implements Unbinder
{
	private MatchActionWormFragment target;

	public MatchActionWormFragment_ViewBinding(MatchActionWormFragment target, View source)
	{
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.wormMiniViewStub = Utils.findRequiredViewAsType(source, R.id.worm_mini_view, "field 'wormMiniViewStub'", ViewStub.class);
		target.wormMiniViewStub2 = Utils.findRequiredViewAsType(source, R.id.worm_mini_view2, "field 'wormMiniViewStub2'", ViewStub.class);
	}

	@Override
	public void unbind()
	{
		MatchActionWormFragment target = this.target;
		// unbind works once; a second call throws because target was set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.wormMiniViewStub = null;
		target.wormMiniViewStub2 = null;
	}
}
