package com.valdelin.model.db_helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valdelin.model.bean.BeanStation;
import com.valdelin.model.bean.BeanTiming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/** The shipped database read through the app's own tables. */
@RunWith(RobolectricTestRunner.class)
public class MetroDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stationsRouteFareAndTimingsComeFromTheShippedDatabase() {
        ArrayList<BeanStation> stations = new TblStation(context).getAllMetroStation();
        assertEquals(40, stations.size());
        for (int i = 1; i < stations.size(); i++) {
            assertTrue(stations.get(i - 1).getStationName().compareTo(stations.get(i).getStationName()) < 0);
        }

        // Trinity to Mysore Road: 17.0 - 4.6 km along the purple line.
        TblRouteDetails routes = new TblRouteDetails(context);
        assertEquals("12.4", routes.getRouteDetails("5", "17").getDistance());
        assertEquals("40", routes.getRouteDetails("5", "17").getToken());

        // Trinity is 9 minutes from Baiyappanahalli, so the 05:00 AM departure passes it at 05:09 AM.
        String run = routes.getRouteDetails("1", "5").getDuration();
        ArrayList<BeanTiming> timings = new TblTiming(context).getMetroTiming("1", "17", run);
        assertEquals("9", run);
        assertEquals("05:09 AM", timings.get(0).getFromTime());
        assertEquals("11:09 PM", timings.get(timings.size() - 1).getFromTime());
    }

    @Test
    public void timingsAreInTimeOrderAndUnshiftedAtTheTerminal() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa", Locale.US);
        for (String[] terminals : new String[][]{{"1", "17"}, {"17", "1"}, {"18", "40"}, {"40", "18"}}) {
            ArrayList<BeanTiming> timings = new TblTiming(context).getMetroTiming(terminals[0], terminals[1], null);
            assertEquals("05:00 AM", timings.get(0).getFromTime());
            for (int i = 1; i < timings.size(); i++) {
                assertTrue(format.parse(timings.get(i - 1).getFromTime()).before(format.parse(timings.get(i).getFromTime())));
            }
        }
    }

    @Test
    public void crossLineFaresAddBothLegsThroughMajestic() {
        TblRouteDetails routes = new TblRouteDetails(context);
        // Baiyappanahalli to Majestic 9.3 km, Majestic to Yelachenahalli 11.0 km.
        assertEquals("20.3", routes.getRouteDetails("1", "40").getDistance());
        assertEquals("20.3", routes.getRouteDetails("40", "1").getDistance());
        assertEquals("11", routes.getRouteDetails("10", "40").getDistance());
        // Every ordered pair of distinct stations has a fare.
        String[][] fares = routes.getFareDetails();
        for (int from = 1; from <= 40; from++) {
            for (int to = 1; to <= 40; to++) {
                assertEquals(from + "-" + to, from == to, fares[from][to] == null);
            }
        }
    }

    @Test
    public void sequencesBetweenStations() {
        TblRouteDetails routes = new TblRouteDetails(context);
        // FragmentRoute asks with the destination first.
        assertEquals(1, routes.getAllStationListBetween("17", "3").size());
        assertEquals(1, routes.getAllStationListBetween("40", "20").size());
        assertEquals(2, routes.getAllStationListBetween("40", "3").size());
        // Ending at Majestic: both lines, so the route walks to the interchange on the source's line.
        assertEquals(2, routes.getAllStationListBetween("10", "3").size());
        // Starting at Majestic: only the destination's line.
        assertEquals(1, routes.getAllStationListBetween("40", "10").size());
        assertEquals("-18-19-20-21-22-23-24-25-26-27-28-29-30-10-31-32-33-34-35-36-37-38-39-40-",
                routes.getAllStationListBetween("40", "10").get(0).getStationList());
    }
}
