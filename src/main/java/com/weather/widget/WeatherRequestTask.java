package com.weather.widget;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches a weather URL and hands the body (or the failure) to the view that asked. */
public final class WeatherRequestTask extends AsyncTask<String, Void, String> {
    public WeakReference<? extends PetalParticle> viewRef;
    public int requestCode;
    private Exception error;

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String data) {
        PetalParticle callback = viewRef == null ? null : viewRef.get();
        if (callback == null) {
            return;
        }
        if (data != null) {
            callback.asyncRequestSuccess(data, requestCode);
        } else {
            callback.asyncRequestError(error);
        }
    }
}
