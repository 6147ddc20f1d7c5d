package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline

import android.content.DialogInterface

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.buildAlertOptions

class TimelineFragmentMenuReportPostClosure(private val fragment: TimelineFragment) : OnRowClick {

    override fun onPositionClicked(index: Int) {
        val post = fragment.timelineAdapter.getPostAt(index)

        fragment.returnContext().buildAlertOptions(
            R.string.str_message_report_option,
            R.array.str_report_options_array_selector,
            DialogInterface.OnClickListener { _, which ->
                when (which) {
                    0 -> {
                        fragment.presenter.reportPost(post, "27a963e7-5fa7-4893-ad01-91c4fe3ded8e")
                    }
                }
            }
        ).show()
    }
}
