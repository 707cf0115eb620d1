/*
 * Holds one timing row between two stations as strings: an id, the two station ids, a from and to
 * time and a headway. Nothing parses them, so time comparisons or headway arithmetic must convert
 * first.
 */
package com.valdelin.model.bean;

/**
 * class for the Timing Table Details
 */

public class BeanTiming {

	private String timingID;
	private String fromStationID;
	private String toStationID;
	/**
	 * fromTime and toTime compare as text, not as times, unless converted.
	 */
	private String fromTime;
	private String toTime;
	private String headway;

	public String getFromStationID() {
		return fromStationID;
	}

	public String getFromTime() {
		return fromTime;
	}

	public String getHeadway() {
		return headway;
	}

	public String getTimingID() {
		return timingID;
	}

	public String getToStationID() {
		return toStationID;
	}

	public String getToTime() {
		return toTime;
	}

	public void setFromStationID(String fromStationID) {
		this.fromStationID = fromStationID;
	}

	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}

	public void setHeadway(String headway) {
		this.headway = headway;
	}

	public void setTimingID(String timingID) {
		this.timingID = timingID;
	}

	public void setToStationID(String toStationID) {
		this.toStationID = toStationID;
	}

	public void setToTime(String toTime) {
		this.toTime = toTime;
	}

}
