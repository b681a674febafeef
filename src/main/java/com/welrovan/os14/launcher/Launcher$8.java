/*
 * Background task that reads the saved locale configuration from the app's private file
 * "launcher.preferences" and passes it to the launcher on the main thread. The file holds a UTF
 * locale string followed by two ints, mcc and mnc, read in that order. A missing file or a read
 * error leaves the fields that were not yet read at their defaults, and the stream is closed in
 * every case.
 */
package com.welrovan.os14.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

final class Launcher$8 extends AsyncTask {
    final Launcher launcher;
    public Launcher$8(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override  // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        Launcher$LocaleConfiguration configuration = new Launcher$LocaleConfiguration();
        Launcher owner = this.launcher;

        BitmapDrawable backgroundIconBelow = Launcher.sBackgroundIconBelow;

        DataInputStream stream = null;
        try {
            DataInputStream input = new DataInputStream(owner.openFileInput("launcher.preferences"));
            stream = input;
            configuration.locale = input.readUTF();
            configuration.mcc = input.readInt();
            configuration.mnc = input.readInt();
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (stream != null) {
                try {
                    ((InputStream) stream).close();
                } catch (IOException e) {
                }
            }
        }

        // The method returns a configuration object in every case, possibly only partly filled, so
        // onPostExecute never receives null.
        return configuration;
    }

    @Override  // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        // The configuration is stored before the launcher is notified, so the loaded callback can
        // read it.
        Launcher.setLocaleConfiguration(((Launcher$LocaleConfiguration) obj));
        Launcher.onLocaleConfigurationLoaded(this.launcher);
    }
}
