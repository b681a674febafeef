/*
 * ViewPager listener that forwards only page selections, passing the new page index to
 * DandelionParticle.selectPage; scroll and scroll-state callbacks are ignored.
 */
package app.ui2;

import androidx.viewpager.widget.ViewPager;

public final class PagerListener implements ViewPager.OnPageChangeListener {
   public final DandelionParticle handler;

   public PagerListener(final DandelionParticle handler) {
      this.handler = handler;
   }

   @Override
   public void onPageSelected(int position) {
      this.handler.selectPage(position);
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }
}
