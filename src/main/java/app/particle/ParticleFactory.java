/*
 * Overrides two creation methods to return SnowParticle objects: c passes a leading 0, and d
 * forwards a mode and extra values.
 */
package app.particle;

public final class ParticleFactory extends com.bumptech.glide.f {
   @Override
   public final Particle c(int[] params, int[] extraParams, int[] moreParams) {
      return new SnowParticle(0, params, extraParams, moreParams);
   }

   @Override
   public final Particle d(int[] params, int[] extraParams, int[] moreParams, int mode, int[] extraValues) {
      return new SnowParticle(params, extraParams, moreParams, mode, extraValues);
   }
}
