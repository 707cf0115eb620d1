/*
 * Reads metro stations from the Station table, in some methods joined with Line, and maps each
 * cursor row to a BeanStation or to a plain name. Every method opens a readable database, walks
 * its cursor, then closes cursor and database, so each call stands alone and returns a new list or
 * bean. The methods that build beans turn a null text column into "-", trim every other value, and
 * read the flag columns through Boolean.parseBoolean. getMetroStationDetailsByID and
 * getStationListBetweenSourceAndDestination also set the line colour, an icon and top and bottom
 * visibility, so the results can be drawn as a route strip whose two ends look different from its
 * middle.
 */
package com.valdelin.model.db_helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;

import com.valdelin.R;
import com.valdelin.model.bean.BeanStation;

import java.util.ArrayList;

public class TblStation extends DBHelper {

    /**
     * Queries are put together from these names and cursor columns are read back by them, so a
     * change here renames both at once; LineName and LineColor belong to the joined Line table,
     * not to Station.
     */
    private String tblName = "Station";
    private String colStationID = "StationID";
    private String colStationName = "StationName";
    private String colLineID = "LineID";
    private String colLatitude = "Latitude";
    private String colLongitude = "Longitude";
    private String colLandlineNo = "LandlineNo";
    private String colMobileNo = "MobileNo";
    private String colSequence = "Sequence";
    private String colIsCrossing = "isCrossing";
    private String colIsActive = "IsActive";
    private String colIsParking = "IsParking";
    private String colLineName = "LineName";
    private String colLineColor = "LineColor";
    private String colAddress = "Address";

    private String colStationNameKannada = "StationNameKannada";

    public TblStation(Context context) {
        super(context);
    }

    /**
     * Returns every station sorted by English name, with all Station fields and the three flags
     * filled in; line name, colours and icon are left unset.
     */
    public ArrayList<BeanStation> getAllMetroStation() {
        ArrayList<BeanStation> lstStation = new ArrayList<BeanStation>();
        SQLiteDatabase db = this.getReadableDatabase();
        // DISTINCT applies to the whole set of selected columns, so only rows identical in every
        // listed column collapse; two rows that differ in any column both appear.
        String selectQuery = "Select DISTINCT " + colStationName + "," + colStationID + "," + colLineID
                + "," + colLatitude + "," + colLongitude + "," + colLandlineNo + "," + colMobileNo + "," + colSequence
                + "," + colAddress + "," + colIsCrossing + "," + colIsActive + "," + colStationNameKannada + "," + colIsParking+" from " + tblName + " ORDER BY " + colStationName;
        Cursor c = db.rawQuery(selectQuery, null);
        // moveToFirst returns false on an empty result, so the do-while body never runs and an
        // empty list is returned.
        if (c.moveToFirst()) {
            do {
                BeanStation objStation = new BeanStation();

                String StationID = c.getString(c.getColumnIndex(colStationID));
                String StationName = c.getString(c.getColumnIndex(colStationName));
                String StationNameKannada = c.getString(c.getColumnIndex(colStationNameKannada));
                String LineID = c.getString(c.getColumnIndex(colLineID));
                String Latitude = c.getString(c.getColumnIndex(colLatitude));
                String Longitude = c.getString(c.getColumnIndex(colLongitude));
                String LandlineNo = c.getString(c.getColumnIndex(colLandlineNo));
                String MobileNo = c.getString(c.getColumnIndex(colMobileNo));
                String Sequence = c.getString(c.getColumnIndex(colSequence));
                String Address = c.getString(c.getColumnIndex(colAddress));
                // Boolean.parseBoolean gives true only for the text "true" in any letter case;
                // "1", "yes" and a null column all give false.
                objStation.setIsCrossing(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsCrossing))));
                objStation.setIsActive(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsActive))));
                objStation.setIsParking(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsParking))));
                // A null column becomes "-" and any other value is trimmed, so callers never get
                // null for these fields.
                objStation.setStationID(StationID != null ? StationID.trim() : "-");
                objStation.setStationName(StationName != null ? StationName.trim() : "-");
                objStation.setStationNameKannada(StationNameKannada != null ? StationNameKannada.trim() : "-");
                objStation.setLineID(LineID != null ? LineID.trim() : "-");
                objStation.setLongitude(Longitude != null ? Longitude.trim() : "-");
                objStation.setLatitude(Latitude != null ? Latitude.trim() : "-");
                objStation.setLandlineNo(LandlineNo != null ? LandlineNo.trim() : "-");
                objStation.setMobileNo(MobileNo != null ? MobileNo.trim() : "-");
                objStation.setSequence(Sequence != null ? Sequence.trim() : "-");
                objStation.setAddress(Address != null ? Address.trim() : "-");
                lstStation.add(objStation);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return lstStation;
    }

    /**
     * Returns the raw English names in whatever order SQLite yields them, with no trimming and no
     * "-" substitution, so a null name is added as null.
     */
    public ArrayList<String> getAllMetroStationName() {
        ArrayList<String> lstStation = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "Select * from " + tblName;
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                String StationName = c.getString(c.getColumnIndex(colStationName));

                lstStation.add(StationName);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return lstStation;
    }

    /**
     * Uses the same row mapping as getAllMetroStation but reads with SELECT * and no DISTINCT, so
     * each stored row appears once, still sorted by English name.
     */
    public ArrayList<BeanStation> getAllMetroStationOrderByStationName() {
        ArrayList<BeanStation> lstStation = new ArrayList<BeanStation>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "Select * from " + tblName + " ORDER BY " + colStationName;
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                BeanStation objStation = new BeanStation();
                String StationID = c.getString(c.getColumnIndex(colStationID));
                String StationName = c.getString(c.getColumnIndex(colStationName));
                String StationNameKannada = c.getString(c.getColumnIndex(colStationNameKannada));
                String LineID = c.getString(c.getColumnIndex(colLineID));
                String Latitude = c.getString(c.getColumnIndex(colLatitude));
                String Longitude = c.getString(c.getColumnIndex(colLongitude));
                String LandlineNo = c.getString(c.getColumnIndex(colLandlineNo));
                String MobileNo = c.getString(c.getColumnIndex(colMobileNo));
                String Sequence = c.getString(c.getColumnIndex(colSequence));
                String Address = c.getString(c.getColumnIndex(colAddress));
                objStation.setIsCrossing(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsCrossing))));
                objStation.setIsActive(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsActive))));
                objStation.setIsParking(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsParking))));
                objStation.setStationID(StationID != null ? StationID.trim() : "-");
                objStation.setStationName(StationName != null ? StationName.trim() : "-");
                objStation.setStationNameKannada(StationNameKannada != null ? StationNameKannada.trim() : "-");
                objStation.setLineID(LineID != null ? LineID.trim() : "-");
                objStation.setLongitude(Longitude != null ? Longitude.trim() : "-");
                objStation.setLatitude(Latitude != null ? Latitude.trim() : "-");
                objStation.setLandlineNo(LandlineNo != null ? LandlineNo.trim() : "-");
                objStation.setMobileNo(MobileNo != null ? MobileNo.trim() : "-");
                objStation.setSequence(Sequence != null ? Sequence.trim() : "-");
                objStation.setAddress(Address != null ? Address.trim() : "-");

                lstStation.add(objStation);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return lstStation;
    }

    /**
     * Loads one station by ID together with its line colour and marks its role on a drawn route.
     * The row equal to SourceStationID gets a square icon with the top connector hidden, the one
     * equal to DestinationStationID a square icon with the bottom hidden, and any other station a
     * round icon with both shown. An unknown ID, or a LineID with no Line row under the INNER
     * JOIN, gives an empty bean.
     */
    public BeanStation getMetroStationDetailsByID(String StationId, int SourceStationID, int DestinationStationID) {
        BeanStation bStation = new BeanStation();
        SQLiteDatabase db = this.getReadableDatabase();
        // Columns carry the table prefix because both Station and Line have LineID; the aliases
        // keep plain names such as LineID and LineName so getColumnIndex finds them.
        String selectQuery = "Select " + tblName + "." + colStationID + "," + tblName + "." + colStationName +
                "," + tblName + "." + colAddress + "," + tblName + "." + colLineID + " AS LineID,"
                + tblName + "." + colIsCrossing + "," + tblName + "." + colIsActive + "," + tblName + "." + colIsParking + "," + tblName + "." + colMobileNo
                + "," + tblName + "." + colLandlineNo + "," + tblName + "." + colSequence + "," + tblName + "." 
                + colStationNameKannada + "," + tblName + "." + colLatitude + "," + tblName + "." + colLongitude
                + ",Line." + colLineName + " AS LineName" + ",Line." + colLineColor + " FROM  " +
                " " + tblName + " INNER JOIN Line on " + tblName + "." + colLineID + "=Line." + colLineID +
                " WHERE " + tblName + "." + colStationID + "=? ";
        // Only the first row is read, which is enough when StationID is unique.
        Cursor c = db.rawQuery(selectQuery, new String[]{StationId});
        if (c.moveToFirst()) {
            String StationID = c.getString(c.getColumnIndex(colStationID));
            String StationName = c.getString(c.getColumnIndex(colStationName));
            String StationNameKannada = c.getString(c.getColumnIndex(colStationNameKannada));
            String LineID = c.getString(c.getColumnIndex(colLineID));
            String Latitude = c.getString(c.getColumnIndex(colLatitude));
            String Longitude = c.getString(c.getColumnIndex(colLongitude));
            String LandlineNo = c.getString(c.getColumnIndex(colLandlineNo));
            String LineColor = c.getString(c.getColumnIndex(colLineColor));
            String MobileNo = c.getString(c.getColumnIndex(colMobileNo));
            String Sequence = c.getString(c.getColumnIndex(colSequence));
            String Address = c.getString(c.getColumnIndex(colAddress));
            bStation.setIsCrossing(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsCrossing))));
            bStation.setIsActive(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsActive))));
            bStation.setIsParking(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsParking))));
            bStation.setStationID(StationID != null ? StationID.trim() : "-");
            bStation.setStationName(StationName != null ? StationName.trim() : "-");
            bStation.setStationNameKannada(StationNameKannada != null ? StationNameKannada.trim() : "-");
            bStation.setLineID(LineID != null ? LineID.trim() : "-");
            bStation.setLongitude(Longitude != null ? Longitude.trim() : "-");
            bStation.setLatitude(Latitude != null ? Latitude.trim() : "-");
            bStation.setLandlineNo(LandlineNo != null ? LandlineNo.trim() : "-");
            bStation.setMobileNo(MobileNo != null ? MobileNo.trim() : "-");
            bStation.setSequence(Sequence != null ? Sequence.trim() : "-");
            bStation.setAddress(Address != null ? Address.trim() : "-");
            /*Set Line Colors*/
            bStation.setTopLineColor(LineColor != null ? Color.parseColor(LineColor) : Color.WHITE);
            bStation.setBottomLineColor(LineColor != null ? Color.parseColor(LineColor) : Color.WHITE);
            // Source is tested first, so a station equal to both IDs is drawn as the source. The
            // source test compares trimmed numbers, so " 5" matches 5. The destination test
            // compares the untrimmed text with the number's decimal form, so "5" matches 5 but
            // "05" does not.
            if (Integer.parseInt(StationID.trim()) == SourceStationID) {
                bStation.setImgResIcon(R.mipmap.ic_square);
                bStation.setTopVisibility(View.INVISIBLE);
                bStation.setBottomVisibility(View.VISIBLE);
            } else if (StationID.equalsIgnoreCase("" + DestinationStationID)) {
                bStation.setImgResIcon(R.mipmap.ic_square);
                bStation.setTopVisibility(View.VISIBLE);
                bStation.setBottomVisibility(View.INVISIBLE);
            } else {
                bStation.setImgResIcon(R.mipmap.ic_round);
                bStation.setTopVisibility(View.VISIBLE);
                bStation.setBottomVisibility(View.VISIBLE);
            }
        }
        c.close();
        db.close();
        return bStation;
    }

    /**
     * Finds a station whose English or Kannada name equals the given text, so a label in either
     * language resolves to the same record. With several matches only the first row is used, and
     * no match gives an empty bean. Line and route display fields are not set.
     */
    public BeanStation getMetroStationDetailsByName(String SourceStationName) {
        BeanStation bStation = new BeanStation();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "Select * from " + tblName + " WHERE " + colStationName + "=? OR "
                + colStationNameKannada + "=?";
        Cursor c = db.rawQuery(selectQuery, new String[]{SourceStationName, SourceStationName});
        if (c.moveToFirst()) {
            String StationID = c.getString(c.getColumnIndex(colStationID));
            String StationName = c.getString(c.getColumnIndex(colStationName));
            String StationNameKannada = c.getString(c.getColumnIndex(colStationNameKannada));
            String LineID = c.getString(c.getColumnIndex(colLineID));
            String Latitude = c.getString(c.getColumnIndex(colLatitude));
            String Longitude = c.getString(c.getColumnIndex(colLongitude));
            String LandlineNo = c.getString(c.getColumnIndex(colLandlineNo));
            String MobileNo = c.getString(c.getColumnIndex(colMobileNo));
            String Sequence = c.getString(c.getColumnIndex(colSequence));
            String Address = c.getString(c.getColumnIndex(colAddress));
            bStation.setIsCrossing(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsCrossing))));
            bStation.setIsActive(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsActive))));
            bStation.setIsParking(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsParking))));
            bStation.setStationID(StationID != null ? StationID.trim() : "-");
            bStation.setStationName(StationName != null ? StationName.trim() : "-");
            bStation.setStationNameKannada(StationNameKannada != null ? StationNameKannada.trim() : "-");
            bStation.setLineID(LineID != null ? LineID.trim() : "-");
            bStation.setLongitude(Longitude != null ? Longitude.trim() : "-");
            bStation.setLatitude(Latitude != null ? Latitude.trim() : "-");
            bStation.setLandlineNo(LandlineNo != null ? LandlineNo.trim() : "-");
            bStation.setMobileNo(MobileNo != null ? MobileNo.trim() : "-");
            bStation.setSequence(Sequence != null ? Sequence.trim() : "-");
            bStation.setAddress(Address != null ? Address.trim() : "-");
        }
        c.close();
        db.close();
        return bStation;
    }

    /**
     * Returns stations whose IDs fall in the closed range between the two given IDs, each with its
     * line name, colour and route-strip settings. BETWEEN needs the lower bound first: BETWEEN 8
     * AND 3 matches nothing. To list 8 down to 3, a caller passes 3 and 8 and asks for DESC.
     */
    public ArrayList<BeanStation> getStationListBetweenSourceAndDestination(String SourceStationID, String DestinationStationID, String sourceDestination) {
        ArrayList<BeanStation> lstStation = new ArrayList<BeanStation>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Only a known sort direction may go into the ORDER BY clause
        String sortOrder = sourceDestination != null && "DESC".equalsIgnoreCase(sourceDestination.trim()) ? "DESC" : "ASC";
        // A station whose LineID has no Line row is dropped by the INNER JOIN, so the list can
        // skip IDs inside the range.
        String selectQuery =
                "Select " + tblName + "." + colStationID + "," +
                        tblName + "." + colStationName + "," +
                        tblName + "." + colAddress + "," +
                        tblName + "." + colLineID + " AS LineID," +
                        tblName + "." + colIsCrossing + "," +
                        tblName + "." + colMobileNo + "," +
                        tblName + "." + colLandlineNo + "," +
                        tblName + "." + colStationNameKannada + "," +
                        tblName + "." + colSequence + "," +
                        tblName + "." + colLatitude + "," +
                        tblName + "." + colLongitude + "," +
                        "Line." + colLineName + " AS LineName" + ",Line." + colLineColor + " FROM  " +
                        " " + tblName + " INNER JOIN Line on " + tblName + "." + colLineID + "=Line." + colLineID +
                        " WHERE " + tblName + "." + colStationID + " BETWEEN ? AND ? ORDER BY " + tblName + "." + colStationID + " " + sortOrder + ";  ";
        // Both IDs are bound as parameters; only the whitelisted sort direction is concatenated
        // into the SQL.
        Cursor c = db.rawQuery(selectQuery, new String[]{SourceStationID, DestinationStationID});
        if (c.moveToFirst()) {
            do {
                BeanStation objStation = new BeanStation();
                String StationID = c.getString(c.getColumnIndex(colStationID));
                String StationName = c.getString(c.getColumnIndex(colStationName));
                String StationNameKannada = c.getString(c.getColumnIndex(colStationNameKannada));
                String LineID = c.getString(c.getColumnIndex(colLineID));
                String LineName = c.getString(c.getColumnIndex(colLineName));
                objStation.setIsCrossing(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsCrossing))));
                String Sequence = c.getString(c.getColumnIndex(colSequence));
                String LineColor = c.getString(c.getColumnIndex(colLineColor));
                String Address = c.getString(c.getColumnIndex(colAddress));
                String Latitude = c.getString(c.getColumnIndex(colLatitude));
                String Longitude = c.getString(c.getColumnIndex(colLongitude));
                String MobileNo = c.getString(c.getColumnIndex(colMobileNo));
                String LandlineNo = c.getString(c.getColumnIndex(colLandlineNo));
                objStation.setIsCrossing(Boolean.parseBoolean(c.getString(c.getColumnIndex(colIsCrossing))));
                objStation.setTopLineColor(LineColor != null ? Color.parseColor(LineColor) : Color.WHITE);
                objStation.setBottomLineColor(LineColor != null ? Color.parseColor(LineColor) : Color.WHITE);

                objStation.setStationID(StationID != null ? StationID.trim() : "-");
                objStation.setStationName(StationName != null ? StationName.trim() : "-");
                objStation.setStationNameKannada(StationNameKannada != null ? StationNameKannada.trim() : "-");
                objStation.setLineID(LineID != null ? LineID.trim() : "-");
                objStation.setLineName(LineName != null ? LineName.trim() : "-");
                objStation.setSequence(Sequence != null ? Sequence.trim() : "-");
                objStation.setAddress(Address != null ? Address.trim() : "-");
                objStation.setMobileNo(MobileNo != null ? MobileNo.trim() : "-");
                objStation.setLandlineNo(LandlineNo != null ? LandlineNo.trim() : "-");
                objStation.setLongitude(Longitude != null ? Longitude.trim() : "-");
                objStation.setLatitude(Latitude != null ? Latitude.trim() : "-");

                /*Set Image in Searching Logo*/
                objStation.setImgResIcon(lstStation.size() == 0 ? R.mipmap.ic_square : R.mipmap.ic_round);
                objStation.setTopVisibility(lstStation.size() == 0 ? View.INVISIBLE : View.VISIBLE);
                objStation.setBottomVisibility(View.VISIBLE);

                // getCount equals size plus one only while the last row is being built, and that
                // row becomes a square with its bottom hidden. With four rows: row 0 is a square
                // with top hidden, rows 1 and 2 are round, and row 3 is a square with bottom
                // hidden. With a single row both branches apply and this one runs last, so the top
                // stays visible and the bottom is hidden.
                if (c.getCount() == (lstStation.size() + 1)) {
                    objStation.setImgResIcon(R.mipmap.ic_square);
                    objStation.setTopVisibility(View.VISIBLE);
                    objStation.setBottomVisibility(View.INVISIBLE);
                }

                lstStation.add(objStation);

            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return lstStation;
    }


    /**
     * Reports whether any Station row has this text as its English or Kannada name, by counting
     * matching rows rather than reading them.
     */
    public boolean isAvailableStation(String searchstation) {

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "Select * from " + tblName + " WHERE " + colStationName + "=? OR " + colStationNameKannada + "=?";
        Cursor c = db.rawQuery(selectQuery, new String[]{searchstation, searchstation});
        // The count is taken before the cursor and database are closed, because it cannot be read
        // afterwards.
        boolean available = c.getCount() > 0;
        c.close();
        db.close();
        return available;

    }
}
