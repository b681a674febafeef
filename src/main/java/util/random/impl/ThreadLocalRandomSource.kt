package util.random.impl

import app.util.random.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A random number generator that produces per-thread [Random] instances from
 * [ThreadLocalRandom].
 */
class ThreadLocalRandomSource : BaseRandom() {

    /**
     * The instance belongs to the calling thread, so don't hand it to other threads.
     */
    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
