package texture;

import render.FrameDrawer;

/** Copies a camera/video frame from an external (OES) texture. */
public final class CopyDrawer extends FrameDrawer {
    public CopyDrawer() {
        super("#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying highp vec2 vTextureCoord;\n"
                + "uniform lowp samplerExternalOES sTexture;\nvoid main() {\n  gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n");
    }
}
