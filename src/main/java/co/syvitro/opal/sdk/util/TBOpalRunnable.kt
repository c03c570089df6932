package co.syvitro.opal.sdk.util

import androidx.annotation.Keep

/**
 * A class to provide a [Runnable] such that the threaded task can be managed and exported.
 *
 * Create a new [TBOpalRunnable] by providing a `tag`, `name` and `function` to be executed.
 *
 * @param tag
 *      The tag of the current operation to be performed. For example - "OPAL Campaign". This is only used for printing
 *      / debugging and has no functional use.
 * @param name
 *      The name of the current operation to be performed. For example - "eventCalled". This is only used for printing
 *      / debugging and has no functional use.
 * @param function
 *      The function which contains the threaded task.
 */
@Keep
class TBOpalRunnable(val tag: String, val name: String, val function: () -> Unit) : Runnable {

    /**
     * function runs on whichever thread calls run, and its exceptions propagate unchanged. tag and
     * name play no part here.
     */
    override fun run() {
        function()
    }

    companion object {

        private var count = 1
    }
}
