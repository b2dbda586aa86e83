// Stand-in for Firebase Remote Config's settings (not served here): the default settings, built.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        /**
         * Builds settings with no options, while the real builder also sets the fetch timeout and
         * the minimum fetch interval.
         */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
