/*
 * Holds an int id and a title, exposed only through getters.
 */
package com.telrozo.core.data;

public class OneStreamGroup {
    private int id;
    private String title;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
