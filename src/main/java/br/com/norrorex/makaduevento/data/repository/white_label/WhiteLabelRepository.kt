/*
 * Returns the white label cached in the default Realm. On a miss it returns null and starts a
 * network fetch, whose result reaches the splash view later through its contract.
 */
package br.com.norrorex.makaduevento.data.repository.white_label

import android.content.Context

import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.data.repository.white_label.remote.WhiteLabelRepositoryNetwork
import br.com.norrorex.makaduevento.ui.screen.splashScreen.SplashScreenActivityViewContract

import io.realm.Realm

class WhiteLabelRepository(val context: Context, val viewContract: SplashScreenActivityViewContract) {

    fun getWhiteLabelCached(): WhiteLabelDTO? {
        var whiteLabel = Realm.getDefaultInstance().where(WhiteLabelDTO::class.java).equalTo("id", "b33a0419-2863-410c-8876-51b587a9d48a").findFirst()
        if(whiteLabel == null){
            WhiteLabelRepositoryNetwork(context).getWhiteLabel(viewContract, "b33a0419-2863-410c-8876-51b587a9d48a")
        }
        // A miss returns null at once. The fetched record can only be read by calling again after
        // onWhiteLabelLoaded fires.
        return whiteLabel
    }
}
