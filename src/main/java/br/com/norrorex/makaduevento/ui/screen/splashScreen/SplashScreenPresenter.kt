/*
 * Decides which screen follows the splash. It checks the stored user token, reads the cached white
 * label, and starts the event list, main or login activity. The activity first calls getWhiteLabel
 * to load the white label over the network. Once its onWhiteLabelLoaded callback fires and the
 * delay passes, it calls foward. foward reads the cached white label and shows an error toast when
 * none is found.
 */
package br.com.norrorex.makaduevento.ui.screen.splashScreen

import android.content.Context
import android.content.Intent
import android.widget.Toast

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_COMERCIAL
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.data.repository.white_label.WhiteLabelRepository
import br.com.norrorex.makaduevento.data.repository.white_label.remote.WhiteLabelRepositoryNetwork
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.socialLogin.SocialLoginActivity
import br.com.norrorex.makaduevento.utils.hasValue

/**
 * Keeps both a view contract and a context. The token checks and startActivity go through
 * viewContract.returnContext(), while the repository and the toast use context;
 * SplashScreenActivity passes itself for both.
 */
class SplashScreenPresenter(private val viewContract : SplashScreenActivityViewContract ,
                            val context: Context)
    : SplashScreenPresenterContract{

    override fun isUserLogged(): Boolean {
        // True only when the stored user token has a value, as judged by the hasValue helper.
        return viewContract.returnContext().getUserToken().hasValue()
    }

    override fun hasBeenSelectingEvent(): Boolean {
        return viewContract.returnContext().getSelectedEventId().hasValue()
    }

    /**
     * Routes on login state alone, without looking at the white label. A logged-in user goes to
     * the event list with NEW_TASK and CLEAR_TASK, so the existing task is cleared and back does
     * not return here. The login intent carries no flags.
     */
    override fun onStart() {
        var mIntent : Intent
        when    {
            isUserLogged() -> {
                // If the user token is available
                // we start EventListActivity
                mIntent = Intent(viewContract.returnContext(),
                        EventListActivity::class.java)
                mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            else -> {
                // Otherwise we start Login activity
                mIntent = Intent(viewContract.returnContext(),
                        SocialLoginActivity::class.java)
            }
        }
        viewContract.returnContext().startActivity(mIntent)
    }

    /**
     * Needs a cached white label first: when getWhiteLabelCached returns null, no activity is
     * started and only a connection-error toast is shown.
     */
    override fun foward() {
        val localWhiteLabel = WhiteLabelRepository(context, viewContract)
                                    .getWhiteLabelCached()
        if(localWhiteLabel != null){
            var mIntent : Intent
            when    {
                /**
                 * If isUserLogged method return true we starting the activity
                 * defined by the constant returned by the localWhiteLabel.getTypeId()
                 */
                isUserLogged() -> {
                    // For a logged-in user the white label type picks the target: TYPE_EVENT and
                    // TYPE_COMERCIAL both open EventListActivity, any other type opens
                    // MainActivity, and each one clears the task.
                    when(localWhiteLabel.typeId) {
                        TYPE_EVENT -> {
                            // If the user token is available
                            // we start EventListActivity
                            mIntent = Intent(viewContract.returnContext(),
                                    EventListActivity::class.java)
                            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        TYPE_COMERCIAL -> {
                            // If the user token is available
                            // we start EventListActivity
                            mIntent = Intent(viewContract.returnContext(),
                                    EventListActivity::class.java)
                            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        else -> {
                            // If the user token is available
                            // we start MainActivity
                            mIntent = Intent(viewContract.returnContext(),
                                    MainActivity::class.java)
                            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    }

                }
                else -> {
                    // Otherwise we start Login activity
                    mIntent = Intent(viewContract.returnContext(),
                            SocialLoginActivity::class.java)
                }
            }
            viewContract.returnContext().startActivity(mIntent)
        }else{
            Toast.makeText(context, context.getString(R.string.str_message_connection_error_default), Toast.LENGTH_SHORT).show()
        }

    }

    override fun onFinish() {

    }

    override fun getWhiteLabel(view: SplashScreenActivityViewContract) {
        // Requests the white label for this fixed identifier literal, reporting back to the given
        // view.
        WhiteLabelRepositoryNetwork(context).getWhiteLabel(view, "b33a0419-2863-410c-8876-51b587a9d48a")
    }

}
