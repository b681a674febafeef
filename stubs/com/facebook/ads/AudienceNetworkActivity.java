// Stand-in for Facebook Audience Network's ad activity: no ad loads, so it closes as soon as it is created.
// The access$N calls run the Activity's own behaviour.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class AudienceNetworkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    private void superCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void access$001(AudienceNetworkActivity self, Bundle savedInstanceState) {
        self.superCreate(savedInstanceState);
    }

    public static void access$101(AudienceNetworkActivity self) {
        self.onStart();
    }

    public static void access$201(AudienceNetworkActivity self) {
        self.onPause();
    }

    public static void access$301(AudienceNetworkActivity self) {
        self.onResume();
    }

    public static void access$401(AudienceNetworkActivity self) {
        self.onStop();
    }

    public static void access$501(AudienceNetworkActivity self, Bundle bundle) {
        self.onSaveInstanceState(bundle);
    }

    public static void access$601(AudienceNetworkActivity self) {
        self.finish();
    }

    public static void access$701(AudienceNetworkActivity self) {
        self.onDestroy();
    }

    public static void access$801(AudienceNetworkActivity self) {
        self.onBackPressed();
    }

    public static void access$901(AudienceNetworkActivity self, Configuration configuration) {
        self.onConfigurationChanged(configuration);
    }

    public static boolean access$1001(AudienceNetworkActivity self, MotionEvent event) {
        return self.onTouchEvent(event);
    }

    public static void access$1101(AudienceNetworkActivity self, int requestCode, int resultCode, Intent data) {
        self.onActivityResult(requestCode, resultCode, data);
    }

    public static void access$1201(AudienceNetworkActivity self, String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        self.dump(prefix, fd, writer, args);
    }
}
