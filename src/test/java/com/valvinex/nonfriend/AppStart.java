/*
 * Drives the app from launch in a single Robolectric test and prints each screen's text to
 * standard output instead of asserting anything. Each activity that the current one starts is
 * built in turn, then the form is filled and Next is pressed as the system properties say.
 */
package com.valvinex.nonfriend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start, as the Android host: launches the launcher activity (-Dlink as an App Links intent), starts
// the activities the app asks for, types -Dname in the form, presses Next -Dnext times, prints each screen.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Puts the link in a Bundle under "al_applink_data" with the key "target_url", the shape App
     * Links data takes in an intent. A null link gives a plain launcher intent. AppTest reuses
     * this method.
     */
    static Intent launcher(String link) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (link != null) {
            Bundle data = new Bundle();
            data.putString("target_url", link);
            intent.putExtra("al_applink_data", data);
        }
        return intent;
    }

    @Test
    public void start() throws Exception {
        Intent intent = launcher(System.getProperty("link"));
        Activity activity = Robolectric.buildActivity(LoadScreenActivity.class, intent).setup().get();
        // Runs the work the launch posted to the main looper, so the first screen is printed after
        // it has run.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity);
        // Sleeps in real time so that a delayed start by the launch screen has already happened
        // before the started activities are read.
        Thread.sleep(2500);
        // Only the most recently built activity is asked for its next start, so the loop follows
        // one chain of screens and ends when a screen starts nothing.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            Class<?> next = Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(next.asSubclass(Activity.class), intent).setup().get();
            EditText name = activity.findViewById(R.id.et_name);
            if (name != null) {
                name.setText(System.getProperty("name", ""));
                activity.findViewById(R.id.btn_start).performClick();
            }
            print(activity);
            // Next is pressed only on FriendZoneActivity; with -Dnext unset the count is 0, so
            // nothing is pressed.
            for (int i = Integer.getInteger("next", 0); activity instanceof FriendZoneActivity && i > 0; i--) {
                activity.findViewById(R.id.btn_next).performClick();
                print(activity);
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.findViewById(android.R.id.content));
    }

    /**
     * Walks the view tree depth first. A WebView prints its last loaded URL, and a TextView
     * (buttons and EditText included) prints its text and any error. Other leaf views print
     * nothing.
     */
    private static void print(View view) {
        if (view instanceof WebView) {
            System.out.println("  WebView loads " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + text.getText() + (text.getError() != null ? " (" + text.getError() + ")" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
