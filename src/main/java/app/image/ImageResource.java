/*
 * Wraps either a byte array (kind 0) or an AnimatedImageDrawable (kind 1) as a Glide Resource, and
 * each override switches on kind to report size, class, value or release. Any kind other than 0 is
 * handled as the drawable.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public final class ImageResource implements Resource {
   public final Object resource;
   public final int kind;

   public ImageResource(AnimatedImageDrawable drawable) {
      kind = 1;
      resource = drawable;
   }

   public ImageResource(final byte[] bytes) {
      kind = 0;
      Preconditions.checkNotNull(bytes, "Argument must not be null");
      this.resource = bytes;
   }

   private final void clearResources() {
   }

   @Override
   public int getSize() {
      switch (kind) {
         case 0:
            return ((byte[])this.resource).length;
         case 1:
         default:
            // Estimates the size as width times height times 4 bytes per ARGB_8888 pixel, doubled;
            // for example, a 100 by 50 drawable gives 100 * 50 * 4 * 2 = 40000 bytes.
            return ((AnimatedImageDrawable)this.resource).getIntrinsicWidth() * ((AnimatedImageDrawable)this.resource).getIntrinsicHeight() * (Util.getBitmapByteSize(1, 1, Bitmap.Config.ARGB_8888) * 2);
      }
   }

   @Override
   public Class getResourceClass() {
      switch (kind) {
         case 0:
            return byte[].class;
         case 1:
         default:
            return Drawable.class;
      }
   }

   @Override
   public Object get() {
      switch (kind) {
         case 0:
            return ((byte[])this.resource);
         case 1:
         default:
            return ((AnimatedImageDrawable)this.resource);
      }
   }

   /**
    * A byte array holds nothing to release. The drawable is stopped and its animation callbacks
    * are cleared.
    */
   @Override
   public void recycle() {
      switch (kind) {
         case 0:
            break;
         default:
            ((AnimatedImageDrawable)this.resource).stop();
            ((AnimatedImageDrawable)this.resource).clearAnimationCallbacks();
      }
   }
}
