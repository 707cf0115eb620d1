/*
 * Checks the station list screen, its search, and the details screen a row opens. The name and
 * colour helpers go through findViewHolderForAdapterPosition, which finds only laid-out rows, so
 * they are used on the first rows. search instead reads the adapter's items, so it sees every
 * match. The details tests search for one station and click row 0.
 */
package com.valdelin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelin.R;
import com.valdelin.Screens;
import com.valdelin.model.bean.BeanStation;
import com.valdelin.view.adapter.AdapterStationList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class StationScreensTest {

    private static ActivityStationList openList() {
        return Screens.launch(ActivityStationList.class, new Intent(RuntimeEnvironment.getApplication(), ActivityStationList.class));
    }

    private static RecyclerView rows(ActivityStationList list) {
        return list.findViewById(R.id.station_rv_list);
    }

    private static String name(RecyclerView rows, int row) {
        // The row must be laid out; otherwise the holder is null and this throws.
        return Screens.text(rows.findViewHolderForAdapterPosition(row).itemView, R.id.list_station_name);
    }

    private static int colour(RecyclerView rows, int row) {
        View bar = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.list_station_color);
        // The colour bar's background must be a ColorDrawable, or the cast fails.
        return ((ColorDrawable) bar.getBackground()).getColor();
    }

    /** Types into the search box and returns the names then listed. */
    private static String search(ActivityStationList list, String text) {
        ((TextView) list.findViewById(R.id.station_list_tv_search)).setText(text);
        // Settling lets the filter publish before the adapter is read. Names are joined with
        // commas, and no match gives "".
        Screens.settle();
        AdapterStationList adapter = (AdapterStationList) rows(list).getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.append(i > 0 ? "," : "").append(((BeanStation) adapter.getItem(i)).getStationName());
        }
        return names.toString();
    }

    @Test
    public void listSortedByNameInLineColours() {
        ActivityStationList list = openList();
        RecyclerView rows = rows(list);
        // 40 stations in name order: rows 0 to 2 are alphabetical, row 0 on the purple line and
        // row 2 on the green.
        assertEquals(40, rows.getAdapter().getItemCount());
        assertEquals("Attiguppe", name(rows, 0));
        assertEquals("Baiyappanahalli", name(rows, 1));
        assertEquals("Banashankari", name(rows, 2));
        assertEquals(list.getResources().getColor(R.color.line_purple), colour(rows, 0));
        assertEquals(list.getResources().getColor(R.color.line_green), colour(rows, 2));
    }

    @Test
    public void searchMatchesEitherNameAnywhereInAnyCase() throws Exception {
        ActivityStationList list = openList();
        // On a device the filtering runs on a worker thread: the shown list keeps its rows until
        // the main thread publishes the result.
        Method filtering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        filtering.setAccessible(true);
        filtering.invoke(((AdapterStationList) rows(list).getAdapter()).getFilter(), "xyz");
        assertEquals(40, rows(list).getAdapter().getItemCount());
        assertEquals("Peenya,Peenya Industry", search(list, "PEENya"));
        // NAGAR matches inside names such as Indiranagar as well as at a word's start, and the
        // matches come in name order.
        assertEquals("Deepanjali Nagar,Indiranagar,Jaya Prakash Nagar,Jayanagar,Rajajinagar,Vijayanagar", search(list, "NAGAR"));
        // A query in Kannada script finds the same two stations, so the search also looks at each
        // station's other name.
        assertEquals("Peenya,Peenya Industry", search(list, "ಪೀಣ್ಯ"));
        assertEquals("", search(list, "xyz"));
        // An empty search lists all 40 stations again.
        search(list, "");
        assertEquals(40, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void tapOpensDetailsWithDistancesAndMap() throws Exception {
        ActivityStationList list = openList();
        search(list, "trinity");
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityStationDetails details = (ActivityStationDetails) Screens.next(list);
        assertEquals("Trinity", details.getTitle().toString());
        View screen = details.getWindow().getDecorView();
        assertEquals("MG Road, Trinity Circle, Bengaluru 560008", Screens.text(screen, R.id.station_detatils_tv_address));
        assertEquals("Purple Line", Screens.text(screen, R.id.station_detatils_tv_line));
        assertEquals("No", Screens.text(screen, R.id.station_detatils_tv_parking));
        assertEquals("1800-425-12345", Screens.text(screen, R.id.station_detatils_tv_landline));
        assertEquals("-", Screens.text(screen, R.id.station_detatils_tv_mobile));
        // From and to are the two ends of Trinity's line, 4.6 Km from one end and 12.4 Km from the
        // other.
        assertEquals("Baiyappanahalli", Screens.text(screen, R.id.station_detatils_tv_from_station));
        assertEquals("4.6 Km", Screens.text(screen, R.id.station_detatils_tv_from_station_distance));
        assertEquals("Mysore Road", Screens.text(screen, R.id.station_detatils_tv_to_station));
        assertEquals("12.4 Km", Screens.text(screen, R.id.station_detatils_tv_to_station_distance));

        screen.findViewById(R.id.feedback_btn_map).performClick();
        // The map button starts a VIEW intent that leaves the app; getNextStartedActivity returns
        // it without running it.
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:12.9730,77.6170 (mTitle)", map.getDataString());
    }

    @Test
    public void terminalIsNoDistanceFromItsOwnEnd() throws Exception {
        ActivityStationList list = openList();
        search(list, "yelachenahalli");
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        View screen = Screens.next(list).getWindow().getDecorView();
        assertEquals("Green Line", Screens.text(screen, R.id.station_detatils_tv_line));
        assertEquals("Yes", Screens.text(screen, R.id.station_detatils_tv_parking));
        // At the end of its line the to-distance is 0 Km, and the from-distance, 24.2 Km, is
        // measured from the other end.
        assertEquals("24.2 Km", Screens.text(screen, R.id.station_detatils_tv_from_station_distance));
        assertEquals("0 Km", Screens.text(screen, R.id.station_detatils_tv_to_station_distance));
    }
}
