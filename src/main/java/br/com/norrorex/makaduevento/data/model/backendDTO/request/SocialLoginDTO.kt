/*
 * Social network login request, where socialNetworkType holds the numeric id of a
 * SocialNetworkType value.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.request

import br.com.norrorex.makaduevento.data.model.enum_.SocialNetworkType

data class SocialLoginDTO(val id: String,
                          val name: String,
                          val email: String,
                          val socialNetworkType: Int,
                          val profilePictureUrl: String) {
                          
    /**
     * Defaults the network type to the id of SocialNetworkType.NONE and every string field to
     * empty.
     */
    constructor() : this("", "", "", SocialNetworkType.NONE.id, "")

}
