package br.com.norrorex.makaduevento.ui.custom.interfaces

import android.text.Editable
import android.text.TextWatcher

interface RecyclerViewTextWatcher<T> : TextWatcher {
    var currentPosition : Int
    var data : MutableList<T>

    override fun afterTextChanged(p0: Editable) {

    }

    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

    }

    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

    }
}
