package gl;

import android.opengl.GLES20;

/** Sets up the GL state of a freshly made-current context: no depth test, cleared to black. */
public final class GlInitializer {
    public GlInitializer() {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
