/*
 * The player settings saved in SharedPreferences (server, account, stream format and the HTTP
 * user agent), and the local store they go with. One instance per application.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import io.realm.x_2;

import iptvsmart.fourk.models.CategoryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerSettings {
    private static PlayerSettings instance;

    /** The local store; callers cast it to the store type. */
    public final Object realm = new x_2();

    private final Context context;
    private String serverUrl = "";
    private String username = "";
    private String password = "";
    private String streamFormat = "";
    private String userAgent = "";

    private PlayerSettings(Context context) {
        this.context = context;
        load();
    }

    public static synchronized PlayerSettings getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new PlayerSettings(application);
        }
        return instance;
    }

    public void load() {
        SharedPreferences preferences = context.getSharedPreferences("player_settings", Context.MODE_PRIVATE);
        serverUrl = preferences.getString("server_url", "");
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        streamFormat = preferences.getString("stream_format", "");
        userAgent = preferences.getString("user_agent", "");
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getStreamFormat() {
        return streamFormat;
    }

    /** The stored items of type in the category at categoryIndex of the stored category list. */
    public List categoryItems(Class<?> type, int categoryIndex) {
        x_2 store = (x_2) realm;
        CategoryModel category = (CategoryModel) store.B(CategoryModel.class).d().get(categoryIndex);
        return store.B(type).a("category_id", 2, category.category_id).d();
    }

    /** The HTTP request properties that stream requests carry. */
    public Map<String, String> getStreamConfig() {
        Map<String, String> config = new HashMap<>();
        if (!userAgent.isEmpty()) {
            config.put("User-Agent", userAgent);
        }
        return config;
    }
}
