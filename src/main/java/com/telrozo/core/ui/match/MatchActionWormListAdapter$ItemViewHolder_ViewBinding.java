/*
 * Fills the eight view fields of a commentary row holder by id from the row layout, and sets them
 * all back to null on unbind. Seven lookups are required and type-checked, so a missing id or a
 * wrong view class fails when the holder is created. imgShortPlay alone is optional and stays null
 * when the layout lacks that id, so code that uses that field depends on the layout including it.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchActionWormListAdapter$ItemViewHolder_ViewBinding implements Unbinder
{
	private MatchActionWormListAdapter.ItemViewHolder target;

	public MatchActionWormListAdapter$ItemViewHolder_ViewBinding(MatchActionWormListAdapter.ItemViewHolder target, View source)
	{
		this.target = target;

		target.commentaryTextView = Utils.findRequiredViewAsType(source, R.id.comm_item_body, "field 'commentaryTextView'", TextView.class);
		target.commentarySubText = Utils.findRequiredViewAsType(source, R.id.comm_item_clock, "field 'commentarySubText'", TextView.class);
		target.teamIcon = Utils.findRequiredViewAsType(source, R.id.comm_item_team_image, "field 'teamIcon'", ImageView.class);
		target.commentIcon = Utils.findRequiredViewAsType(source, R.id.comm_item_icon, "field 'commentIcon'", ImageView.class);
		target.shotFieldArea = Utils.findRequiredViewAsType(source, R.id.shot_field_area, "field 'shotFieldArea'", ViewGroup.class);
		target.shotContainer = Utils.findRequiredViewAsType(source, R.id.shot_container, "field 'shotContainer'", ViewGroup.class);
		target.imgShotField = Utils.findRequiredViewAsType(source, R.id.img_shot_field, "field 'imgShotField'", ImageView.class);
		target.imgShortPlay = Utils.findOptionalViewAsType(source, R.id.img_short_play, "field 'imgShortPlay'", ImageView.class);
	}

	@Override
	public void unbind()
	{
		MatchActionWormListAdapter.ItemViewHolder target = this.target;
		// A repeated unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.commentaryTextView = null;
		target.commentarySubText = null;
		target.teamIcon = null;
		target.commentIcon = null;
		target.shotFieldArea = null;
		target.shotContainer = null;
		target.imgShotField = null;
		target.imgShortPlay = null;
	}
}
