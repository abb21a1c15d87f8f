/*
 * Shows a bottom sheet asking the user to review the app. The dialog inflates its layout, binds
 * the buttons and fetches Firebase Remote Config. Once the fetch finishes, whether or not it
 * succeeded, setupView fills the image, heading, subheading and button labels from config values.
 * The go button dismisses the sheet and opens the store page, the close button only dismisses it,
 * and both log an event labelled with the button's current text.
 */
package com.telrozo.core.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.util.ImageUtils;
import com.squareup.picasso.Picasso;

import telrozo.cricket.live.R;

public class ReviewBottomSheet extends BottomSheetDialogFragment {
    private BottomSheetBehavior behavior;
    private FirebaseRemoteConfig remoteConfig;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.review_top_image)
    AppCompatImageView reviewImageView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.bottom_sheet_review, null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);

        remoteConfig = SMApplicationCore.getInstance().getFirebaseRemoteConfig();
        // Cache expiry is given in seconds: 3,600,000 ms converts to 3600, so values fetched
        // within the last hour may be reused instead of fetched again.
        remoteConfig.fetch(TimeUnit.MILLISECONDS.toSeconds(3600000))
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // After config data is successfully fetched, it must be activated before newly fetched
                            // values are returned.
                            remoteConfig.activateFetched();
                        }
                        // Runs on failure too, in which case the view shows whatever values were
                        // already active.
                        setupView(view);
                    }
                });

        btnClose.setOnClickListener(v -> {
            dismiss();
            // setupView sets this label from remote config, so the tracked value is whatever text
            // the button shows at the time of the click.
            SMApplicationCore.getInstance().trackFBEvent("Review Selection", "Review Option Selected", btnClose.getText().toString());
        });

        btnGo.setOnClickListener(v -> {
            startReview();
            SMApplicationCore.getInstance().trackFBEvent("Review Selection", "Review Option Selected", btnGo.getText().toString());
        });


        // Needs setContentView to have run first, because the behaviour is read from the container
        // that now holds view.
        behavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }

    private void setupView(View view) {
        // The fetch callback can arrive after the fragment is detached, when getActivity returns
        // null, and the image is then skipped.
        if (getActivity() != null) {
            // Loads the configured image in its 72x72 variant and shows a bundled drawable if
            // loading fails.
            Picasso.with(getActivity())
                    .load(ImageUtils.createVersionedImageUrl(getActivity(), remoteConfig.getString("review_top_image"), "72x72"))
                    .error(R.drawable.android_raiting_ic_five_stars)
                    .into(reviewImageView);
        }

        // headingText is a format string whose placeholder receives the app name.
        // R.string.app_name is used when the remote_config_app_name resource is empty.
        String headingText = remoteConfig.getString("review_heading_text");
        // getResources and getString throw IllegalStateException when the fragment is no longer
        // attached, and the heading then falls back to fixed text.
        try {
            String appName = getResources().getString(R.string.remote_config_app_name);
            ((TextView) view.findViewById(R.id.txt_welcome_heading)).setText(
                    String.format(headingText, TextUtils.isEmpty(appName) ? getString(R.string.app_name) : appName));
        } catch (IllegalStateException ex) {
            ((TextView) view.findViewById(R.id.txt_welcome_heading)).setText("Enjoying our App?");
        }
        ((TextView) view.findViewById(R.id.txt_welcome_subheading)).setText(remoteConfig.getString("review_subheading_text"));
        ((Button) view.findViewById(R.id.btn_go)).setText(remoteConfig.getString("review_right_button_text"));
        ((Button) view.findViewById(R.id.btn_close)).setText(remoteConfig.getString("review_left_button_text"));

    }

    /**
     * The URL is the play_store_url format string filled with the fixed package name. getResources
     * here requires the fragment to still be attached.
     */
    private void startReview() {
        dismiss();
        String packageName = "telrozo.cricket.live";
        String uri = getResources().getString(R.string.play_store_url, packageName);
        startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

}
