/*
 * Turns touches on a BaseWebView into click callbacks: a down event arms a flag, and the next up
 * event fires the callback once.
 */
package mobi.renreria.sdk.internal.common

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

private class OnTouchListener(
    private val onClick: () -> Unit
) : View.OnTouchListener {

    private var clickStarted = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                clickStarted = true
            }
            MotionEvent.ACTION_UP -> {
                if (clickStarted) {
                    // Cleared first so that another up event without a new down event does not
                    // fire again.
                    clickStarted = false
                    onClick()
                }
            }
            else -> {/*do nothing*/
            }
        }
        // Returning false leaves the event unconsumed, so the web view still handles it.
        return false
    }
}

/**
 * Runs a lambda function when the web view is clicked.
 */
internal fun BaseWebView.onClick(onClick: () -> Unit) {
    setOnTouchListener(OnTouchListener(onClick))
}
