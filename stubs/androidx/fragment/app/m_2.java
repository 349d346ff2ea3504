/*
 * Stand-in for the dialog fragment: its dialog s0 and the listener k0 told when it is dismissed.
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class m_2 {
    public DialogInterface.OnDismissListener k0;
    public Dialog s0;
}
