/*
 * Binds a timeline row that shows upcoming talks as a vertical nested list, with two OnRowClick
 * callbacks that both read talks from the nextTalksAdapter that bind creates. bind must run before
 * any callback fires, because the callbacks read that lateinit adapter. A like tap flips the
 * talk's favorited flag, tells the contract and redraws that one item; a row tap opens
 * TalkDetailActivity for the talk.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.viewHolder

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.NextTalkDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.TimelineViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.viewHolder.nextTalks.NextTalksAdapter
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailActivity

class PostNextTalksViewHolder(itemView: View, val contract: TimelineViewContract) : RecyclerView.ViewHolder(itemView) {

    lateinit var nextTalksAdapter: NextTalksAdapter

    fun bind(nextTalks: List<NextTalkDTO>) = with(itemView){
        // Marking the holder unrecyclable stops RecyclerView from reusing it, and its nested list,
        // for another row.
        setIsRecyclable(false)

        nextTalksAdapter = NextTalksAdapter(nextTalks, likeTalkHandler(), onItemClick(), contract.returnContext())

        itemView.findViewById<RecyclerView>(R.id.rv_next_talk).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        itemView.findViewById<RecyclerView>(R.id.rv_next_talk).adapter = nextTalksAdapter
    }

    fun likeTalkHandler(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                val nextTalk = nextTalksAdapter.getItemAt(position)
                // The flag is flipped locally before the contract call, so the redraw below shows
                // the new state without waiting on the contract.
                if (nextTalk.favorited) {
                    nextTalk.favorited = false
                    contract.unlikeTalk(nextTalk.id)
                } else {
                    nextTalk.favorited = true
                    contract.likeTalk(nextTalk.id)
                }

                nextTalksAdapter.notifyItemChanged(position)
            }
        }
    }

    fun onItemClick(): OnRowClick {
        return object : OnRowClick{
            override fun onPositionClicked(position: Int) {
                val nextTalk = nextTalksAdapter.getItemAt(position)
                val intent = Intent(contract.returnContext(), TalkDetailActivity::class.java)
                // Only the talk's id is passed, under the "talkId" extra, and the launching
                // context comes from the contract rather than the row view.
                intent.putExtra("talkId", nextTalk.id)
                contract.returnContext().startActivity(intent)
            }
        }
    }


}
