package feedsource

/** Told by a store feed when it is reset, when new items arrive and when loading fails. */
interface FeedCallbacks {
    fun onFeedReset()

    fun updateFeed(newItems: ArrayList<Any?>?, allItems: ArrayList<Any?>?)

    fun onFeedFailed(newItems: ArrayList<Any?>?, allItems: ArrayList<Any?>?)
}
