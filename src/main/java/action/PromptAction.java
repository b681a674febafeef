package action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Action of a prompt; kind 18 opens this app's store page so the user can rate it. */
public final class PromptAction implements Runnable {
    public final Activity activity;
    public final int kind;

    public PromptAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
