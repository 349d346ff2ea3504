/*
 * Common base of the app's activities.
 */
package base;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
}
