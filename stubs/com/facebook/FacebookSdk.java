// Stand-in for the Facebook SDK's start, a service that can't be had here: it keeps what it is told.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;
    private static boolean autoInitEnabled;
    private static boolean initialized;

    /**
     * Only stores the context; the real sdkInitialize starts the Facebook SDK.
     */
    public static void sdkInitialize(Context context) {
        applicationContext = context;
    }

    public static void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    /**
     * Only sets a flag, where the real call finishes initializing the SDK.
     */
    public static void fullyInitialize() {
        initialized = true;
    }
}
