/*
 * Shows the accreditation for the selected event in one of two ways: a QR code when cached content
 * exists, or otherwise a form that asks for a secondary email. The presenter is created in
 * onCreate and started in onViewCreated. When started, it picks one of the two layouts by calling
 * buildQRCode or buildRequestScreen. A click on the alternative-email button, once the fields are
 * filled, sends the typed email to the presenter, which hands this fragment to the repository
 * check.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.accreditation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.fieldsAreFilled
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.snack

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import kotlinx.android.synthetic.main.fragment_accreditation.*

class AccreditationFragment : BaseFragment(), AccreditationViewContract, ClickTracked {
    // Assigned in onViewCreated, after the presenter has already been started.
    override lateinit var firebaseAnalytics: FirebaseAnalytics
    
    lateinit var accreditationPresenter: AccreditationPresenterContract
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads the lateinit presenter.
        setPresenter(AccreditationPresenter(this))
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // rootView is the view that setView stores through setRootView.
        return rootView
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accreditationPresenter.onStart()
        this.inc_btn_alternative_email.setOnClickListener(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(returnContext())
    }
    
    override fun showErrorMessage() {
        snack(rootView, getString(R.string.str_message_error_email_accreditation_not_found))
    }
    
    override fun buildRequestScreen() {
        // The two screens toggle the same views in opposite ways, so each build method hides what
        // the other shows.
        this.inc_btn_alternative_email.findViewById<ImageView>(R.id.iv_default).hide()
        this.inc_btn_alternative_email.findViewById<TextView>(R.id.tv_default).setText(R.string.str_request_accreditation)
        this.inc_btn_alternative_email.show()
        this.tv_message_nok.show()
        this.tiet_email_accreditation.show()
        this.til_email_accreditation.show()
        
        this.tv_message_ok.hide()
        this.iv_qr_code.hide()
    }
    
    override fun buildQRCode(data: String) {
        this.inc_btn_alternative_email.hide()
        this.tv_message_nok.hide()
        this.tiet_email_accreditation.hide()
        this.til_email_accreditation.hide()
        
        this.tv_message_ok.show()
        this.iv_qr_code.show()
        
        val writer = QRCodeWriter()
        // Asks for a 300 by 300 matrix, the same size as the bitmap, so the loops read one matrix
        // cell per pixel.
        val bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, 300, 300)
        val bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.RGB_565)
        for (x in 0 until 300) {
            for (y in 0 until 300) {
                // A set cell becomes a black pixel and an unset cell a white one; for example, if
                // bitMatrix.get(10, 20) is true, pixel (10, 20) is painted black.
                bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        this.iv_qr_code.setImageBitmap(bmp)
    }
    
    override val root: ViewGroup
        get() = this.fl_accreditation_root
    
    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        setRootView(inflater.inflate(R.layout.fragment_accreditation, container,false))
    }
    
    override fun callOnclick(v: View?) {
        when (v?.id) {
            // Only this button is handled; a null view or any other id falls through without
            // action.
            R.id.inc_btn_alternative_email ->
                if (fieldsAreFilled(root, returnContext())) {
                    val secondaryEmail = this.tiet_email_accreditation.text.toString()
                    accreditationPresenter.checkSecondaryEmail(secondaryEmail)
                }
        }
    }
    
    override fun setPresenter(presenter: AccreditationPresenterContract) {
        accreditationPresenter = presenter
    }
    
    override fun returnTag(): String {
        return "frag_accreditation_view"
    }
    
    // Both the analytics instance and the presenter obtain their context through this method.
    override fun returnContext(): Context {
        return this.defaultContext()
    }
    
    companion object {
        /**
         * With a null bundle, the fragment gets no arguments set at all.
         */
        fun getInstance(bundle: Bundle? = null): AccreditationFragment {
            val accreditationFragment = AccreditationFragment()
            if (bundle != null) {
                accreditationFragment.arguments = bundle
            }
            return accreditationFragment
        }
    }
}
