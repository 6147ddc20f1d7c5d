/*
 * Declares what the paper detail screen can ask of its presenter on top of the base lifecycle:
 * loading and caching a paper, toggling likes, adding and removing library items, the user's image
 * and forum posts.
 */
package br.com.norrorex.makaduevento.ui.screen.paperDetail

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal

interface PaperDetailPresenterContract: BasePresenterContract {
    fun loadUserImage()
    fun postToForum(paperId: String, text: String, paperDetailViewContract: PaperDetailViewContract)
    fun addMediaToLibrary(mediaId: String)
    fun removeContentFromLibray(mediaId: String)
    fun loadPaper(paperId: String)
    fun likePaper(paperId: String)
    fun unlikePaper(paperId: String)
    fun loadPaperFromCache(paperId: String): PaperLocal?
    fun updatePaper(paperLocal: PaperLocal)
}
