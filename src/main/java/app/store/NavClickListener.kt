/*
 * Routes a navigation click: action 0 calls KKStoreTabHostActivity.launch with "THEME", and any
 * other action starts a search, which needs the context to be a Launcher or the cast throws.
 */
package app.store

import android.content.Context
import android.view.View
import com.welrovan.os14.launcher.Launcher
import com.welrovan.theme.store.KKStoreTabHostActivity

class NavClickListener(val context: Context, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                KKStoreTabHostActivity.launch("THEME", context, false, 0)
            }
            else -> {
                (context as Launcher)
                    .startSearch(null, false, null, true)
            }
        }
    }
}
