/*
 * Named background thread that sets one boolean launcher preference to true. It reads the launcher
 * from `valueD` and the key from `valueB` of the given Launcher$66.
 */
package com.welrovan.os14.launcher;

import android.content.SharedPreferences;

final class Launcher$109$1 extends Thread {
    final Launcher$66 oneo;

    public Launcher$109$1(Launcher$66 oneo) {
        super("dismissClingThread");
        this.oneo = oneo;
    }

    @Override
    public final void run() {
        Launcher$66 oneo1 = this.oneo;
        SharedPreferences.Editor editor =
                Launcher.getPrefs((Launcher) oneo1.valueD).edit();
        editor.putBoolean((String) this.oneo.valueB, true);
        // commit blocks until the write finishes; because it runs on this thread, the caller does
        // not wait.
        editor.commit();
    }
}
