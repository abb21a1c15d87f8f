// Stand-in for the MoPub SDK, which no registry serves: a configuration that nothing reads.
package com.mopub.common;

public final class SdkConfiguration {

    private SdkConfiguration() {
    }

    public static class Builder {

        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
