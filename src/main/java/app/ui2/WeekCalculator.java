package app.ui2;

import app.chrono.Chronology;
import app.dates.DateFunction;
import app.theme.Callback;

import com.bumptech.glide.g;
import com.welrovan.theme.store.RippleView;

/**
 * Works out a zero-based week index from a date and its chronology.
 */
public final class WeekCalculator implements Callback, DateFunction {
   public WeekCalculator() {
   }

   @Override
   public Integer apply(final Long date, final Chronology chronology) {
      int millis = g.n(date);
      int millis1 = chronology.dayOffset(g.B0(date), g.d0(date));
      // Difference in days divided by 7, minus one; a difference of 14 gives 1.
      return (millis - millis1) / 7 - 1;
   }

   @Override
   public void onComplete(final RippleView view) {
   }
}
