/*
 * Holds app-wide values: the database file name and version, contact details, and the message text
 * shared when referring the app.
 */
package com.valdelin.controller.utility;

public class Constant {

	// App DataBase
	public static String DBName = "banglor_metro3.db";
	/**
	 * DBName and DBVersion are static but not final, so any code can reassign them.
	 */
	public static int DBVersion = 3;

	// App Details
	public static final String ASWDCEmailAddress = "contact@metroapp.example";
	public static final String AdminMobileNo = "+91-0000000000";

    //Referral Link Details
	public static final String AppPlayStoreLink = "BMRCL – Bengaluru Metro" +
			"(Namma Metro) is a must have app for daily Bangalore commuter. By" +
			" using this application you can find the \n" +
			"» Schedule of Metro train" + "\n" +
			"» Fare Chart" + " \n" +
			"» Station Details" + "\n\n" +
			"Use the below link to get it on your phone. \n" +
			"iPhone: http://links.example/iapp and " + "\n" +
			"Android: http://links.example/aapp";
}
