// Stand-in for the Facebook Audience Network SDK, which the app cannot use from a registry: the
// error the stand-in ads report when they load nothing.
package com.facebook.ads;

public class AdError {

    /** The "no fill" code the stand-in ads report. */
    static final int NO_FILL_ERROR_CODE = 1001;

    static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No fill (Audience Network stand-in)");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
