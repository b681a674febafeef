/*
 * Decodes an SVG input stream into an androidsvg SVG document for Glide. It can force the
 * document's width and height to the requested target size. The result is wrapped in a resource
 * for the drawable transcoder to render.
 */
package com.lib.request.image.svg;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.resource.SimpleResource;

public class SvgDecoder implements ResourceDecoder {

    @Override
    public final boolean handles(Object source, Options options) {
        // Accepts every source, so decode depends on being given an InputStream; any other source
        // fails at the cast.
        return true;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        try {
            SVG svgDocument = SVG.getFromInputStream((InputStream) source);
            // Integer.MIN_VALUE keeps the document's own size
            if (width != Integer.MIN_VALUE) {
                // Width and height are set independently, so a request with only a known width
                // keeps the document's own height.
                svgDocument.setDocumentWidth((float) width);
            }
            if (height != Integer.MIN_VALUE) {
                svgDocument.setDocumentHeight((float) height);
            }
            return new SimpleResource(svgDocument);
        } catch (SVGParseException ex) {
            // Parse failures are rethrown as IOException, the only checked type the decode
            // signature allows.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
