package util

import java.util.concurrent.Executors

private val backgroundExecutor = Executors.newSingleThreadExecutor()

/** Runs block on the app's background thread, one task after another. */
fun runInBackground(block: () -> Unit) {
    backgroundExecutor.execute(block)
}
