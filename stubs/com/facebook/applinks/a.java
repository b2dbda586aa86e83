// Stand-in for the Facebook SDK's deferred app link data, a service that can't be had here: the deferred
// link is the URI in the system property "facebook.deferred.link"; with none set the callback gets null.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public final class a {
    private final Uri targetUri;

    private a(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public static void c(Context context, b callback) {
        String link = System.getProperty("facebook.deferred.link");
        callback.a(link == null ? null : new a(Uri.parse(link)));
    }

    public Uri g() {
        return targetUri;
    }

    public interface b {
        void a(a linkData);
    }
}
