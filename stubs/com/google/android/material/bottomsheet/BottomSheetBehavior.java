/*
 * Stand-in for Material's BottomSheetBehavior: keeps the sheet's state (expanded, collapsed,
 * hidden, ...), which B sets.
 */
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int state;

    /** Sets the sheet's state. */
    public void B(int state) {
        this.state = state;
    }
}
