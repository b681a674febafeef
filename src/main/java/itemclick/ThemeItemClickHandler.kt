package itemclick

import android.view.View
import model.ThemeItem

/** A tap on a store theme opens its detail page (kind 1: target is the feed view, item the theme). */
class ThemeItemClickHandler(val kind: Int, val target: View, val item: ThemeItem) : View.OnClickListener {
    override fun onClick(view: View) {
        com.bumptech.glide.d.E(target.context, item)
    }
}
