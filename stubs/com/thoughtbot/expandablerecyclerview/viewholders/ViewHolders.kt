// Stand-in for ExpandableRecyclerView 1.4 (com.thoughtbot.expandablerecyclerview), not served here: only the members the app calls.
package com.thoughtbot.expandablerecyclerview.viewholders

import android.support.v7.widget.RecyclerView
import android.view.View

open class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // returns true when the click collapsed the group
    var onGroupClick: ((flatPos: Int) -> Boolean)? = null

    init {
        itemView.setOnClickListener { onGroupClick?.let { if (it(adapterPosition)) collapse() else expand() } }
    }

    open fun expand() {}

    open fun collapse() {}
}

open class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
