package br.com.norrorex.makaduevento.base

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import br.com.norrorex.makaduevento.utils.inflate

abstract class BaseAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    protected fun inflate(parent: ViewGroup, layoutRes: Int): View = parent.inflate(layoutRes)
}
