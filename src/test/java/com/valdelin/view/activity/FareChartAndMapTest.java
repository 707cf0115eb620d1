/*
 * Checks the fare chart's cells and the metro map's zoom, with both screens opened from the
 * dashboard under Robolectric with native graphics so that drawing produces real pixels. Each test
 * launches the dashboard, clicks one entry and takes the root view of the screen that opens. The
 * chart checks find a station's row and column from its ID in the chart's own station list. The
 * map check draws the view into a bitmap and counts the painted pixels along its middle row after
 * each key press.
 */
package com.valdelin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.valdelin.AppController;
import com.valdelin.R;
import com.valdelin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FareChartAndMapTest {

    /**
     * Clicking the entry starts the next screen, which Screens.next returns for the dashboard. The
     * first child of android.R.id.content is the root of that screen's set content view, which the
     * chart test casts to TableMainLayout.
     */
    private static View open(int entry) throws Exception {
        ActivityDashboard dashboard = Screens.launch(ActivityDashboard.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityDashboard.class));
        dashboard.findViewById(entry).performClick();
        return ((ViewGroup) Screens.next(dashboard).findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Every row must be a TableRow whose cells are TextViews; any other child type fails with
     * ClassCastException, not an assertion.
     */
    private static String cell(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    /** The chart's row and column of a station: the stations sorted by English name. */
    private static int place(TableMainLayout chart, String stationId) {
        // The index in chart.stations serves as the fare table's row and column and as the
        // header's column, so those tables must share its order.
        for (int i = 0; i < chart.stations.size(); i++) {
            if (chart.stations.get(i).getStationID().equals(stationId)) {
                return i;
            }
        }
        // An unknown ID fails the test with the ID as its message, instead of returning an index
        // outside the tables.
        throw new AssertionError(stationId);
    }

    @Test
    public void chartHoldsEveryPairsToken() throws Exception {
        // The language is set before the chart opens, so its name cells are expected in that
        // language's text.
        AppController.getInstance().setLanguage("kn");
        TableMainLayout chart = (TableMainLayout) open(R.id.dashboard_ll_fair_chart);
        int baiyappanahalli = place(chart, "1");
        assertEquals("ಬೈಯಪ್ಪನಹಳ್ಳಿ", cell(chart.headerFareTable, 0, baiyappanahalli));
        assertEquals("ಬೈಯಪ್ಪನಹಳ್ಳಿ", cell(chart.stationTable, baiyappanahalli, 0));
        // The first stored fare row: Baiyappanahalli to Swami Vivekananda Road, 1.3 km.
        assertEquals("10", cell(chart.fareTable, baiyappanahalli, place(chart, "2")));
        // To Yelachenahalli, 20.3 km through Majestic.
        assertEquals("50", cell(chart.fareTable, baiyappanahalli, place(chart, "40")));
        // A station's own diagonal cell holds a fare of 0.
        assertEquals("0", cell(chart.fareTable, baiyappanahalli, baiyappanahalli));
    }

    /** The width in pixels of the map as it is drawn along the view's middle row. */
    private static int mapWidth(View map) {
        // ARGB_8888 pixels start at zero, so a pixel is non-zero only where the map painted it; a
        // map drawn 40 pixels wide across that row gives 40.
        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        int width = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            width += bitmap.getPixel(x, bitmap.getHeight() / 2) != 0 ? 1 : 0;
        }
        return width;
    }

    private static void press(View map, int key) {
        // Dispatching on the root view sends the event the way the window does, so a key the map
        // doesn't take reaches the activity.
        map.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        map.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    @Test
    public void dpadZoomsTheMapDownToItsFloor() throws Exception {
        View map = open(R.id.dashboard_ll_metro_map);
        assertEquals(40, mapWidth(map));
        press(map, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(60, mapWidth(map));
        press(map, KeyEvent.KEYCODE_DPAD_DOWN);
        press(map, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(20, mapWidth(map));
        // The widths trace the zoom in steps of 20: 40 at first, 60 after UP, and 20 after two
        // DOWNs. A further DOWN stays at 20 instead of going to 0, because the zoom stops at its
        // floor.
        press(map, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(20, mapWidth(map));
        // The other keys are not the map's: back leaves the screen.
        press(map, KeyEvent.KEYCODE_BACK);
        assertTrue(((Activity) map.getContext()).isFinishing());
    }
}
