/*
 * Static current page for FriendZoneActivity; it starts at 1 and is kept across activity
 * instances.
 */
package com.valvinex.nonfriend;

public final class PageState {
    private static int page = 1;

    public static final int getPage() {
        return page;
    }

    public static final void setPage(int page) {
        PageState.page = page;
    }
}
