// Stand-in for the Facebook SDK's deferred app link data, a service that can't be had here: the deferred
// link is the URI in the system property "facebook.deferred.link"; with none set the callback gets null.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public final class AppLinkData {
    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    /**
     * Calls the handler at once on the calling thread. The Facebook SDK instead fetches in the
     * background and calls back later.
     */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        String link = System.getProperty("facebook.deferred.link");
        handler.onDeferredAppLinkDataFetched(link == null ? null : new AppLinkData(Uri.parse(link)));
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData linkData);
    }
}
