/*
 * Shows the URL passed in the "webViewUrl" extra in a WebView with JavaScript and zoom controls
 * enabled. WebViewCustomClient, given the progress bar, handles page loading. The Back key steps
 * through page history before it closes the activity, and downloads are handed to another app
 * instead of being fetched here.
 */
package br.com.norrorex.makaduevento.ui.screen.webView

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.webkit.DownloadListener

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.ui.custom.components.webView.WebViewCustomClient
import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity: AppCompatActivity(), DownloadListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        //Get parameter set by the calling activity.
        val url = intent.getStringExtra("webViewUrl")

        wv_generic.webViewClient = WebViewCustomClient(pb_web_view, this)

        wv_generic.settings.javaScriptEnabled = true

        wv_generic.settings.builtInZoomControls = true
        wv_generic.settings.displayZoomControls = true
        wv_generic.isVerticalScrollBarEnabled = true

        wv_generic.loadUrl(url)
        wv_generic.setDownloadListener(this)


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Check if the key event was the Back button and if there's history
        if (event.action == KeyEvent.ACTION_DOWN) {
            // Back is consumed on key down: it goes back when the WebView has history and finishes
            // otherwise. Other keys, and key-up events, get the default handling.
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (wv_generic.canGoBack()) {
                        wv_generic.goBack()
                    }
                    else {
                        finish()
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // The download is not fetched in this app. Its URL is opened with ACTION_VIEW for another app
    // to handle, and the user agent, content disposition, MIME type and length are ignored.
    override fun onDownloadStart(url: String?, userAgent: String?,
                                 contentDisposition: String?, mimetype: String?,
                                 contentLength: Long) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }


}
