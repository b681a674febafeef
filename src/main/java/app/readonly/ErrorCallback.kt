/*
 * Acts as a one-argument callback that reacts to a Throwable in one of three ways, picked by
 * `$kind`. Kind 1 relaunches ThemeListCoroutine for a ThemePreviewActivity, kind 2 launches
 * AdapterRefreshCoroutine for a WallpaperPageFragment, and any other kind resumes a
 * ContinuationHandle with Unit. `$receiver` must be the type its kind casts to.
 */
package app.readonly

import app.theme.list.ThemeListCoroutine
import app.ui2.AdapterRefreshCoroutine
import app.ui2.WallpaperPageFragment
import com.welrovan.theme.store.ThemePreviewActivity
import coroutines.ContinuationHandle
import async.CoroutineLauncher
import dispatchers.MainDispatcherHolder
import kotlin.jvm.internal.Lambda

class ErrorCallback(@JvmField val `$receiver`: Any?, @JvmField val `$kind`: Int) :
    Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(throwable: Throwable?) {
        when (this.`$kind`) {
            1 -> {
                throwable?.printStackTrace()
                val activity = `$receiver` as ThemePreviewActivity
                CoroutineLauncher.launch(
                    activity,
                    MainDispatcherHolder.dispatcher,
                    ThemeListCoroutine(activity, null),
                    2
                )
            }
            // The throwable is ignored here, and the refresh is launched whatever it holds,
            // including null.
            2 -> {
                val fragment = `$receiver` as WallpaperPageFragment
                CoroutineLauncher.launch(
                    fragment,
                    MainDispatcherHolder.dispatcher,
                    AdapterRefreshCoroutine(fragment, null),
                    2
                )
            }
            else -> (`$receiver` as ContinuationHandle).resumeWith(Result.success(Unit))
        }
    }
}
