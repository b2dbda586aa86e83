// Stand-in for Firebase Remote Config (not served here): fetch reads what the server would send from the
// properties file named by the system property "remote.config"; with none or an unreadable one it fails.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private Properties fetched = new Properties();
    private Properties active = new Properties();
    private FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the settings and applies none of them. The real method returns a Task; this one
     * returns nothing.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /**
     * Ignores the minimum fetch interval, which the real client uses to decide whether to reuse
     * cached values. The Task it returns is already complete.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        Properties values = new Properties();
        try (FileReader reader = new FileReader(System.getProperty("remote.config", ""))) {
            values.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    /** Activates the fetched values. */
    public void activate() {
        // Returns nothing, while the real activate returns a Task<Boolean>.
        active = fetched;
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }

    /**
     * Only the exact lowercase "true" counts as true here; the real client also accepts values
     * such as "1", "yes" and "on".
     */
    public boolean getBoolean(String key) {
        return "true".equals(getString(key));
    }
}
