package com.badlogic.gdx.backends.android;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

/** Calls of newer APIs kept apart: a query with a Bundle of arguments (API 26+) and a seek by long position (API 26+). */
public final class b_2 {
    private b_2() {
    }

    public static Cursor f(ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs) {
        return resolver.query(uri, projection, queryArgs, null);
    }

    public static void s(MediaPlayer player, long msec) {
        player.seekTo(msec, MediaPlayer.SEEK_CLOSEST);
    }
}
