package br.com.norrorex.makaduevento.ui.custom.components.videoViewer

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.MediaDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.snack

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

/**
 * Video screen that plays the content whose id arrives in the "contentId" argument. The player
 * lives from onActivityCreated until onDestroy, and the presenter from onCreateView until
 * onDestroyView.
 */
class VideoViewerFragment : BaseFragment(), VideoViewerViewContract {
    //Declara o videoViewerPresenter
    lateinit var videoViewerPresenter: VideoViewerPresenterContract
    //Exto player
    lateinit var simpleExoPlayer: SimpleExoPlayer
    //Conteudo que deverá ser exibido
    lateinit var media: MediaDTOLocal
    //Tag utilizada para identificar esta tela
    override fun returnTag(): String {
        return "frag_video_viewer_view"
    }
    //Retorna o contexto
    override fun returnContext(): Context {
        return defaultContext()
    }
    //Método utilizado para instanciar o fragmento
    companion object {
        /**
         * With a null bundle no arguments are set, so the screen shows the "content null" snack
         * instead of playing.
         */
        fun getInstance(bundle: Bundle? = null): VideoViewerFragment {
            val fragment = VideoViewerFragment()
            bundle?.run {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
    //Define o presenter deste fragmento
    override fun setPresenter(presenter: VideoViewerPresenterContract) {
        videoViewerPresenter = presenter
    }
    //Método para dar um inflate na view
    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        //Dá um inflate na view
        //Indica qual é a view que deverá ser inflada
        //Indica onde a view do fragmento será inserida
        //Indica que não haverá attachRoot, no caso de inflar um fragmento, esse valor sempre deve ser false
        val view = inflater.inflate(R.layout.fragment_video_viewer, container, false)
        //Define a view raiz do fragmento
        setRootView(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        //Cria o presenter
        setPresenter(VideoViewerPresenter())

        // The presenter must be started here, before onActivityCreated, because loadContent reads
        // from the database that onStart opens.
        videoViewerPresenter.onStart()

        return getRootView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This runs after onCreateView, so the root view and the started presenter both exist when
        // initVideo and loadContent are called.
        super.onActivityCreated(savedInstanceState)

        //Recebe o factory para possibilitar o carregamento dos vídeos
        val dataSourceFactory = initVideo()

        //Verificar se existe o argumento contentId para saber qual vídeo será reproduzido
        val contentId = arguments?.getString("contentId","")
        // A missing or empty contentId skips loading. The player is still created and attached but
        // never prepared.
        if (!contentId.isNullOrEmpty()){
            //Carrega o conteúdo e reproduz o vídeo
            playMedia(videoViewerPresenter.loadContent(contentId), dataSourceFactory)
        }else{
            snack(getRootView(), "content null")
        }
    }



    //Método executado ao destruir a view
    override fun onDestroyView() {
        super.onDestroyView()
        //Finaliza o presenter caso ele tenha sido inicializado
        if (this::videoViewerPresenter.isInitialized) {
            // The guard skips onFinish when no presenter was ever set.
            videoViewerPresenter.onFinish()
        }
    }

    //Método para destruir o player
    override fun onDestroy() {
        //Libera o player
        simpleExoPlayer.release()
        super.onDestroy()
    }


    //Executa o playstate do exoplayer
    //Recebe o factory por parâmetro para poder criar o mediaseource
    fun playMedia(media: ContentLocal, dataSourceFactory: DefaultDataSourceFactory) {
        //Cria e configura o mediaSource
        val mediaSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(media.url))
        //Prepara o player
        simpleExoPlayer.prepare(mediaSource)
        //Executa o player
        simpleExoPlayer.playWhenReady = true
    }

    //Inicializa o simple exo player do android
    private fun initVideo(): DefaultDataSourceFactory {
        //Cria um objeto de largura de banda para o exo player
        val bandwidthMeter = DefaultBandwidthMeter()
        // The same bandwidthMeter is passed to the data source factory below, so measured transfer
        // rates drive the adaptive track choice.
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

        ///Cria um objeto do exoplayer com o contexto e o trackSelector (liberando o da view anterior)
        if (this::simpleExoPlayer.isInitialized) simpleExoPlayer.release()
        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(returnContext(), trackSelector)
        //Seta esse objeto no exoplayer da view
        val simpleExoPlayerView = view!!.findViewById(R.id.sepv_media_video_player) as SimpleExoPlayerView
        simpleExoPlayerView.player = simpleExoPlayer

        //Cria um objeto para configurar o que será usado para carregar os videos
        // Produz instâncias de DataSource para as quais uma taxa de transferência está sendo registrada
        val userAgent = Util.getUserAgent(returnContext(), "br.com.norrorex.makaduevento")
        // Sources built from this factory report their transfers to bandwidthMeter. playMedia
        // needs this factory to build its media source, so it is returned.
        return DefaultDataSourceFactory(returnContext(), userAgent, bandwidthMeter)
    }



}
