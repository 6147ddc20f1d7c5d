package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.viewHolder.nextTalks

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.NextTalkDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick

import com.google.firebase.analytics.FirebaseAnalytics

import org.joda.time.DateTime

/**
 * A classe PostNextTalksItemViewHolder descreve a view que exibirá uma das próximas talks.
 * Descreve uma  View, permitindo que nela sejam injetados dados
 *
 */
class PostNextTalksItemViewHolder(itemView: View, var toggleLikeClick: OnRowClick, var onItemClick:
OnRowClick, override val firebaseAnalytics: FirebaseAnalytics) : RecyclerView.ViewHolder(itemView),
    ClickTracked {

    /**
     * Bloco de inicialização dos eventos do utilizador
     */
    init {
        // Both views send their clicks to this holder, and callOnclick tells them apart by view
        // id, so these ids must match the branches there.
        itemView.findViewById<ImageView>(R.id.iv_row_next_talks_like).setOnClickListener(this)
        itemView.findViewById<ConstraintLayout>(R.id.cl_next_talks_item).setOnClickListener(this)
    }

    /**
     * Associa os dados da talk às views.
     *
     * Preenche sala, título e horário, alterna a cor de fundo entre linhas pares e ímpares
     * e mostra o coração vermelho ou cinza conforme a talk esteja favoritada.
     *
     * @param postNextTalk
     * É usado para definir as informações do trabalho a ser exibido. Isso aparecerá para
     * usuário e podem ser clicados.
     */
    fun bind(postNextTalk: NextTalkDTO) = with(itemView) {


        findViewById<TextView>(R.id.tv_row_next_talks_room).text = postNextTalk.room

        findViewById<TextView>(R.id.tv_row_next_talks_name).text = postNextTalk.title



        // Rows alternate gray and white by position. Both branches set the color because a
        // recycled holder keeps the color from its last row.
        if (adapterPosition % 2 == 0) {
            findViewById<ConstraintLayout>(R.id.cl_next_talks_item).setBackgroundColor(itemView.context
                .resources.getColor(R.color.gray_1))
        } else {
            findViewById<ConstraintLayout>(R.id.cl_next_talks_item).setBackgroundColor(itemView.context
                .resources.getColor(R.color.white))
        }

        // The start shows day and time but the end shows only the time, e.g. "<label> 14 09:00 -
        // 10:30", using the device's default time zone.
        val startTime = DateTime(postNextTalk.startDate).toString("dd HH:mm")
        val endTime = DateTime(postNextTalk.endDate).toString("HH:mm")
        val dayLabel = itemView.context.getString(R.string.str_day)

        findViewById<TextView>(R.id.tv_row_next_talks_date).text = "$dayLabel $startTime - $endTime"

        // favorited must be non-null, since a null value throws here. Both branches set the icon
        // so a recycled row never keeps the old heart.
        if (postNextTalk.favorited!!){
            findViewById<ImageView>(R.id.iv_row_next_talks_like).setImageDrawable(itemView.context.getDrawable(R.drawable.ic_heart_red))
        }else{
            findViewById<ImageView>(R.id.iv_row_next_talks_like).setImageDrawable(itemView.context.getDrawable(R.drawable.ic_heart_gray))
        }

    }

    /**
     * Define as ações de clique nas views.
     *
     * @param v
     * View do clique
     */
    override fun callOnclick(v: View?) {
        when (v?.id) {
            // The listener gets the position rather than the item, which is
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            R.id.iv_row_next_talks_like -> toggleLikeClick.onPositionClicked(adapterPosition)
            R.id.cl_next_talks_item -> onItemClick.onPositionClicked(adapterPosition)
        }
    }



}
