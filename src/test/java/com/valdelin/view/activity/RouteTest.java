/*
 * Covers the fare calculator dialog from the dashboard and the route screen it starts: trip
 * summaries, ordered station lists, the timing and fare tabs, recreation, suggestions and input
 * errors. calculate launches the dashboard, types both names and presses Calculate. route then
 * takes the activity that started. rows binds every adapter position into a fresh holder and reads
 * one text from it, so it sees all rows, not only those laid out on screen.
 */
package com.valdelin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valdelin.R;
import com.valdelin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The fare calculator as the dashboard opens it, and the route screen that it starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouteTest {
    /**
     * calculate sets this field, and route and the checks on started activities read it, so
     * calculate must run first in each test.
     */
    private ActivityDashboard dashboard;

    private DialogFareDetails calculate(String from, String to) {
        dashboard = Screens.launch(ActivityDashboard.class, new Intent(RuntimeEnvironment.getApplication(), ActivityDashboard.class));
        dashboard.findViewById(R.id.dashboard_ll_fair_calc).performClick();
        // The dialog is taken as the latest dialog shown, so the click must show it at once,
        // without settling.
        DialogFareDetails dialog = (DialogFareDetails) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.actSourceStation)).setText(from);
        ((TextView) dialog.findViewById(R.id.actDestinationStation)).setText(to);
        dialog.findViewById(R.id.btnCalculate).performClick();
        return dialog;
    }

    private ActivityRoute route(String from, String to) throws Exception {
        calculate(from, to);
        return (ActivityRoute) Screens.next(dashboard);
    }

    /** The text of view textId in every row of the list, bound as the list binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> rows(RecyclerView list, int textId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder with view type 0 is created for each position, so the list must use a
            // single view type. Binding by hand reaches rows that were never laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            texts.add(Screens.text(holder.itemView, textId));
        }
        return texts;
    }

    private static List<String> stations(ActivityRoute route) {
        return rows(route.findViewById(R.id.fragment_route_rv_station_list), R.id.list_route_station_name);
    }

    @Test
    public void sameLineTripListsItsStationsInOrder() throws Exception {
        ActivityRoute route = route("Trinity", "Magadi Road");
        View screen = route.getWindow().getDecorView();
        assertEquals("Route Details", route.getTitle().toString());
        assertEquals("Trinity", Screens.text(screen, R.id.route_tv_source_station));
        assertEquals("Magadi Road", Screens.text(screen, R.id.route_tv_destination_station));
        assertEquals("6.6 Km", Screens.text(screen, R.id.route_tv_km));
        assertEquals("13 Min", Screens.text(screen, R.id.route_tv_min));
        assertEquals("₹25", Screens.text(screen, R.id.route_tv_rs));
        // The count includes both ends: it matches the eight names listed below, Trinity and
        // Magadi Road among them.
        assertEquals("8", Screens.text(screen, R.id.route_tv_station));
        assertEquals("0", Screens.text(screen, R.id.route_tv_change));
        assertEquals(List.of("Trinity", "Mahatma Gandhi Road", "Cubbon Park", "Vidhana Soudha", "Sir M. Visvesvaraya",
                "Kempegowda Majestic", "City Railway Station", "Magadi Road"), stations(route));

        RecyclerView list = route.findViewById(R.id.fragment_route_rv_station_list);
        // findViewHolderForAdapterPosition finds only rows that are laid out, which position 1,
        // the second station, is. Clicking it opens a screen titled with that station's name.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Mahatma Gandhi Road", Screens.next(route).getTitle().toString());
    }

    @Test
    public void crossLineTripChangesAtMajestic() throws Exception {
        ActivityRoute route = route("Jayanagar", "Indiranagar");
        View screen = route.getWindow().getDecorView();
        // The 14 stations include both ends, with one change at Kempegowda Majestic, where the
        // list turns from one line to the other.
        assertEquals("14", Screens.text(screen, R.id.route_tv_station));
        assertEquals("1", Screens.text(screen, R.id.route_tv_change));
        assertEquals(List.of("Jayanagar", "South End Circle", "Lalbagh", "National College", "Krishna Rajendra Market",
                "Chickpete", "Kempegowda Majestic", "Sir M. Visvesvaraya", "Vidhana Soudha", "Cubbon Park",
                "Mahatma Gandhi Road", "Trinity", "Halasuru", "Indiranagar"), stations(route));
    }

    @Test
    public void tripEndingAtMajesticHasNoChange() throws Exception {
        ActivityRoute route = route("Srirampura", "Kempegowda Majestic");
        View screen = route.getWindow().getDecorView();
        // Ending at the station where the lines meet counts no change: there are 3 stations with
        // both ends included.
        assertEquals("3", Screens.text(screen, R.id.route_tv_station));
        assertEquals("0", Screens.text(screen, R.id.route_tv_change));
        assertEquals(List.of("Srirampura", "Sampige Road", "Kempegowda Majestic"), stations(route));
    }

    /**
     * Locale.US parses the AM/PM markers whatever the device language, so "11:04 PM" gives 23*60+4
     * = 1384; the date part is ignored.
     */
    private static int minuteOfDay(String time) throws Exception {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat("hh:mm aa", Locale.US).parse(time));
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /** On a device in Kannada, whose AM/PM markers are not those of the stored times. */
    @Test
    @Config(qualifiers = "kn")
    public void timingAndFareTabs() throws Exception {
        ActivityRoute route = route("Jalahalli", "Lalbagh");
        ViewPager pager = route.findViewById(R.id.pager);
        // Page 1 is the timing tab; settling lets its fragment create the list before the list is
        // looked up.
        pager.setCurrentItem(1, false);
        Screens.settle();
        RecyclerView list = route.findViewById(R.id.fragment_timing_rv_time_list);
        // Jalahalli is 4 minutes from Nagasandra, where the trains toward Yelachenahalli start.
        List<String> all = rows(list, R.id.list_timing_tv_time);
        assertEquals("05:04 AM", all.get(0));
        assertEquals("11:04 PM", all.get(all.size() - 1));

        // Every time listed from now on must be no earlier than the current minute, and every time
        // left out must be no later. So the filter drops only past times and keeps all later ones.
        route.findViewById(R.id.rbNowOnwards).performClick();
        List<String> upcoming = rows(list, R.id.list_timing_tv_time);
        Calendar now = Calendar.getInstance();
        int nowMinute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        for (String time : upcoming) {
            assertTrue(time, minuteOfDay(time) >= nowMinute);
        }
        for (String time : all) {
            assertTrue(time, minuteOfDay(time) <= nowMinute || upcoming.contains(time));
        }
        route.findViewById(R.id.rbAll).performClick();
        // Switching back to All restores the same times in the same order.
        assertEquals(all, rows(list, R.id.list_timing_tv_time));

        // Page 2 is the fares tab, with the token fare and two lower fares in the other views.
        pager.setCurrentItem(2, false);
        Screens.settle();
        View screen = route.getWindow().getDecorView();
        assertEquals("₹40", Screens.text(screen, R.id.tvToken));
        assertEquals("₹38", Screens.text(screen, R.id.tvVarshikTokan));
        assertEquals("₹36", Screens.text(screen, R.id.tvGroupToken));
    }

    @Test
    public void recreatedWhileTimingsLoadTheTabsComeBack() throws Exception {
        calculate("Jalahalli", "Lalbagh");
        // buildActivity(...).setup() creates, starts and resumes the screen from the intent the
        // dashboard started. It also keeps the controller, whose recreate is needed below.
        ActivityController<ActivityRoute> controller =
                Robolectric.buildActivity(ActivityRoute.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(2, false);
        // A rotation before the first timings have loaded: the screen and its fragments are made
        // again from the saved state.
        controller.recreate();
        Screens.settle();
        View screen = controller.get().getWindow().getDecorView();
        assertEquals("₹40", Screens.text(screen, R.id.tvToken));
        // After recreation both the fares page and the first timing must be filled, not only the
        // page that was selected.
        assertEquals("05:04 AM", rows(screen.findViewById(R.id.fragment_timing_rv_time_list), R.id.list_timing_tv_time).get(0));
    }

    @Test
    public void pickedSuggestionFillsTheName() {
        // Calculate pressed with both names empty leaves the dialog showing, ready for typing.
        DialogFareDetails dialog = calculate("", "");
        AutoCompleteTextView source = dialog.findViewById(R.id.actSourceStation);
        source.requestFocus();
        // Upper-case "TRIN" still suggests Trinity, so matching ignores case. Settling lets the
        // filter publish the suggestions before the drop-down is shown.
        source.setText("TRIN");
        Screens.settle();
        source.showDropDown();
        assertTrue(source.isPopupShowing());
        // What a tap on the first suggestion does.
        source.onCommitCompletion(new CompletionInfo(0, 0, null));
        assertEquals("Trinity", source.getText().toString());
    }

    @Test
    public void calculateChecksBothNames() {
        // Each row holds the source text, the destination text, the field expected to carry the
        // error, and that error's text. A blank " " counts as empty, and "Trin" must match a whole
        // name, unlike the suggestions. The Kannada name resolves to the same station as Trinity,
        // so that pair is rejected.
        Object[][] cases = {
                {"", "Trinity", R.id.actSourceStation, "Enter the source station"},
                {"Trinity", " ", R.id.actDestinationStation, "Enter the destination station"},
                {"Nowhere", "Trinity", R.id.actSourceStation, "Source station not found"},
                {"Trinity", "Trin", R.id.actDestinationStation, "Destination station not found"},
                {"Trinity", "ಟ್ರಿನಿಟಿ", R.id.actDestinationStation, "Source and destination are the same station"}};
        for (Object[] check : cases) {
            DialogFareDetails dialog = calculate((String) check[0], (String) check[1]);
            assertEquals(check[3], String.valueOf(((TextView) dialog.findViewById((Integer) check[2])).getError()));
            // Each case launches a new dashboard, so the dialog must still be open and that
            // dashboard must have started no activity.
            assertTrue(dialog.isShowing());
            assertNull(shadowOf(dashboard).getNextStartedActivity());
        }
    }
}
