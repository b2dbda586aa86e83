package com.valvinex.nonfriend;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bolts.AppLinks;
import com.facebook.j;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.onesignal.s1;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.text.StringsKt;

public final class LoadScreenActivity extends AppCompatActivity {
    // Keeps the part of the link after '?' as the query
    private final void storeLink(Uri uri) {
        ConfigStore.setQuery(StringsKt.substringAfter(String.valueOf(uri), "?", String.valueOf(uri)));
        ConfigStore.clearFlag(true);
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
        com.facebook.applinks.a.c(this, new com.facebook.applinks.a.b() {
            @Override
            public final void a(com.facebook.applinks.a linkData) {
                handleLink(linkData != null ? linkData.g() : null);
            }
        });
    }

    private final void setupNotifications(boolean enabled) {
        s1.p builder = s1.o1(this);
        builder.a(s1.b0.Notification);
        builder.c(enabled);
        builder.b();
    }

    private final void setupRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        WebSessionState.setRemoteConfig(remoteConfig);
        FirebaseRemoteConfigSettings remoteConfigBuilder = new FirebaseRemoteConfigSettings.Builder().build();
        WebSessionState.getRemoteConfig().j(remoteConfigBuilder);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_load_scareen);
        setupNotifications(true);
        j.A(getApplicationContext());
        j.C(true);
        j.c();
        setupRemoteConfig();
        Intent intent = new Intent(this, RegistrationActivity.class);
        Timer timer = new Timer();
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
        WebSessionState.getRemoteConfig().fetch(0L).addOnCompleteListener(this, ConfigFetchListener.INSTANCE);
        super.onStart();
    }
}
