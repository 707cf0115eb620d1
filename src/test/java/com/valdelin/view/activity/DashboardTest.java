/*
 * Robolectric tests of the launcher. One test clicks each tile and menu item and checks which
 * activity or dialog appears; the other saves a language twice and checks the station list that
 * follows. Screens.launch builds the dashboard from the package's launch intent. Every click that
 * starts a screen is followed at once by startedBy, which takes the next intent from the shadow's
 * queue, so clicks and checks must stay paired in order.
 */
package com.valdelin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelin.AppController;
import com.valdelin.R;
import com.valdelin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private static ActivityDashboard start() {
        return Screens.launch(ActivityDashboard.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    private static String startedBy(ActivityDashboard dashboard) {
        return shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void entriesAndMenuOpenTheirScreens() {
        ActivityDashboard dashboard = start();
        dashboard.findViewById(R.id.dashboard_ll_station).performClick();
        assertEquals(ActivityStationList.class.getName(), startedBy(dashboard));
        dashboard.findViewById(R.id.dashboard_ll_fair_chart).performClick();
        assertEquals(ActivityFareChart.class.getName(), startedBy(dashboard));
        dashboard.findViewById(R.id.dashboard_ll_metro_map).performClick();
        assertEquals(ActivityMetroMap.class.getName(), startedBy(dashboard));
        shadowOf(dashboard).clickMenuItem(R.id.menu_feedback);
        assertEquals(ActivityFeedback.class.getName(), startedBy(dashboard));

        // The fare calculator and the language item open dialogs, not activities, so
        // ShadowDialog's latest dialog is checked, and each new dialog becomes the latest.
        dashboard.findViewById(R.id.dashboard_ll_fair_calc).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogFareDetails);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(dashboard).clickMenuItem(R.id.menu_language);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogSetting);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks a language in the dialog and saves; returns the dashboard that the restart builds. */
    private static ActivityDashboard choose(ActivityDashboard dashboard, int language) {
        shadowOf(dashboard).clickMenuItem(R.id.menu_language);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spLanguage)).setSelection(language);
        dialog.findViewById(R.id.btnSave).performClick();
        // Saving finishes this dashboard and starts a new one, so the returned activity is the
        // rebuilt screen that uses the new language.
        assertTrue(dashboard.isFinishing());
        Intent restart = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ActivityDashboard.class.getName(), restart.getComponent().getClassName());
        return Screens.launch(ActivityDashboard.class, restart);
    }

    private static String firstStationShown(ActivityDashboard dashboard) throws Exception {
        dashboard.findViewById(R.id.dashboard_ll_station).performClick();
        ActivityStationList list = (ActivityStationList) Screens.next(dashboard);
        RecyclerView rows = list.findViewById(R.id.station_rv_list);
        // Child 0 is the first row laid out, read after Screens.next has built and settled the
        // list screen.
        return Screens.text(rows.getChildAt(0), R.id.list_station_name);
    }

    @Test
    public void savedLanguageChangesTheStationNames() throws Exception {
        ActivityDashboard kannada = choose(start(), 1);
        assertEquals("kn", AppController.getInstance().getLanguage());
        assertEquals("ಅತ್ತಿಗುಪ್ಪೆ", firstStationShown(kannada));

        // The restarted Kannada dashboard is the one that switches back, so the two saves run in
        // sequence along one chain of restarts.
        ActivityDashboard english = choose(kannada, 0);
        assertEquals("en", AppController.getInstance().getLanguage());
        assertEquals("Attiguppe", firstStationShown(english));
    }
}
