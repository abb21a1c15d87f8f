/*
 * Stores one player profile header as thirteen strings passed in a fixed order; no method changes
 * them after construction, and nothing is parsed or checked, so dob, height and weight stay as the
 * text given.
 */
package com.telrozo.core.data.types;

/**
 * Header block of a player profile (birth date, height, weight, position, country with their
 * labels), keyed by headerID.
 */
public class PlayerProfileHeaderData {
    private String headerId;
    private String type;
    private String dob;
    private String dobLabel;
    private String heightLabel;
    private String weightLabel;
    private String positionLabel;
    private String countryLabel;
    private String height;
    private String weight;
    private String position;
    private String country;
    private String countryId;

    /**
     * Every parameter is a String, so swapped arguments still compile; note that dob is followed
     * directly by its label, while the other four labels all come before height, weight, position
     * and country.
     */
    public PlayerProfileHeaderData(String headerId, String type, String dob, String dobLabel, String heightLabel,
                                   String weightLabel, String positionLabel, String countryLabel, String height,
                                   String weight, String position, String country, String countryId) {
        this.headerId = headerId;
        this.type = type;
        this.dob = dob;
        this.dobLabel = dobLabel;
        this.heightLabel = heightLabel;
        this.weightLabel = weightLabel;
        this.positionLabel = positionLabel;
        this.countryLabel = countryLabel;
        this.height = height;
        this.weight = weight;
        this.position = position;
        this.country = country;
        this.countryId = countryId;
    }
}
