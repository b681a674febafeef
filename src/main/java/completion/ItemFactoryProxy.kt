package completion

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

/** Runs when a list load finishes: errors are printed, then the adapter is refreshed on the main thread. */
class ItemFactoryProxy(val adapter: RecyclerView.Adapter<*>, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        error?.printStackTrace()
        Handler(Looper.getMainLooper()).post { adapter.notifyDataSetChanged() }
    }
}
