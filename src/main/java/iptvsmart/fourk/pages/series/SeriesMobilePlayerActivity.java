/*
 * Plays a series episode on the phone screen (the "url" extra) with ProgressPlayerActivity's body;
 * DispatchRunnable kind 7 refreshes its progress.
 */
package iptvsmart.fourk.pages.series;

import iptvsmart.fourk.pages.ProgressPlayerActivity;

public class SeriesMobilePlayerActivity extends ProgressPlayerActivity {
    public SeriesMobilePlayerActivity() {
        super(7);
    }
}
