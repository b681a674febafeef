// Stand-in for Facebook Audience Network's AudienceNetworkActivityApi: the activity calls an ad screen delegates.
package com.facebook.ads.internal.api;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface AudienceNetworkActivityApi {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onSaveInstanceState(Bundle bundle);

    void onDestroy();

    void finish(int reason);

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration configuration);

    boolean onTouchEvent(MotionEvent event);

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
