package app.graphics;

import android.graphics.Path;

/** An icon outline in a 100 by 100 box that can also be written as a string. */
public interface PathShape {
    String asPathString();

    Path getPath();
}
