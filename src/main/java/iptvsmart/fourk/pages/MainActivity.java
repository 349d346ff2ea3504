/*
 * The launcher: shows the GameLink games page as its content and lets that page take keys first,
 * focus when resumed, and a refresh when the user comes back.
 */
package iptvsmart.fourk.pages;

import android.os.Bundle;
import android.view.KeyEvent;

import app.gamelink.GameLinkFragment;

import base.BaseActivity;

public class MainActivity extends BaseActivity {
    private GameLinkFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new GameLinkFragment();
        fragment.mainActivity = this;
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return fragment.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment.requestContentFocus();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        fragment.refresh();
    }
}
