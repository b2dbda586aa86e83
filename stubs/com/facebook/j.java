// Stand-in for the Facebook SDK's start, a service that can't be had here: it keeps what it is told.
package com.facebook;

import android.content.Context;

public final class j {
    private static Context applicationContext;
    private static boolean autoLogAppEvents;
    private static boolean initialized;

    public static void A(Context context) {
        applicationContext = context;
    }

    public static void C(boolean enabled) {
        autoLogAppEvents = enabled;
    }

    public static void c() {
        initialized = true;
    }
}
