/*
 * Handles the end of a remote config fetch. On success it activates the fetched values and copies
 * the keys devices, notfound, open, page, ps and url into ConfigStore. It then builds the session
 * link in WebSessionState from those values. A failed fetch changes nothing, so ConfigStore keeps
 * its earlier or default values.
 */
package com.valvinex.nonfriend;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class ConfigFetchListener implements OnCompleteListener<Void> {
    /**
     * One shared instance is passed to every fetch started by LoadScreenActivity, so it must hold
     * no per-call state.
     */
    public static final ConfigFetchListener INSTANCE = new ConfigFetchListener();

    ConfigFetchListener() {
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // Activation has to come before the reads below; otherwise the getters return the
            // previously active values rather than the ones just fetched.
            WebSessionState.getRemoteConfig().activate();
            String devices = WebSessionState.getRemoteConfig().getString("devices");
            ConfigStore.setDevices(devices);
            String notFound = WebSessionState.getRemoteConfig().getString("notfound");
            ConfigStore.setNotFound(notFound);
            ConfigStore.setEnabled(WebSessionState.getRemoteConfig().getBoolean("open"));
            String page = WebSessionState.getRemoteConfig().getString("page");
            ConfigStore.setPage(page);
            String ps = WebSessionState.getRemoteConfig().getString("ps");
            ConfigStore.setPs(ps);
            String url = WebSessionState.getRemoteConfig().getString("url");
            ConfigStore.setUrl(url);
            // A stored query wins: with url "u" and query "a=1" the link becomes "u?a=1" and page
            // is ignored. Without a query the link is url plus page, so "u" and "p" give "up".
            // When open is false, no link is set at all.
            if (ConfigStore.isEnabled() && ConfigStore.getQuery() != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(ConfigStore.getUrl());
                sb.append('?');
                sb.append(ConfigStore.getQuery());
                WebSessionState.setLink(sb.toString());
            } else if (ConfigStore.isEnabled()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(ConfigStore.getUrl());
                sb2.append(ConfigStore.getPage());
                WebSessionState.setLink(sb2.toString());
            }
        }
    }
}
