/*
 * Holds a number and a text label as strings. The constructor casts each Object argument, so a
 * non-String argument throws ClassCastException, while null passes.
 */
package com.telrozo.core.data;

import java.io.Serializable;

public class KpiRow implements Serializable {
    private String number;
    private String text;

    public KpiRow(Object number, Object text) {
        this.number = (String) number;
        this.text = (String) text;
    }

    public String getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }
}
