/*
 * Starts the app under Robolectric, its host here: creates and resumes MainActivity and prints
 * what the screen holds. Run by the README's start command; not part of the test run.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import iptvsmart.fourk.pages.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /** The games page in a view tree. */
    public static WebView findPage(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            WebView page = findPage(((ViewGroup) view).getChildAt(i));
            if (page != null) return page;
        }
        return null;
    }

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView page = findPage(activity.getWindow().getDecorView());
        System.out.println("Started " + activity.getClass().getName());
        System.out.println("Page loaded: " + shadowOf(page).getLastLoadedUrl());
        System.out.println("Bridge \"Android\": " + shadowOf(page).getJavascriptInterface("Android"));
    }
}
