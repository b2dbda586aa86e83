/*
 * Robolectric tests of the launch, registration and FriendZone screens. Each test feeds the remote
 * config and the deferred link through system properties. reset() clears the static state in
 * ConfigStore and WebSessionState before every test, since values left by one launch would
 * otherwise carry into the next test. It sets the name to Ann, which page() expects to see on
 * screen.
 */
package com.valvinex.nonfriend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Before
    public void reset() {
        System.clearProperty("facebook.deferred.link");
        ConfigStore.setQuery(null);
        ConfigStore.setUrl("");
        WebSessionState.setLink(null);
        WebSessionState.setUserName("Ann");
    }

    /**
     * Writes the config text to a temporary properties file, which FirebaseRemoteConfig.fetch
     * reads. With null the property stays cleared, so the fetch fails. After the launch, work
     * posted to the main looper is run before the caller checks state.
     */
    private static Activity launch(String link, String config) throws Exception {
        System.clearProperty("remote.config");
        if (config != null) {
            File file = File.createTempFile("remote", ".properties");
            Files.writeString(file.toPath(), config);
            System.setProperty("remote.config", file.getPath());
        }
        Activity activity = Robolectric.buildActivity(LoadScreenActivity.class, AppStart.launcher(link)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Throws NullPointerException when nothing was started, so it also checks that a start
     * happened.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launchOpensRegistrationAfterItsTimer() throws Exception {
        Activity activity = launch(null, null);
        Thread.sleep(2600);
        assertEquals(RegistrationActivity.class.getName(), started(activity));
    }

    @Test
    public void openConfigLinksUrlWithTheAppLinkQueryOrElseThePage() throws Exception {
        launch("http://in/?id=7", "open=true\nurl=http://zone\npage=/home");
        Activity activity = Robolectric.setupActivity(RegistrationActivity.class);
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://zone?id=7", shadowOf(web).getLastLoadedUrl());
        ConfigStore.setQuery(null);
        launch(null, "open=true\nurl=http://zone\npage=/home");
        assertEquals("http://zone/home", WebSessionState.getLink());
    }

    @Test
    public void deferredLinkKeepsItsQueryAndNoneKeepsNothing() throws Exception {
        launch(null, null);
        assertNull(ConfigStore.getQuery());
        System.setProperty("facebook.deferred.link", "http://in/?src=fb");
        launch(null, null);
        assertEquals("src=fb", ConfigStore.getQuery());
    }

    @Test
    public void closedConfigOrFailedFetchLinksNothing() throws Exception {
        // open=false still stores the url but sets no link. A missing config file makes the fetch
        // fail, which leaves the url empty and the link null.
        launch("http://in/?id=7", "open=false\nurl=http://zone");
        assertEquals("http://zone", ConfigStore.getUrl());
        ConfigStore.setUrl("");
        launch("http://in/?id=7", null);
        assertEquals("", ConfigStore.getUrl());
        assertNull(WebSessionState.getLink());
    }

    @Test
    public void registrationRefusesAnEmptyNameAndKeepsAName() {
        Activity activity = Robolectric.setupActivity(RegistrationActivity.class);
        EditText name = activity.findViewById(R.id.et_name);
        // Pressing Start with the field empty sets an error and starts nothing. Once a name is
        // typed, it is stored and FriendZoneActivity is started.
        activity.findViewById(R.id.btn_start).performClick();
        assertNotNull(name.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());
        name.setText("Bea");
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals("Bea", WebSessionState.getUserName());
        assertEquals(FriendZoneActivity.class.getName(), started(activity));
    }

    /**
     * Sets the page before the activity is created, so the new activity opens on that page.
     */
    private static Activity page(int page, int text, boolean back, boolean next) {
        PageState.setPage(page);
        Activity activity = Robolectric.setupActivity(FriendZoneActivity.class);
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
        assertPage(activity, text, back, next);
        return activity;
    }

    /**
     * Each page text is a format string that takes the user name. An enabled button is clickable
     * and has a bitmap background. A disabled one is not clickable and has a ColorDrawable of
     * color 0 (transparent); any other background fails on the cast.
     */
    private static void assertPage(Activity activity, int text, boolean back, boolean next) {
        assertEquals(activity.getString(text, "Ann"), ((TextView) activity.findViewById(R.id.tv_text)).getText().toString());
        for (int id : new int[] {R.id.btn_back, R.id.btn_next}) {
            View button = activity.findViewById(id);
            boolean on = id == R.id.btn_back ? back : next;
            assertEquals(on, button.isClickable());
            assertTrue(on ? button.getBackground() instanceof BitmapDrawable
                    : ((ColorDrawable) button.getBackground()).getColor() == 0);
        }
    }

    @Test
    public void friendZoneMovesBetweenPagesAndTurnsTheEndButtonsOff() {
        // Back on page 1 and Next on page 6 are turned off, so pressing them does nothing and the
        // following press moves one page: from 1 to 2, and from 6 to 5.
        Activity activity = page(1, R.string.first_text, false, true);
        activity.findViewById(R.id.btn_back).performClick();
        activity.findViewById(R.id.btn_next).performClick();
        assertPage(activity, R.string.second_text, true, true);
        activity = page(6, R.string.sixth_text, true, false);
        activity.findViewById(R.id.btn_next).performClick();
        activity.findViewById(R.id.btn_back).performClick();
        assertPage(activity, R.string.fifth_text, true, true);
    }
}
