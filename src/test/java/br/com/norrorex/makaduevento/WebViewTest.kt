/*
 * Starts WebViewActivity under Robolectric with a URL in its "webViewUrl" extra and checks,
 * through the WebView's shadow, that this URL was loaded with JavaScript on and that the progress
 * bar becomes GONE once the WebView's client is told the page finished.
 */
package br.com.norrorex.makaduevento

import android.content.Intent
import android.view.View
import android.webkit.WebView
import br.com.norrorex.makaduevento.ui.screen.webView.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    @Test fun opensTheGivenUrlWithJavaScriptAndHidesTheProgressWhenLoaded() {
        val url = "https://inscricoes.makadu.example/encontro-nacional"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("webViewUrl", url)
        // setup() runs create, start, post-create and resume and makes the activity visible, so
        // all it does to the WebView in those steps is done before the checks.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.wv_generic)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        shadowOf(web).webViewClient.onPageFinished(web, url)   // what the web engine calls when the page has loaded
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pb_web_view).visibility)
    }
}
