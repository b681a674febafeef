/*
 * Handler whose job depends on mode. In mode 0 the owner is a ControlCenterPanel, and message 0
 * refreshes the media progress bar and elapsed time from the remote controller. In any other mode
 * the owner is a GetFeedBackService: message 1 starts a FeedbackRunnable thread or stops the
 * service, and message 2 broadcasts the feedback data inside the package.
 */
package app.controlcenter.panel;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.example.feedback_client.GetFeedBackService;
import com.welrovan.controlcenter.ControlCenterPanel;

import feedback.FeedbackRunnable;

public final class MessageHandler extends Handler {
    public final Object owner;
    public final int mode;

    public MessageHandler(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0 -> {
                // Mode 0 ignores every message other than 0. It updates nothing unless the media
                // panel is visible and a remote controller has been bound.
                if (msg.what == 0) {
                    ControlCenterPanel panel = (ControlCenterPanel) owner;
                    if (panel.mediaPanel.getVisibility() == View.VISIBLE && panel.remoteController != null) {
                        // mediaDuration is a boxed value. A null or non-positive duration skips
                        // the update, which also avoids dividing by zero.
                        if (panel.mediaDuration == null || panel.mediaDuration <= 0)
                            return;
                        long currentPosition = panel.remoteController.getEstimatedMediaPosition();
                        if (panel.isMediaActive && currentPosition >= 0) {
                            // The progress scale is 0 to 255. For example, a position of 60000
                            // with a duration of 240000 gives 60000*255/240000 = 63.
                            panel.progressBar.setProgress((int) (currentPosition * 255 / panel.mediaDuration));
                            // A position of exactly 0 shows the placeholder instead of a formatted
                            // time.
                            panel.timeText.setText(currentPosition > 0 ? ControlCenterPanel.formatTime(currentPosition) : "--:--");
                        }
                    }
                }
            }
            default -> {
                if (msg.what == 1) {
                    // Empty or null feedback data stops the service. Otherwise the runnable gets
                    // this handler so it can report back.
                    if (!TextUtils.isEmpty(((GetFeedBackService) owner).feedbackData)) {
                        new Thread(new FeedbackRunnable(this)).start();
                    } else {
                        ((GetFeedBackService) owner).stopSelf();
                    }
                } else if (msg.what == 2) {
                    Intent intent = new Intent(GetFeedBackService.ACTION_FEEDBACK_DATA);
                    GetFeedBackService service = (GetFeedBackService) owner;
                    // The broadcast is sent only when there is non-empty data, and it is limited
                    // to this app's own package.
                    if (service.feedbackData != null && !service.feedbackData.equals("")) {
                        intent.putExtra("data", service.feedbackData);
                        intent.setPackage(service.getPackageName());
                        service.sendBroadcast(intent);
                    }
                }
            }
        }
    }
}
