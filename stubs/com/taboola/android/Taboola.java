// Stand-in for the Taboola SDK: pages hold units that never receive content.
package com.taboola.android;

public final class Taboola {
    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage();
    }
}
