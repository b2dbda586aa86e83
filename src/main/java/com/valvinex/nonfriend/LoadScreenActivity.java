/*
 * Splash screen that sets up notifications, the Facebook SDK and remote config, then opens
 * RegistrationActivity after a 2.3-second timer. On every start it looks for a link, first in the
 * launching intent and then as deferred Facebook app link data, and stores the part after '?' as
 * ConfigStore's query. It also starts a remote config fetch, whose result ConfigFetchListener
 * turns into the session link. setupRemoteConfig in onCreate must run before onStart calls
 * WebSessionState.getRemoteConfig().
 */
package com.valvinex.nonfriend;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bolts.AppLinks;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.onesignal.OneSignal;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.text.StringsKt;

public final class LoadScreenActivity extends AppCompatActivity {
    // Keeps the part of the link after '?' as the query
    private final void storeLink(Uri uri) {
        // When the link has no '?', substringAfter returns its third argument, the whole link. So
        // "x?a=1" gives query "a=1", and "x" gives "x".
        ConfigStore.setQuery(StringsKt.substringAfter(String.valueOf(uri), "?", String.valueOf(uri)));
        ConfigStore.setLinkStored(true);
    }

    private final void handleLink(Uri uri) {
        if (uri != null) {
            storeLink(uri);
        }
    }

    private final void checkIntentLink() {
        routeLink(AppLinks.getTargetUrlFromInboundIntent(this, getIntent()));
    }

    private final void routeLink(Uri uri) {
        if (uri == null) {
            fetchDeferredLink();
        } else {
            openLink(uri);
        }
    }

    private final void openLink(Uri uri) {
        handleLink(uri);
    }

    private final void fetchDeferredLink() {
        // The callback arrives asynchronously, so the query may be stored after the config fetch
        // has finished. In that case ConfigFetchListener has already built the link from page.
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
            @Override
            public final void onDeferredAppLinkDataFetched(AppLinkData linkData) {
                handleLink(linkData != null ? linkData.getTargetUri() : null);
            }
        });
    }

    private final void setupNotifications(boolean unsubscribe) {
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(unsubscribe);
        builder.init();
    }

    private final void setupRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        WebSessionState.setRemoteConfig(remoteConfig);
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
        WebSessionState.getRemoteConfig().setConfigSettingsAsync(settings);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_load_scareen);
        setupNotifications(true);
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        setupRemoteConfig();
        Intent intent = new Intent(this, RegistrationActivity.class);
        Timer timer = new Timer();
        // The task runs on the timer's background thread and starts RegistrationActivity whether
        // or not the link lookup or the config fetch has completed.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startActivity(intent);
                timer.cancel();
            }
        }, 2300);
    }

    @Override
    protected void onStart() {
        checkIntentLink();
        // fetch(0L) sets a zero cache expiration, so every start asks for fresh values. The
        // listener is bound to this activity and is removed if the activity stops before the fetch
        // completes.
        WebSessionState.getRemoteConfig().fetch(0L).addOnCompleteListener(this, ConfigFetchListener.INSTANCE);
        super.onStart();
    }
}
