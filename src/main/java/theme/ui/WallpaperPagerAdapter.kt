/*
 * Supplies ViewPager2 pages, one WallpaperPageFragment per item, using each item's Bundle as that
 * fragment's arguments. Created fragments are tracked by position through weak references, so the
 * map does not keep them alive.
 */
package theme.ui

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui2.WallpaperPageFragment
import java.lang.ref.WeakReference

class WallpaperPagerAdapter(
    fragmentActivity: FragmentActivity,
    data: ArrayList<Any>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * A separate copy, so later changes to the caller's list do not change the page count.
     */
    val items = ArrayList<Any>()
    val fragments: SparseArray<WeakReference<Fragment>> = SparseArray()

    init {
        if (data.isNotEmpty()) {
            items.addAll(data)
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Any item that is not a Bundle throws ClassCastException here.
        val bundle = items[position] as Bundle
        val wallpaperPageFragment = WallpaperPageFragment().apply {
            arguments = bundle
        }
        // Recreating a page replaces the earlier reference at that position.
        fragments.put(position, WeakReference<Fragment>(wallpaperPageFragment))
        return wallpaperPageFragment
    }

    override fun getItemCount(): Int = items.size
}
