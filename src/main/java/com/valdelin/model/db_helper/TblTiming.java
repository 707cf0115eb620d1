package com.valdelin.model.db_helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valdelin.model.bean.BeanTiming;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Read-only queries over Timing, the day's departures from each terminal. Times are text in the
 * "hh:mm aa" form that FragmentTiming parses.
 */
public class TblTiming extends DBHelper {

    private String tblName = "Timing";
    private String colTimingID = "TimingID";
    private String colFromStationID = "FromStationID";
    private String colToStationID = "ToStationID";
    private String colFromTime = "FromTime";
    private String colToTime = "ToTime";
    private String colHeadway = "Headway";

    public TblTiming(Context context) {
        super(context);
    }

    /**
     * Departures from terminal FromStationID toward ToStationID, in time order. Each from-time is
     * moved later by Duration minutes, the run from the terminal to the passenger's station; a
     * null Duration, as when the passenger boards at the terminal, moves nothing.
     */
    public ArrayList<BeanTiming> getMetroTiming(String FromStationID, String ToStationID, String Duration) {
        ArrayList<BeanTiming> lstTiming = new ArrayList<>();
        long runMillis = Duration != null ? Long.parseLong(Duration.trim()) * 60000 : 0;
        DateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from " + tblName + " where " + colFromStationID + "=? AND "
                + colToStationID + "=? ORDER BY " + colTimingID;
        Cursor c = db.rawQuery(selectQuery, new String[]{FromStationID, ToStationID});
        while (c.moveToNext()) {
            BeanTiming bTiming = new BeanTiming();
            String FromTime = c.getString(c.getColumnIndex(colFromTime));
            try {
                FromTime = sdf.format(sdf.parse(FromTime).getTime() + runMillis);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            bTiming.setTimingID(c.getString(c.getColumnIndex(colTimingID)));
            bTiming.setFromStationID(c.getString(c.getColumnIndex(colFromStationID)));
            bTiming.setToStationID(c.getString(c.getColumnIndex(colToStationID)));
            bTiming.setFromTime(FromTime);
            bTiming.setToTime(c.getString(c.getColumnIndex(colToTime)));
            bTiming.setHeadway(c.getString(c.getColumnIndex(colHeadway)));
            lstTiming.add(bTiming);
        }
        c.close();
        db.close();
        return lstTiming;
    }
}
