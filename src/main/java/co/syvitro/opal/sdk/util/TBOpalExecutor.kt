package co.syvitro.opal.sdk.util

import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.helper.Logger
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlin.jvm.JvmStatic

/**
 * The `TBOpalExecutor` is used to run OPAL SDK code in a single thread.
 */
class TBOpalExecutor {

    /**
     * The [executor] is an [ExecutorService] which is used to create a single thread to run the code passed to
     * `OPAL`.
     */
    @Keep
    companion object {

        @JvmStatic
        private var executor: ExecutorService? = null
        private var count: Int = 1

        /**
         * To initialize the [executor] to be capable of running tasks on the thread. This is used to make sure
         * the thread isn't created if it's not in use.
         */
        @JvmStatic
        @Keep
        fun init() {

            // A new executor is created only when none exists or the old one is shut down.
            // Repeated init calls therefore reuse one live thread and keep tasks in submission
            // order.
            if (executor == null || executor!!.isTerminated || executor!!.isShutdown) {
                executor = Executors.newSingleThreadExecutor()
            }
        }

        /**
         * To shutdown the [executor] immediately.
         */
        @JvmStatic
        @Keep
        fun shutdownNow() {

            if (executor == null || !executor!!.isShutdown) {
                executor?.shutdownNow()
            }
        }

        /**
         * To submit a task on the single thread of the [executor].
         *
         * @param task
         *      The [Callable] which contains the task to be executed on the thread.
         */
        @JvmStatic
        @Keep
        @Throws(Exception::class)
        fun <T> submit(task: Callable<T>): Future<T>? {

            // If init was never called, executor is null. The safe call below then returns null
            // without logging, so null means the task was not queued in both cases.
            if (executor != null && executor!!.isShutdown) {
                Logger.external().e("OPAL is not initialized. Please check the OPAL SDK Documentation")
                return null
            }

            return executor?.submit(task)
        }

        /**
         * To execute a runnable on the single thread of the [executor].
         *
         * @param r
         *      The [Runnable] which contains the task to be executed on the thread.
         */
        @JvmStatic
        @Keep
        @Throws(Exception::class)
        fun submit(r: Runnable) {

            if (executor != null && executor!!.isShutdown) {
                Logger.external().e("OPAL is not initialized. Please check the OPAL SDK Documentation")
                return
            }

            // execute, unlike submit, has no Future. An exception thrown by r goes to the worker
            // thread's uncaught handler, and the executor starts a replacement thread.
            executor?.execute(r)
        }

        /**
         * To execute a runnable on the single thread of the [executor].
         *
         * @param r
         *      The [TBOpalRunnable] which contains the task to be executed on the thread.
         */
        @JvmStatic
        @Keep
        @Throws(Exception::class)
        fun submit(r: TBOpalRunnable) {

            if (executor != null && executor!!.isShutdown) {
                // tag and name are logged first, so the dropped task can be identified.
                Logger.external().e(r.tag, r.name)
                Logger.external().e("OPAL is not initialized. Please check the OPAL SDK Documentation")
                return
            }

            executor?.execute(r)
        }

        /**
         * Calls the `submit(r: Runnable)` without management nor export.
         *
         * @param function
         *      The function which contains the task to be executed on the thread.
         */
        @JvmStatic
        @Keep
        @Throws(Exception::class)
        fun submit(function: () -> Unit) = submit(object : Runnable {
            // The lambda is wrapped so it goes through the plain Runnable overload, which logs no
            // tag or name if rejected.
            override fun run() {
                function()
            }
        })
    }
}
