/*
 * The texts screens show, read from the app's string resources.
 */
package prefs;

import android.content.Context;

import app.gamelink.R;

public class LanguageModel {
    private final Context context;

    public LanguageModel(Context context) {
        this.context = context;
    }

    public String getPin_incorrect() {
        return context.getString(R.string.pin_incorrect);
    }

    public String getPut_pin_code() {
        return context.getString(R.string.put_pin_code);
    }
}
