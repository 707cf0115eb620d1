/*
 * Reads fare and route data from the prepackaged database: route sequences that pass through given
 * stations, a grid of fare tokens, and one fare record joined with both station names. Each method
 * opens a readable database, drains one cursor into a new result and closes both before returning,
 * so calls share no state and may run in any order. In the route bean a null text column becomes
 * "-", and a pair with no fare row gives an empty bean rather than null.
 */
package com.valdelin.model.db_helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valdelin.controller.utility.LogD;
import com.valdelin.model.bean.BeanInBetweenStation;
import com.valdelin.model.bean.BeanRoute;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TblRouteDetails extends DBHelper {

    /**
     * The FareDetails table and its column names are used to build getFareDetails' query and to
     * read cursor columns back; getRouteDetails writes the same names as literals in its SQL, so a
     * rename must change both places.
     */
    private String tblName = "FareDetails";
    private String colFareID = "FareID";
    private String colFromStationID = "FromStationID";
    private String colToStationID = "ToStationID";
    private String colToken = "Token";
    private String colVarshikToken = "VarshikToken";
    private String colGroupToken = "GroupToken";
    private String colDistance = "Distance";
    private String colDuration = "Duration";
    private String colInBetweenStationList = "InBetweenStationList";
    private String colRemarks = "Remarks";

    public TblRouteDetails(Context context) {
        super(context);
    }

    /**
     * Returns SequnceDetails rows whose hyphen-delimited stationlist mentions the requested
     * stations, each as sequence ID plus the raw list text; DISTINCT collapses identical rows, and
     * no match gives an empty list.
     */
    public ArrayList<BeanInBetweenStation> getAllStationListBetween(String StationIDSource, String StationIDDestination) {
        ArrayList<BeanInBetweenStation> lst = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = null;
        // When either trimmed ID is "10", the second query binds the source ID to both patterns,
        // so its AND reduces to "the list contains the source"; otherwise a row qualifies if it
        // contains either station.
        if (!StationIDSource.trim().equalsIgnoreCase("10") && !StationIDDestination.trim().equalsIgnoreCase("10")) {
            // Wrapping the ID in hyphens matches whole IDs only: with source "3" and destination
            // "7" the patterns are "%-7-%" and "%-3-%", so "-1-3-5-" matches but "-13-" does not.
            cur = db.rawQuery("select distinct * from SequnceDetails where stationlist like ? or stationlist like ?",
                    new String[]{"%-" + StationIDDestination + "-%", "%-" + StationIDSource + "-%"});
        } else {
            cur = db.rawQuery("select distinct * from SequnceDetails where stationlist like ? and stationlist like ?",
                    new String[]{"%-" + StationIDSource + "-%", "%-" + StationIDSource + "-%"});

        }
        LogD.d("Forloop-cur_size", "" + cur.getCount());
        while (cur.moveToNext()) {
            BeanInBetweenStation objBean = new BeanInBetweenStation();
            objBean.setSeqID(cur.getString(cur.getColumnIndex("SeqID")));
            objBean.setStationList(cur.getString(cur.getColumnIndex("StationLIst")));
            lst.add(objBean);
        }
        cur.close();
        db.close();
        return lst;
    }

    /**
     * Builds a lookup grid in which fareChart[from][to] holds the Token of the FareDetails row for
     * that station pair; pairs without a row stay null.
     */
    public String[][] getFareDetails() {
        // The fixed 41 by 41 size means station IDs must lie in 0..40: a larger ID throws
        // ArrayIndexOutOfBoundsException, and non-numeric ID text makes parseInt throw
        // NumberFormatException.
        String[][] fareChart = new String[41][41];
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select  * from " + tblName;
        Cursor c = db.rawQuery(selectQuery, null);
        Log.d("CursorCount", c.getCount() + "\n" + selectQuery);
        while (c.moveToNext()) {

            String token = c.getString(c.getColumnIndex(colToken));
            int fromStationID = Integer.parseInt(c.getString(c.getColumnIndex(colFromStationID)));
            int toStationID = Integer.parseInt(c.getString(c.getColumnIndex(colToStationID)));
            // If two rows share a pair, the later row read overwrites the earlier token.
            fareChart[fromStationID][toStationID] = token;
        }
        db.close();
        c.close();
        return fareChart;
    }

    /**
     * Looks up the fare row for one directed pair and joins Station twice, as fromstation and
     * tostation, to add English and Kannada names for each end. Only the first matching row is
     * used. If there is none, or either ID has no Station row so the INNER JOINs drop it, the new
     * bean comes back unfilled.
     */
    public BeanRoute getRouteDetails(String SourceID, String DestinationID) {
        BeanRoute bFare = new BeanRoute();
        SQLiteDatabase db = this.getReadableDatabase();
        Log.d("StationIDIN", SourceID + "=" + DestinationID);
        String selectQuery = "select  " +
                "FareDetails.FareID," +
                "FareDetails.FromStationID," +
                "FareDetails.ToStationID," +
                "FareDetails.Token," +
                "FareDetails.VarshikToken," +
                "    FareDetails.GroupToken," +
                "    FareDetails.Distance," +
                "    FareDetails.Duration," +
                "    FareDetails.InBetweenStationList," +
                "    FareDetails.Remarks," +
                " fromstation.StationName AS FromStationName," +
                "fromstation.StationNameKannada AS FromStationNameKannada," +
                "tostation.StationNameKannada AS ToStationNameKannada," +
                "tostation.StationName AS ToStationName " +
                "from FareDetails INNER JOIN Station AS fromstation ON FareDetails.FromStationID=fromstation.StationID " +
                "INNER JOIN Station AS tostation ON FareDetails.ToStationID=tostation.StationID " +
                "  where FromStationID=? AND ToStationID=?;";
        Cursor c = db.rawQuery(selectQuery, new String[]{SourceID, DestinationID});
        Log.d("CursorCount", c.getCount() + "\n" + selectQuery);
        if (c.moveToFirst()) {
            double distance;
            String FareID = c.getString(c.getColumnIndex(colFareID));
            String FromStationID = c.getString(c.getColumnIndex(colFromStationID));
            String FromStationName = c.getString(c.getColumnIndex("FromStationName"));
            String FromStationNameKannada = c.getString(c.getColumnIndex("FromStationNameKannada"));
            String ToStationID = c.getString(c.getColumnIndex(colToStationID));
            String ToStationName = c.getString(c.getColumnIndex("ToStationName"));
            String ToStationNameKannada = c.getString(c.getColumnIndex("ToStationNameKannada"));
            String Token = c.getString(c.getColumnIndex(colToken));
            String VarshikToken = c.getString(c.getColumnIndex(colVarshikToken));
            String GroupToken = c.getString(c.getColumnIndex(colGroupToken));
            String Distance = c.getString(c.getColumnIndex(colDistance));
            String Duration = c.getString(c.getColumnIndex(colDuration));
            String InBetweenStationList = c.getString(c.getColumnIndex(colInBetweenStationList));
            String Remarks = c.getString(c.getColumnIndex(colRemarks));

            // Distance must be numeric text, since parseDouble throws on null or other text. The
            // "##.##" pattern keeps at most two decimals and drops trailing zeros, so 7.126
            // becomes "7.13" and 3.0 becomes "3".
            distance = Double.parseDouble(Distance);
            DecimalFormat df = new DecimalFormat("##.##");
            String distanceText = df.format(distance);

            bFare.setFareID(FareID != null ? FareID.trim() : "-");
            bFare.setFromStationID(FromStationID != null ? FromStationID.trim() : "-");
            bFare.setFromStationName(FromStationName != null ? FromStationName.trim() : "-");
            bFare.setFromStationNameKannada(FromStationNameKannada != null ? FromStationNameKannada.trim() : "-");
            bFare.setToStationID(ToStationID != null ? ToStationID.trim() : "-");
            bFare.setToStationName(ToStationName != null ? ToStationName.trim() : "-");
            bFare.setToStationNameKannada(ToStationNameKannada != null ? ToStationNameKannada.trim() : "-");
            bFare.setToken(Token != null ? Token.trim() : "-");
            bFare.setVarshikToken(VarshikToken != null ? VarshikToken.trim() : "-");
            bFare.setGroupToken(GroupToken != null ? GroupToken.trim() : "-");
            bFare.setDistance(distanceText != null ? distanceText.trim() : "-");
            bFare.setDuration(Duration != null ? Duration.trim() : "-");
            bFare.setInBetweenStationList(InBetweenStationList != null ? InBetweenStationList.trim() : "-");
            bFare.setRemarks(Remarks != null ? Remarks.trim() : "-");
        }
        c.close();
        db.close();
        return bFare;
    }
}
