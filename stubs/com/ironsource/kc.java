// Stand-in for IronSource's test-suite web controller, as the code names it: web view c and its JS bridge b.
package com.ironsource;

import android.webkit.WebView;

public class kc {
    public WebView c;

    public static class b {
        public void onUIReady() {
        }
    }
}
