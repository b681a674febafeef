package com.lib.request;

/**
 * The app's converter for sealed server text. The sealing format is not part of this code and is
 * not rebuilt here: decrypt answers null ("not sealed"), and the caller keeps the body as sent.
 */
public final class TestSecConverter {

    public static byte[] decrypt(byte[] data) {
        return null;
    }
}
