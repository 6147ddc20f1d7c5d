/*
 * Builds the OkHttp client builders, Gson converter and base URL used for backend calls. Both
 * client providers end in buildRequest, which sets 90-second timeouts and adds an interceptor that
 * stamps language, token and whitelabel headers on every request. provideClientBuilder prefers the
 * token stored in shared preferences. Without one it falls back, as provideAnonymusClientBuilder
 * always does, to a lowercased SHA-256 hash of the current date formatted as day, month and
 * four-digit year, so that fallback value changes each day.
 */
package br.com.norrorex.makaduevento.data.remote.consumer.provider

import android.content.Context

import br.com.norrorex.makaduevento.utils.NORROREX_SP_LOGGED_USER_TOKEN
import br.com.norrorex.makaduevento.utils.emptyGUID
import br.com.norrorex.makaduevento.utils.getStringSharedPreferences
import br.com.norrorex.makaduevento.utils.hasValue
import br.com.norrorex.makaduevento.utils.hashSHA256
import br.com.norrorex.makaduevento.utils.logout

import com.google.gson.GsonBuilder

import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import org.joda.time.DateTime

import retrofit2.converter.gson.GsonConverterFactory

fun provideClientBuilder(context: Context): OkHttpClient.Builder {
    val storedToken: String? = context.getStringSharedPreferences(NORROREX_SP_LOGGED_USER_TOKEN)

    // Without a stored user token, the daily date hash is sent instead
    val token = if (hasValue(storedToken)) {
        storedToken
    } else {
        hashSHA256(DateTime().toString("ddMMyyyy")).run {
            this!!.toLowerCase()
        }
    }
    // A token equal to emptyGUID triggers logout, but a builder carrying that token is still
    // returned.
    if (token == emptyGUID) {
        logout(context)
    }
    return buildRequest(token)
}

fun provideConverterFactory(): GsonConverterFactory {
        // Null fields are written out rather than dropped, and dates use this pattern with no time
        // zone part.
        return GsonConverterFactory.create(GsonBuilder().serializeNulls()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create())
}

fun provideBaseUrl(): String {
    // A JVM system property with this name overrides the default URL when it is set.
    return System.getProperty("makadu.backend.url", "http://backend.example/api/")
}

fun provideAnonymusClientBuilder(): OkHttpClient.Builder {
    return DateTime().toString("ddMMyyyy").run {
        hashSHA256(this!!).run {
            buildRequest(this!!.toLowerCase())
        }
    }
}

private fun buildRequest(token: String?): OkHttpClient.Builder {
    return OkHttpClient().newBuilder().apply {
        connectTimeout(90, TimeUnit.SECONDS)
        readTimeout(90, TimeUnit.SECONDS)
        writeTimeout(90, TimeUnit.SECONDS)
        // The token is captured when the builder is made, so a token saved later is only sent by a
        // newly built client.
        addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalRequest = chain.request()

                val request = originalRequest.newBuilder()
                        .addHeader("M_language", Locale.getDefault().toLanguageTag())
                        .addHeader("M_token", token)
                        .addHeader("M_whitelabel", "b33a0419-2863-410c-8876-51b587a9d48a")
                        .build()

                return chain.proceed(request)
            }
        })
    }
}
