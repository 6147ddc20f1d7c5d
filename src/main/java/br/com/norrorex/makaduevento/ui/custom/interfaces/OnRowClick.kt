package br.com.norrorex.makaduevento.ui.custom.interfaces

interface OnRowClick {
    fun onPositionClicked(index: Int)
}
