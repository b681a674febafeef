/*
 * Sends a particle from the left edge or the +halfHeight line to a point past the right edge or
 * the -halfHeight line. It turns up to two full turns either way, has zero speed and full opacity,
 * and ends purely on age.
 */
package app.particle;

import android.view.animation.LinearInterpolator;

import interpolators.BreathInterpolator;

public final class JitterParticle extends Particle {

   public JitterParticle(int[] params, int[] extraParams, int[] moreParams) {
      super(params, extraParams, moreParams);
   }

   @Override
   public final void computeSize() {
      // Size is the smaller view dimension times the selected size scale, or a quarter of that
      // dimension when there are no scales. For example, 400 by 800 with no scales gives 100; the
      // int cast truncates.
      super.sizeX0 = (int)((float)(super.sizeScales != null?Math.min(super.width, super.height) * super.sizeScales[super.sizeIndex]:(float)Math.min(super.width, super.height) / 4.0F));
   }

   @Override
   public final void initRotation() {
      super.startRotation = 0.0F;
      // (2r - 1) * 360 lies in (-360, 360), and doubling gives (-720, 720); for example, r 0.75
      // gives 180 and then 360.
      super.endRotation = (RANDOM.nextFloat() * 2.0F - 1.0F) * 360.0F;
      super.endRotation = super.endRotation * 2.0F;
   }

   @Override
   public final void initVelocity() {
      // One coin flip picks both start coordinates. At the side, x is -halfWidth and y comes from
      // the helper; otherwise y is halfHeight and x comes from the helper.
      boolean startAtSide = RANDOM.nextBoolean();
      if(startAtSide) {
         super.xMin = -super.halfWidth;
      } else {
         super.xMin = android.support.v4.media.a_2.z(super.halfWidth, 3.0F, 4.0F, RANDOM.nextFloat() * -super.halfWidth / 4.0F);
      }

      if(!startAtSide) {
         super.yMin = super.halfHeight;
      } else {
         super.yMin = android.support.v4.media.a_2.A(super.halfHeight, 3.0F, 4.0F, RANDOM.nextFloat() * super.halfHeight / 4.0F);
      }

      // A second, independent flip picks the end: either x at 1.2 * halfWidth, 20% past the edge,
      // or y at -1.2 * halfHeight, with the other coordinate taken from the helper.
      boolean endAtSide = RANDOM.nextBoolean();
      if(endAtSide) {
         super.xMax = super.halfWidth * 1.2F;
      } else {
         super.xMax = android.support.v4.media.a_2.A(super.halfWidth, 3.0F, 4.0F, RANDOM.nextFloat() * super.halfWidth / 4.0F);
      }

      if(!endAtSide) {
         super.yMax = -super.halfHeight * 1.2F;
      } else {
         super.yMax = android.support.v4.media.a_2.z(super.halfHeight, 3.0F, 4.0F, -RANDOM.nextFloat() * super.halfHeight / 4.0F);
      }

      // Speed is zero at both ends, so the speed interpolator has nothing to blend.
      super.speedEnd = 0.0F;
      super.speedStart = 0.0F;
   }

   @Override
   public final void initScale() {}

   @Override
   public final void updateEase() {
      super.easedProgress = super.easeInterpolator.getInterpolation(super.progress);
   }

   @Override
   public final void onUpdate() {
      super.onUpdate();
   }

   @Override
   public final void initAlpha() {
      // The particle is fully opaque when created.
      super.alpha = 1.0F;
   }

   @Override
   public final void initInterpolators() {
      super.rotationInterpolator = new LinearInterpolator();
      super.scaleInterpolator = new LinearInterpolator();
      // Speed reuses the rotation's LinearInterpolator instance.
      super.speedInterpolator = super.rotationInterpolator;
      super.alphaInterpolator = new LinearInterpolator();
      super.positionInterpolator = new LinearInterpolator();
      super.easeInterpolator = new BreathInterpolator(0.16666667F, 1.0F);
   }

   @Override
   public final void applyDefaultDuration() {
      // Both bounds become 8000 and 16000 if either is zero.
      if(super.maxDuration == 0 || super.minDuration == 0) {
         super.minDuration = 8000;
         super.maxDuration = 16000;
      }

   }

   @Override
   public final boolean isFinished() {
      return super.age >= super.lifetime;
   }
}
