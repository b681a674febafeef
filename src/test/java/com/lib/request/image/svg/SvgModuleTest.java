package com.lib.request.image.svg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.PictureDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgModuleTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void svgFileLoadsIntoImageView() throws Exception {
        File svg = tmp.newFile("dot.svg");
        Files.write(svg.toPath(), "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"16\"><circle cx=\"8\" cy=\"8\" r=\"6\" fill=\"red\"/></svg>".getBytes());
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Glide.with(view).as(PictureDrawable.class).load(svg).override(Target.SIZE_ORIGINAL).into(view);
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof PictureDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(24, ((PictureDrawable) view.getDrawable()).getIntrinsicWidth());
    }
}
