/*
 * Callbacks reporting success or failure of deleting or reporting a post.
 */
package br.com.norrorex.makaduevento.ui.custom.interfaces

interface PostDeleter {
    fun showMessagePostDeleted(index: Int)
    fun showMessagePostNotDeleted()
    fun reportSentMessage()
    fun reportNotSentMessage()
}
