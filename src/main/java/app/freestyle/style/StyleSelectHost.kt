package app.freestyle.style

import com.liblauncher.freestyle.FreeStyleSelectStyleActivity
import com.liblauncher.freestyle.bean.FreeStyleItemBean

/** The style picker's side of a style list request: puts the loaded styles into its activity. */
class StyleSelectHost(val activity: FreeStyleSelectStyleActivity) : StyleCallback {
    fun updateList(list: ArrayList<FreeStyleItemBean>) {
        activity.items.clear()
        activity.items.addAll(list)
    }
}
