// Stand-in for Anko 0.10.8 (org.jetbrains.anko), not served here: only the members the app calls.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Anko's AlertBuilder is a generic interface; this stub is a plain class that wraps the platform
 * AlertDialog.Builder.
 */
class AlertBuilder(val ctx: Context) {
    val builder = AlertDialog.Builder(ctx)

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(init: AlertBuilder.() -> Unit): AlertBuilder = AlertBuilder(this).apply(init)

fun Context.alert(message: CharSequence, title: CharSequence? = null, init: (AlertBuilder.() -> Unit)? = null): AlertBuilder =
    AlertBuilder(this).apply {
        builder.setMessage(message)
        if (title != null) builder.setTitle(title)
        init?.invoke(this)
    }

fun AlertBuilder.yesButton(handler: (dialog: DialogInterface) -> Unit) {
    builder.setPositiveButton(android.R.string.yes) { dialog, _ -> handler(dialog) }
}

fun AlertBuilder.noButton(handler: (dialog: DialogInterface) -> Unit) {
    builder.setNegativeButton(android.R.string.no) { dialog, _ -> handler(dialog) }
}

fun AlertBuilder.customView(dsl: ViewGroup.() -> Unit) {
    builder.setView(FrameLayout(ctx).apply(dsl))
}

@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.include(layoutId: Int, init: T.() -> Unit): T {
    val view = LayoutInflater.from(context).inflate(layoutId, this, false) as T
    view.init()
    addView(view)
    return view
}

fun Context.selector(title: CharSequence? = null, items: List<CharSequence>, onClick: (DialogInterface, Int) -> Unit) {
    AlertDialog.Builder(this).setTitle(title).setItems(items.toTypedArray()) { dialog, which -> onClick(dialog, which) }.show()
}
