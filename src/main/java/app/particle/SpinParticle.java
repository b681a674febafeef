/*
 * Spins and tilts a particle across the whole view box from (-halfWidth, -halfHeight) to
 * (halfWidth, halfHeight). It has one uniform random scale and the same speed at both ends, and it
 * ends once its age reaches its lifetime.
 */
package app.particle;

import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import interpolators.BreathInterpolator;

public final class SpinParticle extends Particle {

   public SpinParticle(int[] params, int[] extraParams, int[] moreParams) {
      super(params, extraParams, moreParams);
   }

   @Override
   public final void initTilt() {
      // Each axis gets an independent tilt in (-360, 360).
      super.tiltX = (RANDOM.nextFloat() * 2.0F - 1.0F) * 360.0F;
      super.tiltY = (RANDOM.nextFloat() * 2.0F - 1.0F) * 360.0F;
   }

   @Override
   public final void initRotation() {
      super.startRotation = 0.0F;
      // End rotation lies in (-720, 720), which is up to two turns either way.
      super.endRotation = (RANDOM.nextFloat() * 2.0F - 1.0F) * 720.0F;
   }

   @Override
   public final void initVelocity() {
      super.xMin = -super.halfWidth;
      super.xMax = super.halfWidth;
      super.yMin = -super.halfHeight;
      super.yMax = super.halfHeight;
      // Both range bounds are zero, and start and end speed share the same value.
      super.speedStart = Particle.randomInRange(0.0F, 0.0F);
      super.speedEnd = super.speedStart;
   }

   @Override
   public final void initScale() {
      // One factor in [0.5, 1.0) is used for both axes, which keeps the shape's proportions.
      super.scaleX = 0.5F + 0.5F * RANDOM.nextFloat();
      super.scaleY = super.scaleX;
   }

   @Override
   public final void updateEase() {
      super.easedProgress = super.easeInterpolator.getInterpolation(super.progress);
   }

   @Override
   public final void initInterpolators() {
      super.rotationInterpolator = new LinearInterpolator();
      // Scale eases out, fast at first and slow at the end, while speed reuses the rotation's
      // linear instance.
      super.scaleInterpolator = new LinearOutSlowInInterpolator();
      super.speedInterpolator = super.rotationInterpolator;
      super.alphaInterpolator = new LinearInterpolator();
      super.positionInterpolator = new LinearInterpolator();
      super.easeInterpolator = new BreathInterpolator(0.125F);
   }

   @Override
   public final void applyDefaultDuration() {
      if(super.maxDuration == 0 || super.minDuration == 0) {
         // Both bounds become 10000 and 14000 if either is zero.
         super.minDuration = 10000;
         super.maxDuration = 14000;
      }

   }

   @Override
   public final boolean isFinished() {
      return super.age >= super.lifetime;
   }
}
