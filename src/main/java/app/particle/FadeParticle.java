/*
 * Moves a particle from a point at or beyond the view's edges toward (0, 0) or toward a ranged
 * target, at one constant speed and one fixed angle. Its eased progress is scaled by a
 * per-particle factor, and it finishes when its age passes its lifetime or its alpha reaches zero.
 */
package app.particle;

import android.view.animation.LinearInterpolator;

import interpolators.BreathInterpolator;

public final class FadeParticle extends Particle {
   public float scaleFactor;


   public FadeParticle(int[] params, int[] extraParams, int[] moreParams) {
      super(params, extraParams, moreParams);
   }

   @Override
   public final void initRotation() {
      // Start and end rotation are equal, so the particle keeps one angle, derived from the four
      // bounds set in initVelocity.
      super.startRotation = com.bumptech.glide.g.f(super.xMin, super.yMin, super.xMax, super.yMax);
      super.endRotation = super.startRotation;
   }

   @Override
   public final void initVelocity() {
      // Half the time the start lies above or below the view: y is halfWidth plus up to
      // 2*halfWidth (halfWidth 100 and nextFloat 0.5 give 200), negated on a coin flip. Otherwise
      // x sits at the left or right edge.
      if(RANDOM.nextBoolean()) {
         super.xMin = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfWidth;
         super.yMin = RANDOM.nextFloat() * 2.0F * super.halfWidth + super.halfWidth;
         if(RANDOM.nextBoolean()) {
            super.yMin = -super.yMin;
         }
      } else {
         if(RANDOM.nextBoolean()) {
            super.xMin = -super.halfWidth;
         } else {
            super.xMin = super.halfWidth;
         }

         super.yMin = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfHeight;
      }

      // Without a range, the particle ends at (0, 0).
      if(super.useRange) {
         super.xMax = Particle.randomInRange(super.xMinFactor, super.xMaxFactor) * super.halfWidth;
         super.yMax = Particle.randomInRange(super.yMinFactor, super.yMaxFactor) * super.halfHeight;
      } else {
         super.xMax = 0.0F;
         super.yMax = 0.0F;
      }

      // One speed up to baseSpeed is used for both ends, so the speed is constant.
      super.speedEnd = Particle.randomInRange(0.0F, super.baseSpeed);
      super.speedStart = super.speedEnd;
   }

   @Override
   public final void initScale() {
      super.scaleX = Particle.randomInRange(super.scaleXMin, super.scaleXMax);
      super.scaleY = Particle.randomInRange(super.scaleYMin, super.scaleYMax);
      // If both ranges gave zero, scaleX falls back to a value from 1 to 1.4 while scaleY stays 0.
      if(super.scaleX == 0.0F && super.scaleY == 0.0F) {
         super.scaleX = 1.0F + RANDOM.nextFloat() * 0.4F;
         super.scaleY = 0.0F;
      }

   }

   @Override
   public final void updateEase() {
      // scaleFactor, in [0.3, 1.0) from initScaleFactor, scales down the interpolator's output.
      super.easedProgress = this.scaleFactor * super.easeInterpolator.getInterpolation(super.progress);
   }

   @Override
   public final void initInterpolators() {
      LinearInterpolator linear = new LinearInterpolator();
      super.rotationInterpolator = linear;
      super.scaleInterpolator = linear;
      super.speedInterpolator = linear;
      super.alphaInterpolator = linear;
      super.positionInterpolator = linear;
      super.easeInterpolator = new BreathInterpolator(0.0F, 0.75F);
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
      // Uses >, so the particle survives the frame where age equals lifetime.
      return super.age > super.lifetime || super.alpha <= 0.0F;
   }

   @Override
   public final void initScaleFactor() {
      // Gives [0.3, 1.0); for example, nextFloat 0.5 yields 0.65.
      this.scaleFactor = RANDOM.nextFloat() * 0.7F + 0.3F;
   }
}
