package com.valdelin.model.bean;

/**
 * class for the "In between Station Table" Details
 */

public class BeanInBetweenStation {

	/**
	 * These fields are package-private, so classes in this package can set them without the
	 * setters.
	 */
	String seqID;
	String stationList;

	/**
	 * @return the seqID
	 */
	public String getSeqID() {
		return seqID;
	}

	/**
	 * @return the stationList
	 */
	public String getStationList() {
		return stationList;
	}

	/**
	 * @param seqID
	 *            the seqID to set
	 */
	public void setSeqID(String seqID) {
		this.seqID = seqID;
	}

	/**
	 * @param stationList
	 *            the stationList to set
	 */
	public void setStationList(String stationList) {
		this.stationList = stationList;
	}

}
