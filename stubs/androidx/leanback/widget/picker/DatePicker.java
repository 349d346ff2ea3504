/*
 * Stand-in for leanback's date picker: a row of three grids (month, day, year), one ColumnRange
 * per column, the minimum date L, the maximum date M and the current date N.
 */
package androidx.leanback.widget.picker;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;
import java.util.Calendar;

import picker.ColumnRange;

public class DatePicker extends LinearLayout {
    /** The calendar field of each position: day, month, year. */
    public static int[] P = {Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR};
    /** Column indices of the day, month and year. */
    public int H = 1;
    public int G = 0;
    public int I = 2;
    public final ArrayList<ColumnRange> p = new ArrayList<>();
    public final ArrayList<VerticalGridView> o = new ArrayList<>();
    public final Calendar L = Calendar.getInstance();
    public final Calendar M = Calendar.getInstance();
    public final Calendar N = Calendar.getInstance();

    public DatePicker(Context context) {
        super(context);
        L.set(1900, Calendar.JANUARY, 1);
        M.set(2100, Calendar.DECEMBER, 31);
        for (int i = 0; i < 3; i++) {
            p.add(new ColumnRange());
            VerticalGridView grid = new VerticalGridView(context);
            o.add(grid);
            addView(grid);
        }
    }

    /** Stores the column at the index. */
    public void a(int index, ColumnRange column) {
        p.set(index, column);
    }
}
