/*
 * Plays a movie on the TV screen (the "url" extra) with ProgressPlayerActivity's body;
 * DispatchRunnable kind 6 refreshes its progress.
 */
package iptvsmart.fourk.pages.movie;

import iptvsmart.fourk.pages.ProgressPlayerActivity;

public class MoviePlayerActivity extends ProgressPlayerActivity {
    public MoviePlayerActivity() {
        super(6);
    }
}
