/*
 * Plays a movie on the phone screen (the "url" extra) with ProgressPlayerActivity's body;
 * DispatchRunnable kind 5 refreshes its progress.
 */
package iptvsmart.fourk.pages.movie;

import iptvsmart.fourk.pages.ProgressPlayerActivity;

public class MovieMobilePlayerActivity extends ProgressPlayerActivity {
    public MovieMobilePlayerActivity() {
        super(5);
    }
}
