/*
 * Timer task that, when the grid's needsUpdate flag is set, clears it and posts a DispatchRunnable
 * (code 18) wrapping this task to the grid's handler.
 */
package app.grid;

import com.android.customization.model.color.DispatchRunnable;
import com.welrovan.os14.switchwidget.util.DraggableGridView;

import java.util.TimerTask;

public final class GridRefreshTask extends TimerTask {
   public final DraggableGridView grid;

   public GridRefreshTask(final DraggableGridView grid) {
      this.grid = grid;
   }

   @Override
   public void run() {
      if (this.grid.needsUpdate) {
         // The flag is cleared before posting, so later timer runs post nothing until the flag is
         // set again.
         this.grid.needsUpdate = false;
         DispatchRunnable r = new DispatchRunnable(this, 18);
         this.grid.handler.post(r);
      }
   }
}
