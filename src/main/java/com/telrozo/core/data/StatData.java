/*
 * Serializable holder for one statistic: a key, a title and an ordered list of integer ids that
 * belong either to players or to teams. The JSON mapper fills it through the setters, and getItems
 * returns whichever list is set.
 */
package com.telrozo.core.data;

import com.telrozo.core.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StatData implements Serializable {

	/**
	 * This is set only by the four-argument constructor. It has no setter and the JSON mapper
	 * never sets it.
	 */
	private boolean isTeamData;

	private String key;

	private String title;

	private List<Integer> players;

	private List<Integer> teams;

	public StatData() { }

	public StatData(String key, String title, List<Integer> players) {
		this(key, title, players, false);
	}

	public StatData(String key, String title, List<Integer> players, boolean isTeamData) {
		this.key = key;
		this.title = title;
		this.players = players;
		this.isTeamData = isTeamData;
	}

	public boolean isTeamData() {
		return isTeamData;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPlayers(ArrayList<Integer> players) {
		this.players = players;
	}

	public String getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}

	public List<Integer> getPlayers() {
		return players;
	}

	public List<Integer> getTeams() {
		return teams;
	}

	public void setTeams(List<Integer> teams) {
		this.teams = teams;
	}

	/**
	 * This depends only on the teams list, not on isTeamData.
	 */
	public boolean isTeams() {
		return !Utils.isEmpty(teams);
	}

	public List<Integer> getItems() {
		// A non-null players list wins even when it is empty, and in that case a filled teams list
		// is not returned.
		return this.players == null ? this.teams : this.players;
	}
}
