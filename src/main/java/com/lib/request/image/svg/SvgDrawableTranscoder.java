package com.lib.request.image.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import d2.x1_2;

import g1.j_2;

import i1.k0_2;

import o1.c_2;

import u1.a_2;

public class SvgDrawableTranscoder implements a_2 {

    @Override
    public final k0_2 e(k0_2 sizedResource, j_2 options) {
        x1_2 svgDocument = (x1_2) sizedResource.get();
        Picture picture = svgDocument.e(null);
        PictureDrawable result = new PictureDrawable(picture);
        return new c_2(result);
    }
}
