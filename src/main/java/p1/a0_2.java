package p1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads one image source: decodes it, tells its type and orientation, and stops its buffer growing. */
public interface a0_2 {
    Bitmap a(BitmapFactory.Options options) throws IOException;

    int e() throws IOException;

    ImageHeaderParser.ImageType i() throws IOException;

    void c();
}
