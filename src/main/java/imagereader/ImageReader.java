package imagereader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** A source an image is decoded from: its bitmap, type and EXIF orientation. */
public interface ImageReader {
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getImageOrientation() throws IOException;

    void stopGrowingBuffers();
}
