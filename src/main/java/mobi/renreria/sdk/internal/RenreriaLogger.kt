package mobi.renreria.sdk.internal

import android.util.Log

import kotlin.jvm.JvmStatic

object RenreriaLogger {

    /**
     * When true, log messages are also written to the console log
     */
    @JvmStatic
    var logEnabled = false

    /**
     * There is no removal, so added listeners stay registered for the life of this object.
     */
    private val listeners = arrayListOf<LoggerListener>()

    @JvmStatic
    fun addLoggerListener(loggerListener: LoggerListener) {
        // Duplicates are kept, so a listener added twice is called twice per message.
        listeners += loggerListener
    }

    private fun fireListeners(tag: String, msg: String) {
        listeners.forEach { listener -> listener.onLog(tag, msg) }
    }

    /**
     * Listeners get every message even when logEnabled is false. The log level is not passed to
     * them.
     */
    fun debug(tag: String, msg: String) {
        if (logEnabled) Log.d(tag, msg)
        fireListeners(tag, msg)
    }

    fun error(tag: String, msg: String) {
        if (logEnabled) Log.e(tag, msg)
        fireListeners(tag, msg)
    }

    fun info(name: String, message: String) {
        if (logEnabled) Log.i(name, message)
        fireListeners(name, message)
    }

    /**
     * Receives every message the SDK logs, with its tag.
     */
    fun interface LoggerListener {
        fun onLog(tag: String, msg: String)
    }
}
