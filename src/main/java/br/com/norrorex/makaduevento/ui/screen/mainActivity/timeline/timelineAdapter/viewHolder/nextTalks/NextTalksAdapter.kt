package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.viewHolder.nextTalks

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.NextTalkDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Este adaptador admite uma lista das próximas talks
 *
 * Métodos.
 *     A função `onCreateViewHolder` será responsável por cada cartão com as próximas talks.
 * Neste caso, cada cartão aceita uma classe de 'viewHolder' do adaptador nomeado
 * PostNextTalksItemViewHolder
 *
 * A função `getItemCount` retorna o número de itens totais presentes no adaptador
 *
 * `onBindViewHolder`. Esta função atribui valores para um outro item de RecyclerView, que refere
 * ao componente da classe viewHolder adicionado nessa RecyclerView
 *
 * 'getItemAt' retorna o item da lista no índice informado
 *
 */
class NextTalksAdapter(var nextTalks: List<NextTalkDTO>, var toggleLikeClick: OnRowClick, var
onItemClick: OnRowClick, val context: Context) : BaseAdapter<PostNextTalksItemViewHolder>() {

    /**
     * O método onCreateViewHolder retorna uma instância de PostNextTalksItemViewHolder.
     *
     * Infla o layout da linha quando solicitado pelo RecyclerView e repassa os cliques
     * e a instância do FirebaseAnalytics ao holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostNextTalksItemViewHolder =
        PostNextTalksItemViewHolder(parent.inflate(R.layout.row_next_talks_item), toggleLikeClick,
            onItemClick, FirebaseAnalytics.getInstance(context))

    /**
     * O método getItemCount simplesmente retorna o número total de itens na lista
     */
    override fun getItemCount() = nextTalks.size

    /**
     * O método onBindViewHolder é usado para vincular as visualizações exibidas em suas
     * RecyclerView. É quando você conecta seus dados aos elementos da UI.
     */
    override fun onBindViewHolder(holder: PostNextTalksItemViewHolder, position: Int) = holder.bind(nextTalks[position])

    /**
     * Retorna o item da lista na posição informada.
     */
    fun getItemAt(index: Int) = nextTalks[index]
}
