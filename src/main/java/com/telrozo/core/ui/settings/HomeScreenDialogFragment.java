/*
 * Lets the user pick the start screen from a bottom sheet. createInstance attaches the optional
 * arguments. onCreateDialog inflates the sheet, labels its two entries and wires each to
 * onSelected. The choice is passed on only through the default EventBus, so it takes effect only
 * if a subscriber to HomeScreenTypeSelectedEvent is registered.
 */
package com.telrozo.core.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telrozo.core.event.HomeScreenTypeSelectedEvent;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

/**
 * Bottom sheet offering the home screens. A tap posts a HomeScreenTypeSelectedEvent and closes
 * the sheet. With the "from_cricket_settings" argument the news entry is labelled as the hub.
 */
public class HomeScreenDialogFragment extends BottomSheetDialogFragment {

    public static HomeScreenDialogFragment createInstance(Bundle args) {
        HomeScreenDialogFragment dialog = new HomeScreenDialogFragment();
        // With null args the fragment has no arguments, so isFromCricketSettings returns false and
        // the entry reads "news".
        if (args != null) {
            dialog.setArguments(args);
        }
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated with no parent; setContentView below attaches the view to the sheet.
        View view = View.inflate(getContext(), R.layout.bottom_sheet_home_screen, null);

        TextView txtNews = view.findViewById(R.id.txt_home_screen_news);
        TextView txtFixture = view.findViewById(R.id.txt_home_screen_fixture);

        txtNews.setText(isFromCricketSettings() ? R.string.hub : R.string.news);
        txtFixture.setText(R.string.screen_type_fixture);

        txtNews.setOnClickListener(v -> onSelected(HomeScreenType.NEWS));
        txtFixture.setOnClickListener(v -> onSelected(HomeScreenType.FIXTURE));

        dialog.setContentView(view);
        return dialog;
    }

    private boolean isFromCricketSettings() {
        // A missing bundle and a missing key both give false.
        return getArguments() != null && getArguments().getBoolean("from_cricket_settings", false);
    }

    private void onSelected(HomeScreenType screenType) {
        // Posted before dismiss, so the event is sent even though the sheet then closes.
        EventBus.getDefault().post(new HomeScreenTypeSelectedEvent(screenType));
        dismiss();
    }
}
