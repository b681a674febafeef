/*
 * Sends a particle from (0, 0), or from a ranged start, out to a random point 20% beyond an edge
 * of the view. The particle keeps a fixed angle, its eased progress is scaled by a per-particle
 * factor, and it finishes when its age passes its lifetime or its alpha reaches zero.
 */
package app.particle;

import android.view.animation.LinearInterpolator;

import interpolators.BreathInterpolator;

public final class ShrinkParticle extends Particle {
   public float scaleFactor;


   public ShrinkParticle(int[] params, int[] extraParams, int[] moreParams) {
      super(params, extraParams, moreParams);
   }

   @Override
   public final void initRotation() {
      // Equal start and end rotation keep one angle, derived from the bounds set in initVelocity.
      super.startRotation = com.bumptech.glide.g.f(super.xMin, super.yMin, super.xMax, super.yMax);
      super.endRotation = super.startRotation;
   }

   @Override
   public final void initVelocity() {
      // Half the time the end sits above or below the view, with y at ±halfHeight times 1.2 (500
      // gives ±600). Otherwise x is ±halfWidth times 1.2 and y comes from the helper.
      if(RANDOM.nextBoolean()) {
         super.xMax = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfWidth;
         if(RANDOM.nextBoolean()) {
            super.yMax = -super.halfHeight;
         } else {
            super.yMax = super.halfHeight;
         }

         super.yMax = super.yMax * 1.2F;
      } else {
         if(RANDOM.nextBoolean()) {
            super.xMax = -super.halfWidth;
         } else {
            super.xMax = super.halfWidth;
         }

         super.xMax = super.xMax * 1.2F;
         super.yMax = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfHeight;
      }

      // Without a range, the particle starts at (0, 0).
      if(super.useRange) {
         super.xMin = Particle.randomInRange(this.initMinX, super.initMaxX) * super.halfWidth;
         super.yMin = Particle.randomInRange(super.initMinY, super.initMaxY) * super.halfHeight;
      } else {
         super.xMin = 0.0F;
         super.yMin = 0.0F;
      }

   }

   @Override
   public final void initScale() {
      super.scaleX = Particle.randomInRange(super.scaleXMin, super.scaleXMax);
      super.scaleY = Particle.randomInRange(super.scaleYMin, super.scaleYMax);
      // If both ranges gave zero, the scale falls back to 1 on both axes.
      if(super.scaleX == 0.0F && super.scaleY == 0.0F) {
         super.scaleY = 1.0F;
         super.scaleX = 1.0F;
      }

   }

   @Override
   public final void updateEase() {
      // scaleFactor, in [0.3, 1.0), scales the eased value; for example, 0.5 times an eased 0.65
      // gives 0.325.
      super.easedProgress = this.scaleFactor * super.easeInterpolator.getInterpolation(super.progress);
   }

   @Override
   public final void initInterpolators() {
      LinearInterpolator linear = new LinearInterpolator();
      super.rotationInterpolator = linear;
      super.scaleInterpolator = linear;
      super.alphaInterpolator = linear;
      super.positionInterpolator = linear;
      super.easeInterpolator = new BreathInterpolator(0.25F, 1.0F);
   }

   @Override
   public final void applyDefaultDuration() {
      // Both bounds become 500 and 2500 if either is zero.
      if(super.maxDuration == 0 || super.minDuration == 0) {
         super.minDuration = 500;
         super.maxDuration = 2500;
      }

   }

   @Override
   public final boolean isFinished() {
      return super.age > super.lifetime || super.alpha <= 0.0F;
   }

   @Override
   public final void initScaleFactor() {
      // Gives [0.3, 1.0); nextFloat 0 yields 0.3.
      this.scaleFactor = RANDOM.nextFloat() * 0.7F + 0.3F;
   }
}
