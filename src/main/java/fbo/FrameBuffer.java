package fbo;

import android.opengl.GLES20;

/** An offscreen framebuffer with a color texture and a depth buffer of the given size. */
public final class FrameBuffer {
    public int width;
    public int height;
    public int framebufferName;
    public int renderbufferName;
    public int texName;

    /** (Re)creates the buffers; needs a current GL context. */
    public void setup(int width, int height) {
        release();
        this.width = width;
        this.height = height;
        int[] names = new int[1];
        GLES20.glGenFramebuffers(1, names, 0);
        framebufferName = names[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName);
        GLES20.glGenRenderbuffers(1, names, 0);
        renderbufferName = names[0];
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbufferName);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, renderbufferName);
        GLES20.glGenTextures(1, names, 0);
        texName = names[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texName);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texName, 0);
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            release();
            throw new RuntimeException("Failed to initialize framebuffer object " + status);
        }
    }

    private void release() {
        if (texName != 0) GLES20.glDeleteTextures(1, new int[]{texName}, 0);
        if (renderbufferName != 0) GLES20.glDeleteRenderbuffers(1, new int[]{renderbufferName}, 0);
        if (framebufferName != 0) GLES20.glDeleteFramebuffers(1, new int[]{framebufferName}, 0);
        texName = renderbufferName = framebufferName = 0;
    }
}
