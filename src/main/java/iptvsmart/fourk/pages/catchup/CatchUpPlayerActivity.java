/*
 * Plays a catch-up recording (the "url" extra) with ProgressPlayerActivity's body;
 * DispatchRunnable kind 1 refreshes its progress.
 */
package iptvsmart.fourk.pages.catchup;

import iptvsmart.fourk.pages.ProgressPlayerActivity;

public class CatchUpPlayerActivity extends ProgressPlayerActivity {
    public CatchUpPlayerActivity() {
        super(1);
    }
}
