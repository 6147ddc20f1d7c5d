package br.com.norrorex.makaduevento.data.model.backendDTO.response.user

import android.content.Context
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId

class UserResponseDTO(
        var id: String = "",
        var name: String = "",
        var surname: String = "",
        var phoneNumber: String = "",
        var email: String = "",
        var enterpriseInstitution: String = "",
        var jobTitle: String = "",
        var description: String = "",
        var profilePictureUrl: String = "",
        var verified: Boolean = false,
        var qntyUnreadMessages: Int = 0,
        var socialNetwork: List<SocialNetworkDTOLocal> = arrayListOf(),
        var roles: List<RoleDTOLocal> = arrayListOf()
) {

    // The local copy of this user, bound to the selected event
    fun toUserRealm(context: Context): UserLocal = UserLocal(this, getSelectedEventId(context))
}
