// Stand-in for MaterialDialogs: a dialog built on android.app.AlertDialog, with a title, a
// message, a positive and a negative button, set up in a show { } block.
package com.afollestad.materialdialogs

import android.app.AlertDialog
import android.content.Context

/**
 * The AlertDialog is held in dialog once show runs; the library's MaterialDialog is itself a
 * Dialog, so calls such as dismiss go to it directly.
 */
class MaterialDialog(val windowContext: Context) {
    internal val builder = AlertDialog.Builder(windowContext)
    var dialog: AlertDialog? = null
        private set

    private fun text(res: Int?, text: CharSequence?): CharSequence? =
        text ?: res?.let { windowContext.getString(it) }

    fun title(res: Int? = null, text: String? = null): MaterialDialog {
        builder.setTitle(text(res, text))
        return this
    }

    fun message(res: Int? = null, text: CharSequence? = null): MaterialDialog {
        builder.setMessage(text(res, text))
        return this
    }

    fun positiveButton(res: Int? = null, text: CharSequence? = null, click: ((MaterialDialog) -> Unit)? = null): MaterialDialog {
        builder.setPositiveButton(text(res, text)) { _, _ -> click?.invoke(this) }
        return this
    }

    fun negativeButton(res: Int? = null, text: CharSequence? = null, click: ((MaterialDialog) -> Unit)? = null): MaterialDialog {
        builder.setNegativeButton(text(res, text)) { _, _ -> click?.invoke(this) }
        return this
    }

    fun show(func: MaterialDialog.() -> Unit): MaterialDialog {
        func()
        dialog = builder.show()
        return this
    }
}
