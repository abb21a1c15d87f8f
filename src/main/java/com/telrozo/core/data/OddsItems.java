package com.telrozo.core.data;

/**
 * An odds slip of a match and the name of the section it is placed after.
 */
public class OddsItems {

    private String after;

    private OddsMatchSlip oddsMatchSlipItem;

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public OddsMatchSlip getOddsMatchSlipItem() {
        return oddsMatchSlipItem;
    }

    public void setOddsMatchSlipItem(OddsMatchSlip oddsMatchSlipItem) {
        this.oddsMatchSlipItem = oddsMatchSlipItem;
    }
}
