/*
 * Request body that carries the text of a new post and can be built without arguments.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.request

data class NewPost (
        var text : String
){
    constructor():this("")
}
