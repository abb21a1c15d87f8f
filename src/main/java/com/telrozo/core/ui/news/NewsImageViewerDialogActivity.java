/*
 * Shows one image full screen, loaded by Picasso from the "imageId" extra with a placeholder shown
 * while it loads. A null or empty extra closes the activity at once.
 */
package com.telrozo.core.ui.news;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.telrozo.core.ui.BaseNoActionBarActivity;
import com.squareup.picasso.Picasso;

import telrozo.cricket.live.R;

public class NewsImageViewerDialogActivity extends BaseNoActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be requested before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sm_news_pinch_to_zoom_image_viewer);

        String imageId = getIntent().getExtras().getString("imageId");
        ImageView imageView = findViewById(R.id.image_view);

        if (imageId != null && !imageId.equals("")) {
            Picasso.with(this).load(imageId)
                    .placeholder(R.drawable.news_twitter_media_placeholder)
                    .into(imageView);

            // The window is made to match its parent in both width and height, and only when there
            // is an image to show.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            finish();
        }
    }
}
