// Stand-in for MaterialDialogs' multi-choice list: checkable rows on the AlertDialog; the
// selection callback runs with the checked indices each time a choice is toggled.
package com.afollestad.materialdialogs.list

import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.listItemsMultiChoice(
    items: List<CharSequence>,
    initialSelection: IntArray = IntArray(0),
    selection: ((MaterialDialog, IntArray, List<CharSequence>) -> Unit)? = null
): MaterialDialog {
    val checked = BooleanArray(items.size) { it in initialSelection }
    // Fires on each toggle, while MaterialDialogs by default waits for the positive button.
    builder.setMultiChoiceItems(items.toTypedArray(), checked) { _, which, isChecked ->
        checked[which] = isChecked
        val indices = items.indices.filter { checked[it] }.toIntArray()
        selection?.invoke(this, indices, indices.map { items[it] })
    }
    return this
}
