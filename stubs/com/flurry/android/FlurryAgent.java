// Stand-in for the Flurry SDK, which no registry serves: records nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

    private FlurryAgent() {
    }

    public static class Builder {

        public Builder() {
        }

        /**
         * Each with* setter here ignores its argument and returns this, unlike Flurry's builder,
         * which applies the setting to the session that build starts.
         */
        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withContinueSessionMillis(long millis) {
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            return this;
        }

        /** Starts no session. */
        public void build(Context context, String apiKey) {
        }
    }
}
