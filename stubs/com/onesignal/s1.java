// Stand-in for OneSignal's push notification start, a service that can't be had here: it keeps what it is told.
package com.onesignal;

import android.content.Context;

public final class s1 {
    public enum b0 { Notification }

    public static p o1(Context context) {
        return new p();
    }

    public static final class p {
        private b0 inFocusDisplay;
        private boolean enabled;
        private boolean started;

        public void a(b0 inFocusDisplay) {
            this.inFocusDisplay = inFocusDisplay;
        }

        public void c(boolean enabled) {
            this.enabled = enabled;
        }

        public void b() {
            started = true;
        }
    }
}
