// Stand-in for IronSource's string hash helper, as the code names it: lowercase MD5 hex of the text.
package com.ironsource;

import java.security.MessageDigest;

public final class c9_2 {
    public static String a(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
