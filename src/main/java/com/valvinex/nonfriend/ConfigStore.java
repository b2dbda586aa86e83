/*
 * Process-wide static holder for the values read from remote config and for the query taken from
 * an inbound app link. ConfigFetchListener writes the remote values and reads them back to build
 * the link, while LoadScreenActivity sets the query. Nothing is synchronized, and every field
 * falls back to its default when the process restarts.
 */
package com.valvinex.nonfriend;

public final class ConfigStore {
    private static boolean enabled;
    /**
     * Stays null until a link is stored; ConfigFetchListener treats null as having no query and
     * then uses page instead.
     */
    private static String query;
    private static String page = "";
    private static String url = "";
    private static String devices = "";
    private static String notFound = "";
    private static String ps = "";
    private static boolean linkStored;

    public static final String getDevices() {
        return devices;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final String getPage() {
        return page;
    }

    public static final String getUrl() {
        return url;
    }

    public static final String getQuery() {
        return query;
    }

    public static final void setDevices(String devices) {
        ConfigStore.devices = devices;
    }

    public static final void setEnabled(boolean enabled) {
        ConfigStore.enabled = enabled;
    }

    public static final void setPage(String page) {
        ConfigStore.page = page;
    }


    public static final void setUrl(String url) {
        ConfigStore.url = url;
    }

    public static final void setQuery(String query) {
        ConfigStore.query = query;
    }


    public static final void setNotFound(String notFound) {
        ConfigStore.notFound = notFound;
    }

    public static final void setPs(String ps) {
        ConfigStore.ps = ps;
    }

    public static final void setLinkStored(boolean linkStored) {
        ConfigStore.linkStored = linkStored;
    }
}
