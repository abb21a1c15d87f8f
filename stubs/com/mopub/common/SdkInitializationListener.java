// Stand-in for the MoPub SDK, which no registry serves.
package com.mopub.common;

public interface SdkInitializationListener {

    void onInitializationFinished();
}
