/*
 * Builds a scrollable fare grid between every pair of stations from four tables: a fixed corner
 * cell (A), a header row of station names (B), a column of station names (C) and the fare cells
 * (D). The constructor loads the stations once, creates and places the views, and fills A and B.
 * It then copies B's measured cell widths into columnWidths, builds the C and D rows with those
 * widths and evens out row heights. Two scroll-view subclasses keep B and D in step horizontally,
 * and C and D vertically, by repeating each scroll on a partner view found through its tag. The
 * constructor's call order matters because each step reads views, ids or widths set by an earlier
 * one.
 */
package com.valdelin.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.valdelin.AppController;
import com.valdelin.R;
import com.valdelin.model.bean.BeanStation;
import com.valdelin.model.db_helper.TblRouteDetails;
import com.valdelin.model.db_helper.TblStation;

import java.util.ArrayList;

public class TableMainLayout extends RelativeLayout {

    TblStation stationDb;
    TblRouteDetails routeDetailsDb;
    /**
     * headerTable is A, headerFareTable is B, stationTable is C and fareTable is D; the part
     * letters in the constructor refer to these.
     */
    TableLayout headerTable, headerFareTable, stationTable, fareTable;
    /**
     * fareScrollView sits inside fareVerticalScrollView so D scrolls both ways, while
     * headerScrollView only moves B sideways and stationScrollView only moves C up and down.
     */
    HorizontalScrollView headerScrollView, fareScrollView;
    ScrollView stationScrollView, fareVerticalScrollView;
    Context context;
    ArrayList<BeanStation> stations;
    /**
     * Width in pixels of each grid column: index 0 is the station-name column shared by A and C,
     * and index j+1 is fare column j shared by B and D.
     */
    int[] columnWidths;
    public final String TAG = "TableMainLayout.java";


    public TableMainLayout(Context context) {
        super(context);
        this.context=context;
        stationDb=new TblStation(context);
        routeDetailsDb=new TblRouteDetails(context);
        // The stations must be loaded before columnWidths is sized, since each station adds one
        // fare column; with no stations the array holds only the name column.
        stations = stationDb.getAllMetroStationOrderByStationName();
        columnWidths = new int[stations.size()+1];
        // The views must exist before ids, tags and layout rules are applied to them.
        initComponents();
        // set components ID

        setComponentsId();

        // The scroll subclasses read these tags to choose which view to move, so the tags must be
        // set before any scrolling can happen.
        setScrollViewAndHorizontalScrollViewTag();

        //add table row
        // part B
        headerScrollView.addView(headerFareTable);

        // part C
        stationScrollView.addView(stationTable);

        // part D
        fareVerticalScrollView.addView(fareScrollView);
        // D is nested as vertical scroll, then horizontal scroll, then table, so that one area
        // scrolls in both directions.
        fareScrollView.addView(fareTable);

        // part A
        addComponentToMainLayout();

         this.setBackgroundColor(Color.RED);
         // The header rows go in first because matchHeaderHeight and getTableRowHeaderCellWidth
         // read row 0 of A and B, and the C and D rows need the widths they record;
         // matchRowHeights runs last because it walks the finished C and D rows.
         addTableRowToTableA();
         addTableRowToTableB();
         matchHeaderHeight();
         getTableRowHeaderCellWidth();
         generateTableC_AndTable_D();
         matchRowHeights();
    }

    /**
     * Places the four areas with RelativeLayout rules: B right of A, C below A, and D right of C
     * and below B, so D lines up under the headers and beside the names. The rules use the ids
     * from setComponentsId, so that method must run first.
     */
    private void addComponentToMainLayout() {
        // add horizontalScrollView B
        RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        scrollViewParam.addRule(RIGHT_OF, headerTable.getId());

        // add Vertical scroll view C
        RelativeLayout.LayoutParams verticalScrollViewParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        verticalScrollViewParam.addRule(BELOW, headerTable.getId());

        // add scroll view enclosed myHorizontalScrollView + ScrollView D
        RelativeLayout.LayoutParams scrollParentViewParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        scrollParentViewParam.addRule(RIGHT_OF, stationScrollView.getId());
        scrollParentViewParam.addRule(BELOW, headerScrollView.getId());

        addView(headerTable);
        addView(headerScrollView, scrollViewParam);
        addView(stationScrollView, verticalScrollViewParam);
        addView(fareVerticalScrollView, scrollParentViewParam);
    }

    // set Tag into HorizontalScrollView and ScrollView
    private void setScrollViewAndHorizontalScrollViewTag() {
        // These strings must match the ones compared in onScrollChanged, with case ignored; a
        // horizontal view whose tag differs from B's string is treated as D.
        headerScrollView.setTag("horizontal scroll view b");
        fareScrollView.setTag("horizontal scroll view d");
        stationScrollView.setTag("scroll view c");
        fareVerticalScrollView.setTag("scroll view d");
    }

    // assign fixed ids used by the relative layout rules
    @SuppressLint("ResourceType")
    private void setComponentsId() {
        // The RIGHT_OF and BELOW rules find siblings by these id values, so the values must differ
        // from each other within this layout.
        headerTable.setId(1);
        headerScrollView.setId(2);
        stationScrollView.setId(3);
        fareVerticalScrollView.setId(4);
    }

    // init every component
    private void initComponents() {
        headerTable = new TableLayout(context);
        headerFareTable = new TableLayout(context);
        stationTable = new TableLayout(context);
        fareTable = new TableLayout(context);
        // The custom subclasses are used so that each scroll is repeated on its partner view.
        headerScrollView = new MyHorizontalScrollView(context);
        fareScrollView = new MyHorizontalScrollView(context);
        stationScrollView = new MyScrollView(context);
        fareVerticalScrollView = new MyScrollView(context);

        headerTable.setBackgroundColor(Color.GREEN);
        headerScrollView.setBackgroundColor(Color.LTGRAY);
    }


    // check is the heighest layout
    private boolean isTheHighestLayout(TableRow tableRow, int layoutPosition) {
        // Measures every cell in the row and reports whether the cell at layoutPosition is the
        // tallest. A tie goes to the earliest cell, because only a strictly greater height
        // replaces the maximum; if every cell measures 0, no position matches and the result is
        // false.
        int childs = tableRow.getChildCount();
        int highestViewPosition = -1;
        int highestLayoutHeight = 0;
        boolean result = false;
        for (int i = 0; i < childs; i++) {
            int height = viewHeight(tableRow.getChildAt(i));
            if (highestLayoutHeight < height) {
                highestLayoutHeight = height;
                highestViewPosition = i;
            }
        }
        if (highestViewPosition == layoutPosition) {
            result = true;
        }
        return result;
    }
    // find view height
    private int viewHeight(View view) {
        // A measure spec of 0 means UNSPECIFIED with size 0, so the view reports its natural size
        // whatever its parent allows.
        view.measure(0, 0);
        return view.getMeasuredHeight();
    }

    private int viewWidth(View view) {
        view.measure(0, 0);
        return view.getMeasuredWidth();
    }

    // set every layment height with same value.
    private void matchLayoutHeight(TableRow tableRow, int height) {
        // Writes the target height into a cell's layout params minus its top and bottom margins,
        // so that margins plus cell equal the row height. For example, height 60 with a top margin
        // of 2 gives params.height 58.
        int tableRowChildCount = tableRow.getChildCount();

        // a single cell always gets the full height
        if (tableRow.getChildCount() == 1) {
            TableRow.LayoutParams params = (TableRow.LayoutParams) tableRow.getChildAt(0).getLayoutParams();
            params.height = height - (params.bottomMargin + params.topMargin);
            return;
        }

        for (int i = 0; i < tableRowChildCount; i++) {
            View view = tableRow.getChildAt(i);
            TableRow.LayoutParams params = (TableRow.LayoutParams) view.getLayoutParams();

            // In a row of several cells, the first cell that is not the tallest gets the new
            // height and the method then returns.
            if (!isTheHighestLayout(tableRow, i)) {
                params.height = height - (params.bottomMargin + params.topMargin);
                return;
            }
        }

    }

    // match table row heights with equal value.
    void matchRowHeights() {
        // Pairs row i of C with row i of D, which belong together because
        // generateTableC_AndTable_D adds them in the same order. The shorter row is passed in with
        // the taller height, and when the heights are equal the D row is chosen.
        int tableCRowCount = stationTable.getChildCount();

        for (int i = 0; i < tableCRowCount; i++) {

            TableRow tableCRow = (TableRow) stationTable.getChildAt(i);
            TableRow tableDRow = (TableRow) fareTable.getChildAt(i);

            int aHeight = viewHeight(tableCRow);
            int bHeight = viewHeight(tableDRow);
            int viewHeight = 0;

            // Example: C measures 48 and D measures 30, so D's row is resized to 48; with C at 30
            // and D at 48, C's row gets 48.
            TableRow view = aHeight >= bHeight ? tableDRow : tableCRow;
            viewHeight = aHeight <= bHeight ? bHeight : aHeight;
            matchLayoutHeight(view, viewHeight);
        }
    }

    // match header height
    void matchHeaderHeight() {
        // Does the same pairing as matchRowHeights for the single header rows of A and B, so the
        // corner cell and the station headers share one height.
        TableRow tableARow = (TableRow) headerTable.getChildAt(0);
        TableRow tableBRow = (TableRow) headerFareTable.getChildAt(0);

        int aHeight = viewHeight(tableARow);
        int bHeight = viewHeight(tableBRow);
        int viewHeight = 0;

        TableRow view = aHeight >= bHeight ? tableBRow : tableARow;
        viewHeight = aHeight <= bHeight ? bHeight : aHeight;
        matchLayoutHeight(view, viewHeight);
    }

    // add value to table cell in table c
    TableRow createStationRow(BeanStation station) {
        // Width columnWidths[0] copies the corner cell's measured width so that C stays aligned
        // under A, and the 2px top margin matches D's cells so paired rows keep the same offset.
        TableRow.LayoutParams trParam = new TableRow.LayoutParams(
                columnWidths[0], LayoutParams.MATCH_PARENT);
        trParam.setMargins(0, 2, 0, 0);

        TableRow tableRowItem = new TableRow(context);
        // The language setting "en" shows the English name, and any other value shows the Kannada
        // name.
        TextView text = createValueCell(AppController.getInstance().getLanguage().equalsIgnoreCase("en") ? station.getStationName() : station.getStationNameKannada());
        text.setTypeface(text.getTypeface(), Typeface.BOLD);
        text.setTextSize(14);
        text.setPadding(5, 5, 5, 5);
        text.setGravity(Gravity.LEFT);
        text.setBackgroundColor(getResources().getColor(R.color.actionBarBottom));
        text.setTextColor(getResources().getColor(R.color.white_text));
        tableRowItem.addView(text, trParam);
        return tableRowItem;
    }

    // get table row header cell width
    void getTableRowHeaderCellWidth() {
        // Fills columnWidths from the measured header cells: index 0 comes from A's single cell
        // and index i from B's cell i-1. The loop runs 1 + stations.size() times, which equals the
        // array length; with 3 stations, widths 0 to 3 come from A's cell and B's cells 0 to 2.
        int headerACell = ((TableRow) headerTable.getChildAt(0))
                .getChildCount();
        int headerBCell = ((TableRow) headerFareTable.getChildAt(0))
                .getChildCount();

        for (int i = 0; i < headerACell + headerBCell; i++) {
            if (i == 0) {
                columnWidths[i] = viewWidth(((TableRow) headerTable.getChildAt(0))
                        .getChildAt(i));
            } else {
                columnWidths[i] = viewWidth(((TableRow) headerFareTable.getChildAt(0))
                        .getChildAt(i-1));
            }
        }
    }

    // add table row content (from D column)
    TableRow createFareRow(BeanStation station) {
        // Builds one D row with the fare from the given station to every station, one cell per B
        // header, so cell j sits under header j. Each cell takes width columnWidths[j+1] and the
        // same 2px left margin as the B headers, which keeps the columns aligned.
        TableRow tableRowItem = new TableRow(context);
        String[][] fareMatrix;
        fareMatrix=routeDetailsDb.getFareDetails();

        int columnCount = ((TableRow) headerFareTable.getChildAt(0)).getChildCount();
        for (int j = 0; j < columnCount; j++) {
            TableRow.LayoutParams trParam = new TableRow.LayoutParams(columnWidths[j+1],LayoutParams.MATCH_PARENT);
            trParam.setMargins(2, 2, 0, 0);
            // The column station is stations.get(getVirtualChildCount()), which equals j because
            // one cell is added per pass. Both IDs are parsed as ints and used directly as matrix
            // indexes: row station "5" and column station "7" read fareMatrix[5][7]. Appending ""
            // turns a missing entry into the text "null", which is then shown as 0.
            String fareValue =fareMatrix[Integer.parseInt(station.getStationID())]
                    [Integer.parseInt(stations.get(tableRowItem.getVirtualChildCount()).getStationID())]+"";

            Log.d("fareMatrixLength","fareMatrix["+station.getStationID()+"]["+stations.get(tableRowItem.getVirtualChildCount()).getStationID()+"]="+fareValue);
            if(fareValue.equalsIgnoreCase("null"))
                fareValue="0";
            TextView text = createValueCell(fareValue);

            tableRowItem.addView(text, trParam);
        }
        return tableRowItem;
    }

    // add content to Table C and Table D
    private void generateTableC_AndTable_D() {
        TableRow tableRowC, tableRowD;

        for (int i=0;i<columnWidths.length;i++){
            Log.v(TAG,columnWidths[i]+"");
        }

        // Adds one C row and one D row per station in list order, so row i of both tables is the
        // same station; columnWidths must already be filled.
        for (BeanStation trainStation:stations) {
            tableRowC = createStationRow(trainStation);
            tableRowD = createFareRow(trainStation);

           tableRowC.setBackgroundColor(Color.LTGRAY);
            tableRowD.setBackgroundColor(Color.LTGRAY);
            stationTable.addView(tableRowC);
            fareTable.addView(tableRowD);
        }
    }

    // add value to table cell in table b row
    TableRow createStationHeaderRow() {
        // Builds B's single row with one label per station, in the same list order used for D's
        // columns. Each cell wraps its content and its measured width later becomes a column
        // width, so a longer name widens its whole fare column. All cells share one LayoutParams
        // instance.
        TableRow headerTableRow = new TableRow(context);
        int c=stations.size();
        TableRow.LayoutParams trParam = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        trParam.setMargins(2, 0, 0, 0);
        for (int i = 0; i < c; i++) {
            TextView text = createLabelCell(AppController.getInstance().getLanguage().equalsIgnoreCase("en") ? stations.get(i).getStationName() : stations.get(i).getStationNameKannada());
            text.setTypeface(text.getTypeface(), Typeface.BOLD);
            text.setTextSize(14);
            text.setPadding(5, 5, 5, 5);
            text.setBackgroundColor(getResources().getColor(R.color.actionBarBottom));
            text.setTextColor(getResources().getColor(R.color.white_text));
            text.setLayoutParams(trParam);
            headerTableRow.addView(text);
        }
        return headerTableRow;
    }

    private void addTableRowToTableA() {
        TableRow tableRow = createHeaderRow();
        headerTable.addView(tableRow);
    }


    TextView createLabelCell(String value) {
        TextView textView = new TextView(context);
        textView.setBackgroundColor(Color.WHITE);
        textView.setText(value);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(5, 5, 5, 5);
        return textView;
    }


    // add value to table cell in table a row
    TableRow createHeaderRow() {
        TableRow headerTableRow = new TableRow(context);

        // A's single cell labels the station column, and its measured width becomes
        // columnWidths[0].
        TextView text = createLabelCell(getContext().getString(R.string.station_name));
        text.setTypeface(text.getTypeface(), Typeface.BOLD_ITALIC);
        text.setPadding(5, 5, 5, 5);
        text.setTextSize(18);
        text.setBackgroundColor(getResources().getColor(R.color.actionBarBottom));
        text.setTextColor(getResources().getColor(R.color.white_text));
        headerTableRow.addView(text);
        return headerTableRow;
    }

    private void addTableRowToTableB() {
        TableRow tableRow = createStationHeaderRow();
        headerFareTable.addView(tableRow);
    }

    TextView createValueCell(String value) {
        TextView textView = new TextView(context);
        textView.setBackgroundColor(Color.WHITE);
        textView.setText(value);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(5, 5, 5, 5);
        return textView;
    }

    /**
     * Keeps B and D in step horizontally: when B scrolls, D is moved to the same x, and otherwise
     * B is moved to D's x. Moving the partner fires its own onScrollChanged, which moves this view
     * to the x it already has, so the exchange stops there.
     */
    class MyHorizontalScrollView extends HorizontalScrollView {

        @Override
        protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The tag must already be a String set by setScrollViewAndHorizontalScrollViewTag,
            // because it is cast and compared here.
            if (((String) getTag()).equalsIgnoreCase("horizontal scroll view b")) {
                fareScrollView.scrollTo(scrollX, 0);
            } else {
                headerScrollView.scrollTo(scrollX, 0);
            }

        }

        public MyHorizontalScrollView(Context context) {
            super(context);
        }

    }

    /**
     * Keeps C and D in step vertically in the same way, using y instead of x: C moves the outer D
     * scroll view, and any other tag moves C.
     */
    class MyScrollView extends ScrollView {

        @Override
        protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (((String) getTag()).equalsIgnoreCase("scroll view c")) {
                fareVerticalScrollView.scrollTo(0, scrollY);
            } else {
                stationScrollView.scrollTo(0, scrollY);
            }
        }

        public MyScrollView(Context context) {
            super(context);
        }

    }

}
