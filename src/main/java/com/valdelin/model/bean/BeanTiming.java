package com.valdelin.model.bean;

/**
 * class for the Timing Table Details
 */

public class BeanTiming {

	private String timingID;
	private String fromStationID;
	private String toStationID;
	private String fromTime;
	/**
	 * The field TtoTime is reached through getTtoTime and setTtoTime; renaming one alone breaks
	 * callers that use the other.
	 */
	private String TtoTime;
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

	public String getTtoTime() {
		return TtoTime;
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

	public void setTtoTime(String ttoTime) {
		TtoTime = ttoTime;
	}

}
