/*
 * Plays a series episode on the TV screen (the "url" extra) with ProgressPlayerActivity's body;
 * DispatchRunnable kind 8 refreshes its progress.
 */
package iptvsmart.fourk.pages.series;

import iptvsmart.fourk.pages.ProgressPlayerActivity;

public class SeriesPlayerActivity extends ProgressPlayerActivity {
    public SeriesPlayerActivity() {
        super(8);
    }
}
