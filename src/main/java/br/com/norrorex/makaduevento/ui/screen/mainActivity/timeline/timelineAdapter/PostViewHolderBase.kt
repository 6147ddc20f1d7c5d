/*
 * Base holder for timeline rows that keeps the like-toggle and comment click callbacks together
 * with the row's view.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter

import android.support.v7.widget.RecyclerView
import android.view.View

import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick

abstract class PostViewHolderBase(
    open var toggleLikeClicked : OnRowClick,
    open var onCommentClicked : OnRowClick,

    itemView: View
) : RecyclerView.ViewHolder(itemView)
