package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import localserver.LocalServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostAndPurchaseCheckTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pollIsPostedAsFormAndAMissingAddressFails() throws Exception {
        File root = tmp.newFolder();
        File submit = new File(root, "poll.example/submit.php");
        submit.getParentFile().mkdirs();
        Files.write(submit.toPath(), "ok".getBytes());
        LocalServer server = LocalServer.start(root, 0);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("vote", "1");
            f.i("https://poll.example/submit.php", bundle);
            assertEquals("application/x-www-form-urlencoded", server.lastHeaders.getFirst("Content-Type"));
            try {
                f.i("https://poll.example/none.php", bundle);
                fail("a 404 must throw");
            } catch (IOException expected) {
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void purchaseWithoutValidSignatureIsRejected() throws Exception {
        String json = "{\"orderId\":\"GPA.1\",\"purchaseState\":0}";
        assertFalse(d.G(json, "c2lnbmF0dXJl"));
        assertFalse(d.G(json, ""));
    }
}
