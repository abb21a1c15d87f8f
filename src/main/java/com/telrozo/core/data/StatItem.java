/*
 * Serializable row of one statistic: a player or team id, plus label-to-value maps for the main
 * and secondary text. Both maps start empty, so addTextValue and addSubTextValue work right after
 * construction. A setter given null replaces a map, and any add after that throws
 * NullPointerException.
 */
package com.telrozo.core.data;

import java.io.Serializable;
import java.util.HashMap;

public class StatItem implements Serializable {

	private Integer playerId;
	private Integer teamId;
	private HashMap<String, String> text = new HashMap<String, String>();
	private HashMap<String, String> subText = new HashMap<String, String>();

	public StatItem() { }

	public StatItem(Integer playerId) {
		this.playerId = playerId;
	}

	/**
	 * Adding the same label twice replaces the earlier value.
	 */
	public void addTextValue(String label, String value) {
		text.put(label, value);
	}

	public void addSubTextValue(String label, String value) {
		subText.put(label, value);
	}

	public Integer getPlayerId() {
		return playerId;
	}

	public HashMap<String, String> getText() {
		return text;
	}

	public HashMap<String, String> getSubText() {
		return subText;
	}

	public void setPlayerId(Integer playerId) {
		this.playerId = playerId;
	}

	public void setText(HashMap<String, String> text) {
		this.text = text;
	}

	public void setSubText(HashMap<String, String> subText) {
		this.subText = subText;
	}

	public Integer getTeamId() {
		return teamId;
	}

	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	/**
	 * playerId comes first. teamId is returned only when playerId is null, and the result is null
	 * when both are null.
	 */
	public Integer getId() {
		return playerId == null ? teamId : playerId;
	}
}
