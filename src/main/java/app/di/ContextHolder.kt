/*
 * Wraps a replaceable Android Context that providers read when called.
 */
package app.di

import android.content.Context

class ContextHolder(var context: Context)
