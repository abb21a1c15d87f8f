/*
 * Shows a bottom sheet that asks whether to open a URL passed in through newInstance's arguments.
 * Open tracks the screen, fires an ACTION_VIEW intent for the URL and dismisses the sheet. Cancel
 * only dismisses it.
 */
package com.telrozo.core.ui.onboard;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telrozo.core.SMApplicationCore;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class WebLinkBottomSheet extends BottomSheetDialogFragment {

    /**
     * Argument key shared by newInstance and startLink for the URL.
     */
    private static final String KEY_REMOTE_ITEM_URL = "remote_item_url";

    @BindView(R.id.txt_open)
    View txtOpen;
    @BindView(R.id.txt_cancel)
    View txtCancel;

    public static WebLinkBottomSheet newInstance(String item) {
        Bundle args = new Bundle();
        args.putString(KEY_REMOTE_ITEM_URL, item);

        WebLinkBottomSheet sheet = new WebLinkBottomSheet();
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The parent creates the BottomSheetDialog; the content is inflated without a parent and
        // bound before the click listeners are attached.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_web_link, null);
        dialog.setContentView(contentView);

        ButterKnife.bind(this, contentView);

        txtOpen.setOnClickListener(v -> startLink(v));
        txtCancel.setOnClickListener(v -> dismiss());

        return dialog;
    }

    private void startLink(View v) {
        try {

            SMApplicationCore.getInstance().trackScreen("News Web View");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "News Web View");

            String url = getArguments().getString(KEY_REMOTE_ITEM_URL);
            // A null or empty URL launches nothing, but the tracking calls above have already run
            // and the sheet still closes.
            if (!TextUtils.isEmpty(url)) {
                final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                v.getContext().startActivity(i);
            }
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "Can't start activity");
        } finally {
            // Dismisses the sheet in every case: after a launch, an empty URL or a failed start.
            dismiss();
        }
    }
}
