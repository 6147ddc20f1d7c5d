package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick

import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton

class TimelineFragmentMenuDeletePostClosure(private val fragment: TimelineFragment) : OnRowClick {

    override fun onPositionClicked(index: Int) {
        val post = fragment.timelineAdapter.getPostAt(index)
        fragment.requireActivity().alert(fragment.getString(R.string.str_message_confirm_delete), "") {
            yesButton {
                fragment.presenter.deletePost(index, post, getSelectedEventId(fragment.returnContext()))
            }
            noButton {}
        }.show()
    }
}
