/*
 * Holds one route between two stations as plain strings: identifiers, the stations in between,
 * distance, duration, names in two languages and several tokens. Being Serializable lets an
 * instance be passed whole through Java serialization, for example as a Bundle extra. Values come
 * back exactly as set, with no parsing or checks.
 */
package com.valdelin.model.bean;

import java.io.Serializable;

/**
 * class for the Route Table Details
 */

public class BeanRoute implements Serializable {

	/**
	 * Every field, numeric-looking ones included, is a String that stays null until its setter
	 * runs.
	 */
	private String token;
	private String fareID;
	private String fromStationID;
	private String toStationID;
	/**
	 * Kept as one string; nothing here splits or parses it, so callers must do that themselves.
	 */
	private String inBetweenStationList;
	/**
	 * Distance and duration are strings, so any sum or comparison needs parsing first; compared as
	 * text, "10" sorts before "9".
	 */
	private String distance;
	private String duration;
	/**
	 * Each name has a Kannada counterpart in its own field; the two are set independently, so one
	 * can be null while the other is set.
	 */
	private String fromStationName;
	private String fromStationNameKannada;
	private String toStationName;
	private String toStationNameKannada;
	private String groupToken;
	private String remarks;
	private String varshikToken;

	public String getDistance() {
		return distance;
	}

	public String getDuration() {
		return duration;
	}

	public String getFareID() {
		return fareID;
	}

	public String getFromStationID() {
		return fromStationID;
	}

	public String getFromStationName() {
		return fromStationName;
	}

	public String getFromStationNameKannada() {
		return fromStationNameKannada;
	}

	public String getGroupToken() {
		return groupToken;
	}

	public String getInBetweenStationList() {
		return inBetweenStationList;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getToStationID() {
		return toStationID;
	}

	public String getToStationName() {
		return toStationName;
	}

	public String getToStationNameKannada() {
		return toStationNameKannada;
	}

	public String getToken() {
		return token;
	}

	public String getVarshikToken() {
		return varshikToken;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setFareID(String fareID) {
		this.fareID = fareID;
	}

	public void setFromStationID(String fromStationID) {
		this.fromStationID = fromStationID;
	}

	public void setFromStationName(String fromStationName) {
		this.fromStationName = fromStationName;
	}

	public void setFromStationNameKannada(String fromStationNameKannada) {
		this.fromStationNameKannada = fromStationNameKannada;
	}

	public void setGroupToken(String groupToken) {
		this.groupToken = groupToken;
	}

	public void setInBetweenStationList(String inBetweenStationList) {
		this.inBetweenStationList = inBetweenStationList;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setToStationID(String toStationID) {
		this.toStationID = toStationID;
	}

	public void setToStationName(String toStationName) {
		this.toStationName = toStationName;
	}

	public void setToStationNameKannada(String toStationNameKannada) {
		this.toStationNameKannada = toStationNameKannada;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setVarshikToken(String varshikToken) {
		this.varshikToken = varshikToken;
	}

}
