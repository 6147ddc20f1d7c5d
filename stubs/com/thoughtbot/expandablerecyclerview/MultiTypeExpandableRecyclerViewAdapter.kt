// Stand-in for ExpandableRecyclerView 1.4 (com.thoughtbot.expandablerecyclerview), not served here: only the members the app calls.
package com.thoughtbot.expandablerecyclerview

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

// Groups and the children of the expanded groups, flattened into adapter positions
abstract class MultiTypeExpandableRecyclerViewAdapter<GVH : GroupViewHolder, CVH : ChildViewHolder>(groups: List<ExpandableGroup<*>>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val groups: List<ExpandableGroup<*>> = groups ?: emptyList()
    private val expanded = BooleanArray(this.groups.size)

    abstract fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): GVH
    abstract fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): CVH
    abstract fun onBindChildViewHolder(holder: CVH?, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int)
    abstract fun onBindGroupViewHolder(holder: GVH?, flatPosition: Int, group: ExpandableGroup<*>?)

    // (group index, child index or -1 for the group row) of a flat position
    private fun unflatten(flatPos: Int): Pair<Int, Int> {
        var pos = flatPos
        groups.forEachIndexed { i, group ->
            if (pos == 0) return i to -1
            val size = if (expanded[i]) group.items.size else 0
            if (pos <= size) return i to pos - 1
            pos -= size + 1
        }
        throw IndexOutOfBoundsException("flat position $flatPos")
    }

    override fun getItemCount(): Int = groups.indices.sumOf { if (expanded[it]) groups[it].items.size + 1 else 1 }

    /**
     * Only the two fixed view types exist here, while the library lets a subclass give other group
     * and child types by overriding getGroupViewType and getChildViewType.
     */
    override fun getItemViewType(position: Int): Int = if (unflatten(position).second == -1) GROUP else CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == GROUP) onCreateGroupViewHolder(parent, viewType).also { it.onGroupClick = ::toggleGroup }
        else onCreateChildViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, child) = unflatten(position)
        if (child == -1) {
            onBindGroupViewHolder(holder as GVH, position, groups[group])
            if (expanded[group]) holder.expand() else holder.collapse()
        } else {
            onBindChildViewHolder(holder as CVH, position, groups[group], child)
        }
    }

    // returns true when the group was expanded (and is now collapsed)
    private fun toggleGroup(flatPos: Int): Boolean {
        val group = unflatten(flatPos).first
        val wasExpanded = expanded[group]
        expanded[group] = !wasExpanded
        if (wasExpanded) notifyItemRangeRemoved(flatPos + 1, groups[group].items.size)
        else notifyItemRangeInserted(flatPos + 1, groups[group].items.size)
        return wasExpanded
    }

    companion object {
        const val CHILD = 1
        const val GROUP = 2
    }
}
