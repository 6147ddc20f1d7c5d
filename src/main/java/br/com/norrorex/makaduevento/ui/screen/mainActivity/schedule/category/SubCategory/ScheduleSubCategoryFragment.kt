/*
 * Shows the talks of one day and one category as a vertical list. onCreate attaches a presenter.
 * onCreateView inflates the layout. onActivityCreated reads the "talkSubCategory" date string and
 * the "talkCategory" name from the arguments, builds the adapter, asks the presenter for that
 * day's talks, and hands them to the adapter. getTitle works from the arguments alone, so the
 * pager can call it for tab labels before this fragment has a view.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal
import br.com.norrorex.makaduevento.ui.custom.components.linearLayoutWrapper.WrapperLinearLayoutManager
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory.TalkListAdapter.TalkListAdapter
import br.com.norrorex.makaduevento.utils.defaultContext

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

class ScheduleSubCategoryFragment : BaseFragment(), ScheduleSubCategoryViewContract {

	lateinit var talkListPresenterContract: ScheduleSubCategoryPresenterContract
	lateinit var talkListAdapter: TalkListAdapter
	lateinit var talks: List<TalkDTOLocal>
	/**
	 * Holds the current time until the date argument is parsed by getTitle or onActivityCreated.
	 */
	var subcategory: DateTime = DateTime()
	var subCategoryText: String = ""
	var category: String = ""

	override fun setUpAdapter() {
		// In the bookmarks tab the like handler removes the clicked row; in other tabs it only
		// redraws the row.
		talkListAdapter = TalkListAdapter(
			ArrayList(),
			talkListPresenterContract.handleTalkDetails(),
			talkListPresenterContract.handleLikeTalk(category == getString(R.string.str_bookmarks_tab)),
			returnContext(),
			false
		)

		// view!! means this must run after onCreateView has returned the root view, which holds
		// when it is called from onActivityCreated.
		view!!.findViewById<RecyclerView>(R.id.rv_talk_list).adapter = talkListAdapter
		view!!.findViewById<RecyclerView>(R.id.rv_talk_list).layoutManager =
			WrapperLinearLayoutManager(returnContext(), RecyclerView.VERTICAL, false)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setPresenter(ScheduleSubCategoryPresenter(this))
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		setView(inflater, container)
		return rootView
	}

	override fun getAdapter(): TalkListAdapter {
		return talkListAdapter
	}

	fun getTitle(): DateTime {
		// Reloads the raw argument so that correctTimeGap appends its time at most once; a second
		// append would leave a string DateTime.parse cannot read.
		subCategoryText = arguments!!.getString("talkSubCategory")

		correctTimeGap()

		subcategory = DateTime.parse(subCategoryText)
		return subcategory
	}

	// If local midnight of this date falls in a DST gap, use 01:00 instead so the date can be parsed.
	private fun correctTimeGap() {
		val timeZone = DateTimeZone.getDefault()
		if (timeZone.isLocalDateTimeGap (LocalDateTime(subCategoryText, timeZone))) {
			subCategoryText += "T01:00:00"
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		subCategoryText = arguments!!.getString("talkSubCategory")
		category = arguments!!.getString("talkCategory")
		setUpAdapter()

		// The presenter gets the raw date before correctTimeGap runs, because it compares it with
		// talk dates formatted as yyyy-MM-dd, and a string with an appended time would match no
		// talk.
		talks = talkListPresenterContract.getSubCategoriesByV2(subCategoryText, category)

		correctTimeGap()

		subcategory = DateTime.parse(subCategoryText)

		talkListAdapter.setItens(talks)
	}

	override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
		inflater.inflate(R.layout.fragment_schedule_sub_category, container, false).apply {
			setRootView(this)
		}
	}

	override fun returnContext(): Context {
		return defaultContext()
	}

	override fun setPresenter(presenter: ScheduleSubCategoryPresenterContract) {
		this.talkListPresenterContract = presenter
	}

	override fun getRoot(): ViewGroup {
		return view!!.findViewById<FrameLayout>(R.id.fl_talk_list_root)
	}

	override fun returnTag(): String {
		return "frag_talk_list_view"
	}

	companion object {
		/**
		 * The bundle must carry "talkSubCategory" and "talkCategory", because getTitle and
		 * onActivityCreated read arguments with !!; a null bundle leaves arguments unset.
		 */
		fun getInstance(bundle: Bundle? = null): ScheduleSubCategoryFragment {
			return ScheduleSubCategoryFragment().apply {
				bundle?.let { arguments = it }
			}
		}
	}

}
