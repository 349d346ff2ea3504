/*
 * Common base of the app's screens: keeps the player settings and the texts (languageModel). The
 * host activity routes keys, focus and refresh through handleKeyEvent, requestContentFocus and
 * refresh.
 */
package base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.KeyEvent;

import prefs.LanguageModel;
import prefs.PlayerSettings;

public abstract class BaseFragment extends Fragment {
    public String tag;
    public PlayerSettings playerSettings;
    public LanguageModel languageModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerSettings = PlayerSettings.getInstance(getContext());
        languageModel = new LanguageModel(getContext());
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
