/*
 * Shows a bottom sheet that offers to open the player stats settings. On creation it inflates its
 * layout, binds the two buttons and records through SettingsManager that the first run is done. Go
 * dismisses the sheet and posts a StartMatchPlayerStatsSettingsEvent on the default EventBus,
 * while Close only dismisses.
 */
package com.telrozo.core.ui.match;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telrozo.core.event.StartMatchPlayerStatsSettingsEvent;
import com.telrozo.core.util.SettingsManager;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

public class MatchPlayerStatsBottomSheet extends BottomSheetDialogFragment {
    @BindView(R.id.btn_close)
    Button btnClose;

    @BindView(R.id.btn_go)
    Button btnGo;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_match_player_stats, null);
        bottomSheetDialog.setContentView(contentView);
        // The buttons are bound from the inflated view before their listeners are attached;
        // binding later would leave them null here.
        ButterKnife.bind(this, contentView);

        btnClose.setOnClickListener(view -> dismiss());
        btnGo.setOnClickListener(view -> startSettings());

        // The flag is written whenever the dialog is created, whether or not the user taps a
        // button.
        SettingsManager.setFirstRunDone(getActivity());

        return bottomSheetDialog;
    }

    private void startSettings() {
        dismiss();
        EventBus.getDefault().post(new StartMatchPlayerStatsSettingsEvent());
    }


}
