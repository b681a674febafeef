/*
 * Gives BaseRandom a Random taken from a PerThreadValue pool.
 */
package app.util.random

import app.graphics.PerThreadValue
import java.util.Random

class PooledRandomSource : BaseRandom() {

    val randomPool = PerThreadValue(3)

    override fun random(): Random {
        return randomPool.get() as Random
    }
}
