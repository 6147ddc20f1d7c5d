/*
 * Makes a TextWatcher whose three callbacks do nothing by default, so implementers override only
 * the ones they need. It also carries a mutable position and item list for implementers to keep.
 */
package br.com.norrorex.makaduevento.ui.custom.interfaces

import android.text.Editable
import android.text.TextWatcher

interface RecyclerViewTextWatcher<T> : TextWatcher {
    var currentPosition : Int
    var data : MutableList<T>

    override fun afterTextChanged(text: Editable) {

    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {

    }
}
