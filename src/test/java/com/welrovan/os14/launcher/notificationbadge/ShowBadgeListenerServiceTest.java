package com.welrovan.os14.launcher.notificationbadge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowBadgeListenerServiceTest {

    @Test
    public void postedNotificationsBecomeTheAppsBadgeCount() {
        ShowBadgeListenerService service = Robolectric.setupService(ShowBadgeListenerService.class);
        service.onListenerConnected();
        Notification message = new Notification();
        Notification ongoing = new Notification();
        ongoing.flags |= Notification.FLAG_ONGOING_EVENT;
        shadowOf(service).addActiveNotification("com.example.mail", 1, message);
        shadowOf(service).addActiveNotification("com.example.mail", 2, ongoing);
        StatusBarNotification[] active = service.getActiveNotifications();

        service.onNotificationPosted(active[0]);

        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(app.getPackageName() + ShowBadgeListenerService.ACTION_SUFFIX, last.getAction());
        assertEquals("com.example.mail", last.getStringExtra("package"));
        assertEquals(1, last.getIntExtra("count", -1));
    }
}
