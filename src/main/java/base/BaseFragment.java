/*
 * Common base of the app's screens: keeps the arguments in s, the player settings and the texts
 * (languageModel), and hands onCreate to v and onCreateView to w. The host activity routes keys,
 * focus and refresh through handleKeyEvent, requestContentFocus and refresh.
 */
package base;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import prefs.LanguageModel;
import prefs.PlayerSettings;

public abstract class BaseFragment extends Fragment {
    public Bundle s;
    public String tag;
    public PlayerSettings playerSettings;
    public LanguageModel languageModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        s = getArguments();
        playerSettings = PlayerSettings.getInstance(j());
        languageModel = new LanguageModel(j());
        v(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w(inflater, container);
    }

    public void v(Bundle savedInstanceState) {
    }

    public abstract View w(LayoutInflater inflater, ViewGroup container);

    public Context j() {
        return getContext();
    }

    public void O(Intent intent) {
        startActivity(intent);
    }

    public boolean handleKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public boolean requestContentFocus() {
        return false;
    }

    public void refresh() {
    }
}
