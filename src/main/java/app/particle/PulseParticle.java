/*
 * Holds a particle at one random or ranged point while it pulses. A single cubic Bezier ease
 * drives both eased progress and alpha, and the particle is removed once its age passes its
 * lifetime.
 */
package app.particle;

import interpolators.CubicBezierEase;

public final class PulseParticle extends Particle {
   public CubicBezierEase pulseEase;


   public PulseParticle(int[] params, int[] extraParams, int[] moreParams) {
      super(params, extraParams, moreParams);
   }

   /**
    * Does no per-frame work, and the base onUpdate is not called.
    */
   @Override
   public final void onUpdate() {}

   @Override
   public final void initVelocity() {
      if(super.useRange) {
         // Start and end are the same point, so the particle does not travel.
         super.xMin = super.xMax = Particle.randomInRange(this.initMinX, super.initMaxX) * super.halfWidth;
         super.yMin = super.yMax = Particle.randomInRange(super.initMinY, super.initMaxY) * super.halfHeight;
      } else {
         super.xMin = super.xMax = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfWidth;
         super.yMin = super.yMax = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfHeight;
      }

   }

   @Override
   public final void initScale() {
      if(super.useRange) {
         super.scaleX = Particle.randomInRange(super.scaleXMin, super.scaleXMax);
         super.scaleY = Particle.randomInRange(super.scaleYMin, super.scaleYMax);
      } else {
         // Without a range, both axes share one scale in [0.3, 0.6).
         super.scaleY = 0.3F + 0.3F * RANDOM.nextFloat();
         super.scaleX = super.scaleY;
      }

   }

   @Override
   public final void updateEase() {
      super.easedProgress = this.pulseEase.getInterpolation(super.progress);
   }

   @Override
   public final void initAlpha() {
      float scale = super.scaleX;
      // Alpha is the ease value scaled by scaleX, so smaller pulses are fainter: scaleX 0.3 at
      // ease 1 gives 0.3. initScale and initInterpolators must run first.
      super.alpha = super.alphaInterpolator.getInterpolation(super.progress) * scale;
   }

   @Override
   public final void initInterpolators() {
      // The base interpolators are set first; then alpha and the ease are replaced by one shared
      // CubicBezierEase.
      super.initInterpolators();
      CubicBezierEase ease = new CubicBezierEase(0.0F, 1.0F, 0.5F, 0.0F);
      super.alphaInterpolator = ease;
      this.pulseEase = ease;
   }

   @Override
   public final void applyDefaultDuration() {
      // Both bounds become 3000 and 8000 if either is zero.
      if(super.maxDuration == 0 || super.minDuration == 0) {
         super.minDuration = 3000;
         super.maxDuration = 8000;
      }

   }

   @Override
   public final boolean isFinished() {
      return super.age > super.lifetime;
   }
}
