package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

/** Stand-in for IronSource's test-suite activity: an empty screen whose web page never loads. */
public class TestSuiteActivity extends Activity {
    public RelativeLayout mContainer;
    public RelativeLayout container;
    public WebViewWrapper mWebViewWrapper;

    /** Holds the test-suite web view (c) and the view shown until it is ready (d). */
    public static class WebViewWrapper {
        private final View webView;
        private final View placeholder;

        public WebViewWrapper(View webView, View placeholder) {
            this.webView = webView;
            this.placeholder = placeholder;
        }

        public View c() {
            return webView;
        }

        public View d() {
            return placeholder;
        }

        /** Called once the web view is on screen; the stand-in has nothing to start. */
        public void b() {
        }
    }
}
