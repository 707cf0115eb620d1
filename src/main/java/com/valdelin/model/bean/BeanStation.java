/*
 * Carries one station's stored details alongside per-item display values: a crossing flag, top and
 * bottom visibility and line-colour ints, and an icon int. Fields are public and also have getters
 * and setters, so both routes reach the same data. Each of the three booleans has two setters that
 * write the same field.
 */
package com.valdelin.model.bean;

import java.io.Serializable;

/**
 * class for the Station Table Details
 */

public class BeanStation implements Serializable {

	/**
	 * The field and the isCrossing() getter share a name, which Java allows; setCrossing and
	 * setIsCrossing both write it.
	 */
	public boolean isCrossing;
	/**
	 * The four ints default to 0 until their setters run.
	 */
	public int topVisibility;
	public int bottomVisibility;
	public int topLineColor;
	public int bottomLineColor;
	public int imgResIcon;
	/**
	 * Stored columns are Strings, including Sequence, Latitude and Longitude, so ordering or
	 * coordinate use needs parsing; as text "10" sorts before "2".
	 */
	public String StationID;
	public String LineID;
	public String StationName;
	public String StationNameKannada;
	public String Sequence;
	public String Latitude;
	public String Longitude;
	public String Address;
	/**
	 * Defaults to false; setParking and setIsParking both write it.
	 */
	public boolean IsParking;
	public String LandlineNo;
	public String MobileNo;
	/**
	 * Defaults to false; setActive and setIsActive both write it, and isActive() reads it.
	 */
	public boolean IsActive;
	/**
	 * LineName is stored beside LineID, so the two can disagree if set separately.
	 */
	public String LineName;

	public String getAddress() {
		return Address;
	}

	public int getBottomLineColor() {
		return bottomLineColor;
	}

	public int getBottomVisibility() {
		return bottomVisibility;
	}

	public int getImgResIcon() {
		return imgResIcon;
	}

	public String getLandlineNo() {
		return LandlineNo;
	}

	public String getLatitude() {
		return Latitude;
	}

	public String getLineID() {
		return LineID;
	}

	public String getLineName() {
		return LineName;
	}

	public String getLongitude() {
		return Longitude;
	}

	public String getMobileNo() {
		return MobileNo;
	}

	public String getSequence() {
		return Sequence;
	}

	public String getStationID() {
		return StationID;
	}

	public String getStationName() {
		return StationName;
	}

	public String getStationNameKannada() {
		return StationNameKannada;
	}

	public int getTopLineColor() {
		return topLineColor;
	}

	public int getTopVisibility() {
		return topVisibility;
	}

	public boolean isActive() {
		return IsActive;
	}

	public boolean isCrossing() {
		return isCrossing;
	}

	public boolean isParking() {
		return IsParking;
	}

	/**
	 * Same effect as setIsActive below.
	 */
	public void setActive(boolean active) {
		IsActive = active;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setBottomLineColor(int bottomLineColor) {
		this.bottomLineColor = bottomLineColor;
	}

	public void setBottomVisibility(int bottomVisibility) {
		this.bottomVisibility = bottomVisibility;
	}

	public void setCrossing(boolean isCrossing) {
		this.isCrossing = isCrossing;
	}

	public void setImgResIcon(int imgResIcon) {
		this.imgResIcon = imgResIcon;
	}

	public void setIsActive(boolean isActive) {
		IsActive = isActive;
	}

	public void setIsCrossing(boolean isCrossing) {
		this.isCrossing = isCrossing;
	}

	public void setIsParking(boolean isParking) {
		IsParking = isParking;
	}

	public void setLandlineNo(String landlineNo) {
		LandlineNo = landlineNo;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public void setLineID(String lineID) {
		LineID = lineID;
	}

	public void setLineName(String lineName) {
		LineName = lineName;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}

	public void setParking(boolean parking) {
		IsParking = parking;
	}

	public void setSequence(String sequence) {
		Sequence = sequence;
	}

	public void setStationID(String stationID) {
		StationID = stationID;
	}

	public void setStationName(String stationName) {
		StationName = stationName;
	}

	public void setStationNameKannada(String stationNameKannada) {
		StationNameKannada = stationNameKannada;
	}

	public void setTopLineColor(int topLineColor) {
		this.topLineColor = topLineColor;
	}

	public void setTopVisibility(int topVisibility) {
		this.topVisibility = topVisibility;
	}

}
