/*
 * ImageView that carries a public string image id and a public set flag; the flag starts false and
 * setImageId resets it to false whenever an id is stored.
 */
package com.telrozo.core.versioned.imagemanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

//imageView to store the image id;
public class SMImageView extends ImageView {
    public String imageId = "";
    public boolean set = false;

    public SMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageId(String _imageId) {
        imageId = _imageId;
        set = false;

    }

    public String getImageId() {
        return imageId;
    }

}
