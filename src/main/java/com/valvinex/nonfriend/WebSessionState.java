/*
 * Holds static state that the activities share for the life of the process: the remote config
 * instance, the link a WebView should open, and the user's name. Nothing is synchronized or saved.
 */
package com.valvinex.nonfriend;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class WebSessionState {
    private static FirebaseRemoteConfig remoteConfig;
    private static String link;
    /**
     * Starts as "" rather than null, so readers get an empty name before any is set; link starts
     * null, which RegistrationActivity reads as no link.
     */
    private static String userName = "";

    public static final FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public static final String getLink() {
        return link;
    }

    public static final String getUserName() {
        return userName;
    }

    public static final void setRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        WebSessionState.remoteConfig = remoteConfig;
    }

    public static final void setLink(String link) {
        WebSessionState.link = link;
    }

    public static final void setUserName(String userName) {
        WebSessionState.userName = userName;
    }
}
