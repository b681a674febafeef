/*
 * Shows a bitmap in an ImageView with a CropOverlayView on top and turns the overlay's crop window
 * back into a cropped bitmap. The constructor reads and validates styled attributes, then copies
 * guidelines and aspect ratio onto the overlay. Each measure or size change fits the bitmap to the
 * available space, stores the resulting bitmap rectangle on the overlay and re-initializes its
 * crop window; onLayout then pins the layout params to the measured size. getCroppedImage reads
 * the static CropEdge coordinates and scales them from view pixels to bitmap pixels, while
 * degreesRotated is saved and re-applied across instance-state restores.
 */
package com.welrovan.cropper;

import edge.CropEdge;
import geometry.ImageViewUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovan.cropper.cropwindow.CropOverlayView;
import com.welrovan.theme.R;

public class CropImageView extends FrameLayout {
   public final ImageView imageView;
   public final CropOverlayView cropOverlayView;
   /**
    * Source image; while it is null there is nothing to crop, and measuring simply accepts the
    * given sizes.
    */
   public Bitmap bitmap;
   public int degreesRotated = 0;
   public int aspectRatioX = 1;
   public int aspectRatioY = 1;
   /**
    * Set only by onMeasure when a bitmap is present; it stays zero before that, so onLayout leaves
    * the layout params alone.
    */
   public int layoutWidth;
   public int layoutHeight;

   public CropImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CropImageView, 0, 0);

      int guidelines;
      int ratioX;
      boolean fixAspectRatio;
      int imageResource;
      try {
         // Attribute defaults are guideline mode 1, a 1:1 ratio and no fixed aspect ratio; the
         // array is recycled even if a read throws.
         guidelines = typedArray.getInteger(3, 1);
         fixAspectRatio = typedArray.getBoolean(2, false);
         this.aspectRatioX = typedArray.getInteger(0, 1);
         this.aspectRatioY = typedArray.getInteger(1, 1);
         imageResource = typedArray.getResourceId(4, 0);
      } finally {
         typedArray.recycle();
      }

      ratioX = this.aspectRatioX;
      int ratioY = this.aspectRatioY;
      View view = LayoutInflater.from(context).inflate(2131558626, this, true);
      this.imageView = (ImageView) view.findViewById(R.id.ImageView_image);
      if (imageResource != 0) {
         // This runs before cropOverlayView is assigned, which is why setBitmap null-checks the
         // overlay.
         this.setBitmap(BitmapFactory.decodeResource(this.getResources(), imageResource));
      }

      this.cropOverlayView = (CropOverlayView) view.findViewById(R.id.CropOverlayView);
      // hand the styled attributes over to the overlay
      if (guidelines < 0 || guidelines > 2) {
         throw new IllegalArgumentException("Guideline value must be set between 0 and 2. See documentation.");
      }
      this.cropOverlayView.guidelines = guidelines;
      this.cropOverlayView.fixAspectRatio = fixAspectRatio;
      if (ratioX <= 0) {
         throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
      }
      this.cropOverlayView.aspectRatioX = ratioX;
      this.cropOverlayView.targetAspectRatio = (float) ratioX / this.cropOverlayView.aspectRatioY;
      if (ratioY <= 0) {
         throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
      }
      this.cropOverlayView.aspectRatioY = ratioY;
      // Example: attributes 16 and 9 give a target ratio of 16/9 ≈ 1.78.
      this.cropOverlayView.targetAspectRatio = (float) ratioX / ratioY;
   }

   public final Bitmap getCroppedImage() {
      Bitmap source = this.bitmap;
      if (source == null) {
         return null;
      } else {
         // The scale factors convert view pixels inside the bitmap rectangle into bitmap pixels.
         Rect bitmapRect = ImageViewUtil.getBitmapRect(source.getWidth(), source.getHeight(),
                 this.imageView.getWidth(), this.imageView.getHeight());
         float scaleX = (float) this.bitmap.getWidth() / bitmapRect.width();
         float scaleY = (float) this.bitmap.getHeight() / bitmapRect.height();
         float left = CropEdge.LEFT.coordinate;
         float top = CropEdge.TOP.coordinate;
         float cropWidth = CropEdge.RIGHT.coordinate - left;
         float cropHeight = CropEdge.BOTTOM.coordinate - top;

         // Example: a 2000×1000 bitmap whose rectangle is 1000×500 at (0, 100) gives scale 2, so
         // crop edges 100, 150, 400, 350 become x 200, y 100, width 600 and height 400.
         float cropX = Math.max(0.0F, (left - bitmapRect.left) * scaleX);
         float cropY = Math.max(0.0F, (top - bitmapRect.top) * scaleY);

         return Bitmap.createBitmap(this.bitmap, (int) cropX, (int) cropY,
                 (int) (cropWidth * scaleX), (int) (cropHeight * scaleY));
      }
   }

   /**
    * Each ratio part is validated and applied in turn. After each one, targetAspectRatio is
    * recomputed and, if the overlay is initialized, the crop window is rebuilt and redrawn.
    */
   public final void setAspectRatio(int ratioX, int ratioY) {
      this.aspectRatioX = ratioX;
      CropOverlayView overlay = this.cropOverlayView;
      if (ratioX <= 0) {
         throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
      }
      overlay.aspectRatioX = ratioX;
      overlay.targetAspectRatio = (float) ratioX / overlay.aspectRatioY;
      if (overlay.initialized) {
         overlay.initCropWindow(overlay.bitmapRect);
         overlay.invalidate();
      }
      this.aspectRatioY = ratioY;
      if (ratioY <= 0) {
         throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
      }
      overlay.aspectRatioY = ratioY;
      overlay.targetAspectRatio = (float) overlay.aspectRatioX / ratioY;
      if (overlay.initialized) {
         overlay.initCropWindow(overlay.bitmapRect);
         overlay.invalidate();
      }
   }

   public final void setBitmap(Bitmap newBitmap) {
      this.bitmap = newBitmap;
      this.imageView.setImageBitmap(newBitmap);
      CropOverlayView overlay = this.cropOverlayView;
      // The crop window is rebuilt only once the overlay is initialized; before that, measuring
      // sets it up.
      if (overlay != null && overlay.initialized) {
         overlay.initCropWindow(overlay.bitmapRect);
         overlay.invalidate();
      }

   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int heightSize = MeasureSpec.getSize(heightMeasureSpec);
      if (this.bitmap != null) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
         // A height of 0 is treated as the bitmap's own height, so it never limits scaling.
         if (heightSize == 0) {
            heightSize = this.bitmap.getHeight();
         }

         double widthRatio;
         // A ratio falls below 1 only when the bitmap is larger than the space; infinity marks a
         // dimension that needs no shrinking.
         if (widthSize < this.bitmap.getWidth()) {
            widthRatio = (double) widthSize / (double) this.bitmap.getWidth();
         } else {
            widthRatio = Double.POSITIVE_INFINITY;
         }

         double heightRatio;
         if (heightSize < this.bitmap.getHeight()) {
            heightRatio = (double) heightSize / (double) this.bitmap.getHeight();
         } else {
            heightRatio = Double.POSITIVE_INFINITY;
         }

         // fit the bitmap inside the available space, keeping its proportions
         int desiredWidth;
         int desiredHeight;
         // The smaller ratio wins so both dimensions fit: 2000×1000 into 1000×800 gives ratios 0.5
         // and 0.8, so the width stays 1000 and the height becomes 500.
         if (widthRatio == Double.POSITIVE_INFINITY && heightRatio == Double.POSITIVE_INFINITY) {
            desiredWidth = this.bitmap.getWidth();
            desiredHeight = this.bitmap.getHeight();
         } else if (widthRatio <= heightRatio) {
            desiredHeight = (int) ((double) this.bitmap.getHeight() * widthRatio);
            desiredWidth = widthSize;
         } else {
            desiredWidth = (int) ((double) this.bitmap.getWidth() * heightRatio);
            desiredHeight = heightSize;
         }

         // 1073741824 is MeasureSpec.EXACTLY and keeps the given size; AT_MOST (Integer.MIN_VALUE)
         // caps the desired size, and UNSPECIFIED takes the desired size as is.
         if (widthMode != 1073741824) {
            if (widthMode == Integer.MIN_VALUE) {
               widthSize = Math.min(desiredWidth, widthSize);
            } else {
               widthSize = desiredWidth;
            }
         }

         if (heightMode != 1073741824) {
            if (heightMode == Integer.MIN_VALUE) {
               heightSize = Math.min(desiredHeight, heightSize);
            } else {
               heightSize = desiredHeight;
            }
         }

         this.layoutWidth = widthSize;
         this.layoutHeight = heightSize;
         // The rectangle is computed for the final measured size and handed to the overlay before
         // its crop window is initialized.
         Rect bitmapRect = ImageViewUtil.getBitmapRect(this.bitmap.getWidth(), this.bitmap.getHeight(),
                 this.layoutWidth, this.layoutHeight);
         CropOverlayView overlay = this.cropOverlayView;
         overlay.bitmapRect = bitmapRect;
         overlay.initCropWindow(bitmapRect);
         this.setMeasuredDimension(this.layoutWidth, this.layoutHeight);
      } else {
         // Without a bitmap, the overlay loses its rectangle and the view takes the sizes from the
         // spec.
         this.cropOverlayView.bitmapRect = null;
         this.setMeasuredDimension(widthSize, heightSize);
      }

   }

   @Override
   public final void onRestoreInstanceState(Parcelable state) {
      if (state instanceof Bundle) {
         Bundle bundle = (Bundle) state;
         // Rotation is re-applied only when a bitmap is already set. The saved degrees are applied
         // to the current bitmap with filtering, and the result goes through setBitmap so the crop
         // window is rebuilt.
         if (this.bitmap != null) {
            int degrees = bundle.getInt("DEGREES_ROTATED");
            this.degreesRotated = degrees;
            Matrix matrix = new Matrix();
            matrix.postRotate((float) degrees);
            Bitmap current = this.bitmap;
            this.bitmap = Bitmap.createBitmap(this.bitmap, 0, 0, current.getWidth(), this.bitmap.getHeight(), matrix, true);
            this.setBitmap(this.bitmap);
            this.degreesRotated = degrees;
         }

         // The superclass receives the nested state saved under instanceState, not the wrapper
         // Bundle.
         state = bundle.getParcelable("instanceState");
      }

      super.onRestoreInstanceState(state);
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      Bitmap current = this.bitmap;
      if (current != null) {
         // Uses the actual view size rather than the measured specs, so the crop window follows
         // the final layout.
         Rect bitmapRect = ImageViewUtil.getBitmapRect(current.getWidth(), current.getHeight(),
                 this.getWidth(), this.getHeight());
         CropOverlayView overlay = this.cropOverlayView;
         overlay.bitmapRect = bitmapRect;
         overlay.initCropWindow(bitmapRect);
      } else {
         this.cropOverlayView.bitmapRect = null;
      }

   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // The parameters are reused as temporaries: left holds the measured width and bottom the
      // measured height, and both must be positive before the layout params are overwritten.
      left = this.layoutWidth;
      if (left > 0) {
         bottom = this.layoutHeight;
         if (bottom > 0) {
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            layoutParams.width = left;
            layoutParams.height = bottom;
            this.setLayoutParams(layoutParams);
         }
      }

   }

   @Override
   public final Parcelable onSaveInstanceState() {
      Bundle bundle = new Bundle();
      bundle.putParcelable("instanceState", super.onSaveInstanceState());
      // Only the rotation is stored beside the superclass state; the bitmap itself is not saved.
      bundle.putInt("DEGREES_ROTATED", this.degreesRotated);
      return bundle;
   }
}
