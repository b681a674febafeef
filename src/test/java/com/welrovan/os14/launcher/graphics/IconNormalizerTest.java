package com.welrovan.os14.launcher.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import com.lib.request.Request;
import com.welrovan.os14.launcher.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import localserver.LocalServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconNormalizerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void iosMaskInnerBoundSitsInsideItsRoundCorners() {
        Context context = RuntimeEnvironment.getApplication();
        IconNormalizer normalizer = IconNormalizer.getInstance(context);
        Bitmap mask = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.ios_icon_mask)).getBitmap();
        Rect[] bounds = normalizer.getMinBound(mask);
        int size = Math.min(normalizer.getmMaxSize(), mask.getWidth());
        assertEquals(new Rect(0, 0, size, size), bounds[0]);
        assertTrue(bounds[1].width() < size * 0.9f && bounds[1].width() > size * 0.8f);
        // A full square shows more than a square icon should: it is scaled down; a small dot is not.
        assertTrue(normalizer.getScale(new ColorDrawable(Color.RED), null, null, null) < 1);
        Bitmap dot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        dot.setPixel(50, 50, Color.BLACK);
        assertEquals(1f, normalizer.getScale(new BitmapDrawable(context.getResources(), dot), null, null, null), 0f);
    }

    @Test
    public void iconBackImageLoadsBesideItsPreview() throws Exception {
        File root = tmp.newFolder();
        File back = new File(root, "assets.example/iconback/b1.png");
        back.getParentFile().mkdirs();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(back.toPath(), png.toByteArray());
        LocalServer server = LocalServer.start(root, 0);
        try {
            Context context = RuntimeEnvironment.getApplication();
            String preview = "https://assets.example/iconback/preview.png";
            assertEquals(6, Request.loadBitmap(context, "b1.png", preview).getHeight());
            assertNull(Request.loadBitmap(context, "missing.png", preview));
            assertNull(Request.loadBitmap(context, null, preview));
        } finally {
            server.stop();
        }
    }
}
