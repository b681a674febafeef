package com.lib.request.image.svg;

import d2.j0;
import d2.k2_2;
import d2.u2_2;
import d2.x1_2;
import d2.z0_2;

import g1.j_2;
import g1.l_2;

import i1.k0_2;

import java.io.IOException;
import java.io.InputStream;

import o1.c_2;

public class SvgDecoder implements l_2 {

    @Override
    public final boolean a(Object source, j_2 options) {
        return true;
    }

    @Override
    public final k0_2 b(Object source, int width, int height, j_2 options) throws IOException {
        try {
            x1_2 svgDocument = new u2_2().f((InputStream) source);
            // Integer.MIN_VALUE keeps the document's own size
            if (width != Integer.MIN_VALUE) {
                z0_2 root = svgDocument.a;
                if (root == null) {
                    throw new IllegalArgumentException("SVG document is empty");
                }
                root.r = new j0((float) width);
            }
            if (height != Integer.MIN_VALUE) {
                z0_2 root = svgDocument.a;
                if (root == null) {
                    throw new IllegalArgumentException("SVG document is empty");
                }
                root.s = new j0((float) height);
            }
            return new c_2(svgDocument);
        } catch (k2_2 ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
