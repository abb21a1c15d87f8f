/*
 * Plain holder for a section title and two string lists, which the FeaturedSeries JSON mapper
 * fills and writes. The setters keep the list references they are given, and the lists may be
 * null.
 */
package com.telrozo.core.data;

import java.util.List;

public class FeaturedSeries {
	private String sectionTitle;
	private List<String> featuredSeries;
	private List<String> regularSeries;

	public String getSectionTitle() {
		return sectionTitle;
	}

	public void setSectionTitle(String sectionTitle) {
		this.sectionTitle = sectionTitle;
	}

	public List<String> getFeaturedSeries() {
		return featuredSeries;
	}

	public void setFeaturedSeries(List<String> featuredSeries) {
		this.featuredSeries = featuredSeries;
	}

	public List<String> getRegularSeries() {
		return regularSeries;
	}

	public void setRegularSeries(List<String> regularSeries) {
		this.regularSeries = regularSeries;
	}
	
}
