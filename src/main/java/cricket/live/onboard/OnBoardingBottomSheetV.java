package cricket.live.onboard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.util.SettingsManager;

import cricket.live.ui.favourites.FavoritesActivityV;

import telrozo.cricket.live.R;

/**
 * First-run welcome sheet shown by the hub: pick teams from the onboarding picker (the module's
 * team select screen), browse all teams in the favourites screen in onboarding mode, or leave it
 * for later, which marks the first run done so the sheet is not offered again.
 */
public class OnBoardingBottomSheetV extends BottomSheetDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.bottom_sheet_onboarding, null);
        dialog.setContentView(view);

        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Introduction");
        }

        view.findViewById(R.id.btn_go).setOnClickListener(v -> startTeamSelect());
        view.findViewById(R.id.btn_all_teams).setOnClickListener(v -> startFavorites());
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            SettingsManager.setFirstRunDone(getActivity());
            SMApplicationCore.getInstance().trackFBEvent("Introduction Skipped");
            dismiss();
        });
        return dialog;
    }

    private void startTeamSelect() {
        startActivity(new Intent(getActivity(), SMApplicationCore.getInstance().getAppModule().getTeamSelectActivityClass()));
        dismiss();
    }

    private void startFavorites() {
        Intent intent = new Intent(getActivity(), FavoritesActivityV.class);
        intent.putExtra("from_on_boarding", true);
        startActivity(intent);
        dismiss();
    }
}
