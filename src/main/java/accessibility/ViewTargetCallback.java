/*
 * An accessibility action run on a view; returns whether it was handled.
 */
package accessibility;

import android.view.View;

public interface ViewTargetCallback {
    boolean perform(View view);
}
