// Stand-in for the Flurry SDK, which no registry serves: the stand-in FlurryAdNative has no
// assets, so this type only gives the app's code the shape it reads.
package com.flurry.android.ads;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FlurryAdNativeAsset {

    public abstract String getValue();

    public abstract void loadAssetIntoView(TextView view);

    public abstract void loadAssetIntoView(ImageView view);

    public abstract void loadAssetIntoView(ViewGroup view);
}
