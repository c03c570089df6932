/*
 * Writes SDK messages to Android logcat through two shared instances. internal() writes only when
 * TBOpalConfig.DEBUG is set, and then it ignores the level threshold. external() writes a message
 * only when the shared logLevel is at or below the message's priority. Every call goes through
 * log, which builds the tag from the instance's prefix and an optional caller tag before printing.
 */
package co.syvitro.opal.sdk.util.helper

import android.util.Log
import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.Statics
import com.android.volley.VolleyError

class Logger private constructor(level: Int, private val tagPrefix: String) {

  private var opalLogLevel = level
  private var tag: String = ""

  /**
   * Stores the combined tag in the tag field as a side effect, and log reads that field, so this
   * must run before Log.println. With a caller tag "Net", the tag becomes the prefix followed by
   * ": Net".
   */
  private fun prepareMessage(tag: String?, message: String): String {
    if (tag.isNullOrBlank()) {
      this.tag = tagPrefix
    } else {
      this.tag = "$tagPrefix: $tag"
    }
    return message
  }

  private fun log(
      priority: Int,
      tag: String? = null,
      message: String,
      throwable: Throwable? = null
  ) {
    if (opalLogLevel == OPAL_LOG_LEVEL_INTERNAL && !TBOpalConfig.DEBUG) {
      return
    }
    // With the default logLevel of Log.ERROR (6), a WARN (5) message from the external instance is
    // dropped. Setting logLevel to Log.DEBUG (3) lets it through.
    if (logLevel <= priority || opalLogLevel == OPAL_LOG_LEVEL_INTERNAL) {
      val msg = prepareMessage(tag, message)
      Log.println(
          priority,
          this.tag,
          if (throwable == null) msg else msg + "\n" + Log.getStackTraceString(throwable))
    }
  }

  fun logVolleyError(tag: String, error: VolleyError?) {
    // A null error logs nothing.
    error?.let {
      log(priority = Log.ERROR, tag = tag, message = "VolleyError: ", throwable = error)
    }
  }

  fun v(message: String) {
    log(priority = Log.VERBOSE, tag = null, message = message)
  }

  fun d(message: String) {
    log(priority = Log.DEBUG, tag = null, message = message)
  }

  fun i(message: String) {
    log(priority = Log.INFO, tag = null, message = message)
  }

  fun w(message: String) {
    log(priority = Log.WARN, tag = null, message = message)
  }

  fun e(message: String) {
    // Resolves to the tag-taking e overload with a null tag.
    e(null, message)
  }

  fun e(
      message: String,
      e: Exception
  ) {
    log(priority = Log.ERROR, tag = null, message = message, throwable = e)
  }

  fun v(tag: String?, message: String) {
    log(priority = Log.VERBOSE, tag = tag, message = message)
  }

  fun d(tag: String?, message: String) {
    log(priority = Log.DEBUG, tag = tag, message = message)
  }

  fun i(tag: String?, message: String) {
    log(priority = Log.INFO, tag = tag, message = message)
  }

  fun w(tag: String?, message: String) {
    log(priority = Log.WARN, tag = tag, message = message)
  }

  @JvmOverloads
  fun e(
      tag: String?,
      message: String,
      throwable: Throwable? = null
  ) {
    log(priority = Log.ERROR, tag = tag, message = message, throwable = throwable)
  }

  @Keep
  companion object {
    const val DEFAULT_PRODUCTION_LOG_LEVEL = Log.ERROR
    const val DEFAULT_DEVELOPMENT_LOG_LEVEL = Log.DEBUG
    private val internalInstance = Logger(OPAL_LOG_LEVEL_INTERNAL, Statics.OPAL_DEV_TAG)
    private val externalInstance = Logger(OPAL_LOG_LEVEL_EXTERNAL, Statics.OPAL_TAG)
    var logLevel = DEFAULT_PRODUCTION_LOG_LEVEL

    fun internal(): Logger {
      return internalInstance
    }

    fun external(): Logger {
      return externalInstance
    }

    private const val OPAL_LOG_LEVEL_EXTERNAL = 2
    private const val OPAL_LOG_LEVEL_INTERNAL = 1
  }
}
