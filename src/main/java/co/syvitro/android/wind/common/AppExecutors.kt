/*
 * Supplies shared executors: one background thread for disk work, running one task at a time in
 * order, and one that posts tasks to the main looper.
 */
package co.syvitro.android.wind.common

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppExecutors(@JvmField val diskIO: Executor, @JvmField val mainThread: Executor) {

    @Inject constructor() : this(Executors.newSingleThreadExecutor(), MainThreadExecutor())

    fun diskIO(): Executor {
        return diskIO
    }

    fun mainThread(): Executor {
        return mainThread
    }

    class MainThreadExecutor : Executor {
        @JvmField
        val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // Posts even from the main thread, so the task always runs later rather than inline.
            mainThreadHandler.post(command)
        }
    }
}
