/*
 * Wraps View.OnClickListener so each click first runs callOnclick and then logs an
 * "M_button_click" Firebase event with the click time and the view's contentDescription.
 */
package br.com.norrorex.makaduevento.ui.custom.interfaces

import android.os.Bundle
import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics

import org.joda.time.DateTime

interface ClickTracked : View.OnClickListener {
    fun callOnclick(v: View?)

    val firebaseAnalytics : FirebaseAnalytics

    override fun onClick(v: View?) {
        callOnclick(v)

        val bundle = Bundle()
        bundle.putString("M_clicked_date", DateTime.now().toString("dd/MM/yyyy HH:mm:ss"))
        // A null view or a null description is logged as the text "null" through the string
        // template.
        bundle.putString("M_button_name", "${v?.contentDescription}")
        firebaseAnalytics.logEvent("M_button_click", bundle)
    }
}
