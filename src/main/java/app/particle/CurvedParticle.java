/*
 * Moves a particle along a cubic Bezier curve from a start point on the +halfHeight line to an end
 * point on the -halfHeight line, with an end rotation in [0, 720) and unit scale. Point objects
 * are created first, then the path is built around the control points, and the path and offset
 * steps fill in coordinates drawn from RANDOM. Each update samples the curve at the raw progress
 * and, when a speed interpolator is set, blends speedStart toward speedEnd. The particle finishes
 * once its age reaches its lifetime or its y falls below getLimit().
 */
package app.particle;

import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolators.BezierPath;
import interpolators.BreathInterpolator;

public final class CurvedParticle extends Particle {
   // Selects the speed range, the speed interpolator and the default duration.
   public final int variant;
   /**
    * Built in initInterpolators from control1 and control2; initPath later points its ctrl1 and
    * ctrl2 back at this particle's control points after filling in their coordinates.
    */
   public BezierPath bezierPath;
   /**
    * The control points begin at opposite corners in initPoints and get new coordinates scaled by
    * halfWidth and halfHeight in initPath.
    */
   public PointF control1;
   public PointF control2;
   /**
    * The curve's endpoints: initPath sets their x and initOffsets sets their y, so both calls are
    * needed before the first update.
    */
   public PointF startPos;
   public PointF endPos;


   public CurvedParticle(int variant, int[] params, int[] extraParams, int[] moreParams) {
      super(params, extraParams, moreParams);
      this.variant = variant;
   }

   @Override
   public final void initRotation() {
      // Every variant gets a start of 0 and an end in [0, 720); for example, nextFloat 0.25 gives
      // 180 degrees.
      switch(this.variant) {
      case 0:
         super.startRotation = 0.0F;
         super.endRotation = RANDOM.nextFloat() * 720.0F;
         return;
      default:
         super.startRotation = 0.0F;
         super.endRotation = RANDOM.nextFloat() * 720.0F;
         return;
      }
   }

   @Override
   public final void initScale() {
      // Scale is fixed at 1 on both axes, and the base class scale ranges are not read here.
      switch(this.variant) {
      case 0:
         super.scaleY = 1.0F;
         super.scaleX = 1.0F;
         return;
      default:
         super.scaleY = 1.0F;
         super.scaleX = 1.0F;
         return;
      }
   }

   @Override
   public final void initPath() {
      // xMax is xMin plus a second RANDOM-derived multiple of halfWidth, so the end x is offset
      // from the start by that amount. Both control points get fresh coordinates scaled by
      // halfWidth and halfHeight.
      switch(this.variant) {
      case 0:
         super.xMin = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfWidth;
         super.xMax = super.xMin + com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfWidth;
         this.startPos.x = super.xMin;
         this.endPos.x = super.xMax;
         this.control1.x = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfWidth;
         this.control1.y = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfHeight;
         this.control2.x = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfWidth;
         this.control2.y = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfHeight;
         // Reassigns the path's control points to this particle's, which the lines above have just
         // updated.
         this.bezierPath.ctrl1 = this.control1;
         this.bezierPath.ctrl2 = this.control2;
         return;
      default:
         super.xMin = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfWidth;
         super.xMax = super.xMin + com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfWidth;
         this.startPos.x = super.xMin;
         this.endPos.x = super.xMax;
         this.control1.x = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfWidth;
         this.control1.y = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfHeight;
         this.control2.x = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfWidth;
         this.control2.y = com.google.android.gms.internal.ads.b_2.g(RANDOM, 2.0F, 1.0F) * super.halfHeight;
         this.bezierPath.ctrl1 = this.control1;
         this.bezierPath.ctrl2 = this.control2;
         return;
      }
   }

   @Override
   public final void initOffsets() {
      // For every variant, y runs from +halfHeight at the start to -halfHeight at the end; with
      // halfHeight 400 that is 400 down to -400.
      switch(this.variant) {
      case 0:
         super.yMin = super.halfHeight;
         super.yMax = -super.halfHeight;
         this.startPos.y = super.yMin;
         this.endPos.y = super.yMax;
         return;
      default:
         super.yMin = super.halfHeight;
         super.yMax = -super.halfHeight;
         this.startPos.y = super.yMin;
         this.endPos.y = super.yMax;
         return;
      }
   }

   @Override
   public final void initSpeed() {
      // Variant 0 picks one value up to baseSpeed and uses it for both ends, so its speed stays
      // constant.
      switch(this.variant) {
      case 0:
         super.speedEnd = Particle.randomInRange(0.0F, super.baseSpeed);
         super.speedStart = super.speedEnd;
         return;
      default:
         // Other variants scale a factor from the speedX range by baseSpeed. With uniformSpeed the
         // end matches the start; otherwise it comes from the speedY range.
         super.speedStart = Particle.randomInRange(super.speedXMin, super.speedXMax) * super.baseSpeed;
         if(super.uniformSpeed) {
            super.speedEnd = super.speedStart;
         } else {
            super.speedEnd = Particle.randomInRange(super.speedYMin, super.speedYMax) * super.baseSpeed;
         }

         // If both ends came out zero, for example when every range bound is 0, this falls back to
         // the same single constant speed that variant 0 uses.
         if(super.speedStart == 0.0F && super.speedEnd == 0.0F) {
            super.speedStart = Particle.randomInRange(0.0F, super.baseSpeed);
            super.speedEnd = super.speedStart;
         }

         return;
      }
   }

   @Override
   public final void updateEase() {
      switch(this.variant) {
      case 0:
         // Eased progress comes from the breath interpolator set in initInterpolators, while the
         // position below uses the raw progress.
         super.easedProgress = super.easeInterpolator.getInterpolation(super.progress);
         return;
      default:
         super.easedProgress = super.easeInterpolator.getInterpolation(super.progress);
         return;
      }
   }

   @Override
   public final void updatePosition() {
      switch(this.variant) {
      case 0:
         // The point is sampled at un-eased progress between startPos and endPos.
         PointF point = this.bezierPath.bezierPoint(super.progress, this.startPos, this.endPos);
         super.positionX = point.x;
         super.positionY = point.y;
         // Speed is blended from speedStart to speedEnd by the interpolated progress; for variant
         // 0 both ends are equal, so the blend leaves it constant.
         if(super.speedInterpolator != null) {
            super.speed = Particle.lerp(super.speedStart, super.speedEnd, super.speedInterpolator.getInterpolation(super.progress));
         }

         return;
      default:
         PointF current = this.bezierPath.bezierPoint(super.progress, this.startPos, this.endPos);
         super.positionX = current.x;
         super.positionY = current.y;
         if(super.speedInterpolator != null) {
            super.speed = Particle.lerp(super.speedStart, super.speedEnd, super.speedInterpolator.getInterpolation(super.progress));
         }

         return;
      }
   }

   @Override
   public final void initPoints() {
      switch(this.variant) {
      case 0:
         // Runs the base setup first, then allocates fresh PointF objects. The later init steps
         // only write into these objects, so this call must come before initPath, initOffsets and
         // initInterpolators, or those steps dereference null.
         super.initPoints();
         this.startPos = new PointF();
         this.endPos = new PointF();
         this.control1 = new PointF(-super.halfWidth, super.halfHeight);
         this.control2 = new PointF(super.halfWidth, -super.halfHeight);
         return;
      default:
         super.initPoints();
         this.startPos = new PointF();
         this.endPos = new PointF();
         this.control1 = new PointF(-super.halfWidth, super.halfHeight);
         this.control2 = new PointF(super.halfWidth, -super.halfHeight);
         return;
      }
   }

   @Override
   public final void initInterpolators() {
      switch(this.variant) {
      case 0:
         // Variant 0 drives speed with the same DecelerateInterpolator as rotation. Other variants
         // use the shared LinearInterpolator, which also serves scale, alpha and position.
         super.rotationInterpolator = new DecelerateInterpolator();
         LinearInterpolator linear = new LinearInterpolator();
         super.scaleInterpolator = linear;
         super.speedInterpolator = super.rotationInterpolator;
         super.alphaInterpolator = linear;
         super.positionInterpolator = linear;
         // Builds the curve from control1 and control2 as they were allocated in initPoints.
         this.bezierPath = new BezierPath(this.control1, this.control2);
         super.easeInterpolator = new BreathInterpolator(0.083333336F, 1.0F);
         return;
      default:
         super.rotationInterpolator = new DecelerateInterpolator();
         LinearInterpolator interpolator = new LinearInterpolator();
         super.scaleInterpolator = interpolator;
         super.speedInterpolator = interpolator;
         super.alphaInterpolator = interpolator;
         super.positionInterpolator = interpolator;
         this.bezierPath = new BezierPath(this.control1, this.control2);
         super.easeInterpolator = new BreathInterpolator(0.083333336F, 1.0F);
         return;
      }
   }

   @Override
   public final void applyDefaultDuration() {
      switch(this.variant) {
      case 0:
         // Defaults apply only when either bound is zero, and then both bounds are replaced. For
         // example, a min of 3000 with a max of 0 becomes 8000 to 16000 for variant 0, or 6000 to
         // 12000 otherwise.
         if(super.maxDuration == 0 || super.minDuration == 0) {
            super.minDuration = 8000;
            super.maxDuration = 16000;
         }
         break;
      default:
         if(super.maxDuration == 0 || super.minDuration == 0) {
            super.minDuration = 6000;
            super.maxDuration = 12000;
         }
      }

   }

   @Override
   public final boolean isFinished() {
      switch(this.variant) {
      case 0:
         // Ends on age or when y drops below getLimit(), whichever comes first. The age check uses
         // >=, so a particle at exactly its lifetime is done.
         return super.age >= super.lifetime || super.positionY < this.getLimit();
      default:
         return super.age >= super.lifetime || super.positionY < this.getLimit();
      }
   }
}
