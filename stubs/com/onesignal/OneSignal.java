// Stand-in for OneSignal's push notification start, a service that can't be had here: it keeps what it is told.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    /**
     * Ignores the context and returns a new builder each time. The real call ties the SDK to the
     * app.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private OSInFocusDisplayOption inFocusDisplay;
        private boolean unsubscribe;
        private boolean started;

        /**
         * Returns void, so calls can't be chained as they can on the real builder.
         */
        public void inFocusDisplaying(OSInFocusDisplayOption inFocusDisplay) {
            this.inFocusDisplay = inFocusDisplay;
        }

        public void unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
        }

        /**
         * Only sets a flag, where the real init registers the device for push notifications.
         */
        public void init() {
            started = true;
        }
    }
}
