package br.com.norrorex.makaduevento.ui.custom.components.discussionForum

import android.content.Context
import android.view.ViewGroup

interface DiscussionForumViewContract {
    val root: ViewGroup

    fun returnContext(): Context
}
