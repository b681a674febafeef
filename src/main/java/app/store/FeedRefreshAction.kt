/*
 * Redraws the whole theme feed list when invoked, whatever throwable, or null, is passed.
 */
package app.store

import com.welrovan.theme.store.view.ThemeFeedView

class FeedRefreshAction(val feedView: ThemeFeedView) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        feedView.adapter.notifyDataSetChanged()
    }
}
