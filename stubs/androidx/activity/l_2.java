/*
 * Stand-in for the androidx component activity: an Activity whose static i dispatches a back press.
 */
package androidx.activity;

import android.app.Activity;

public class l_2 extends Activity {
    /** Performs the activity's back press. */
    public static void i(l_2 activity) {
        activity.onBackPressed();
    }
}
