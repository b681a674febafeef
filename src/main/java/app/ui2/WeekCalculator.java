/*
 * Bi-function that turns a date value and calendar metrics into a week-based index; it is also a
 * Callback whose onComplete does nothing.
 */
package app.ui2;

import org.dmfs.rfc5545.calendarmetrics.CalendarMetrics;
import java.util.function.BiFunction;
import callback.Callback;

import com.bumptech.glide.g;
import com.welrovan.theme.store.RippleView;

public final class WeekCalculator implements Callback, BiFunction<Long, CalendarMetrics, Integer> {
   public WeekCalculator() {
   }

   @Override
   public Integer apply(final Long date, final CalendarMetrics chronology) {
      int millis = g.n(date);
      int millis1 = chronology.getDaysPerPackedMonth(g.B0(date), g.c0(date));
      // Takes the difference, divides by 7 and subtracts 1; for example, 20 and 6 give 14 / 7 - 1
      // = 1.
      return (millis - millis1) / 7 - 1;
   }

   @Override
   public void onComplete(final RippleView view) {
   }
}
