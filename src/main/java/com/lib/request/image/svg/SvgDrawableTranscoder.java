/*
 * Turns a decoded SVG resource into a PictureDrawable by rendering the whole document once into a
 * Picture. The width and height set during decoding therefore shape the picture that Glide hands
 * to its target.
 */
package com.lib.request.image.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

public class SvgDrawableTranscoder implements ResourceTranscoder {

    @Override
    public final Resource transcode(Resource sizedResource, Options options) {
        SVG svgDocument = (SVG) sizedResource.get();
        Picture picture = svgDocument.renderToPicture();
        PictureDrawable result = new PictureDrawable(picture);
        return new SimpleResource(result);
    }
}
