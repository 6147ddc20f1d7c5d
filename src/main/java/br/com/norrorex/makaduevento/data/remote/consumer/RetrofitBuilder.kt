/*
 * Builds Retrofit service implementations that share the provider's base URL and converter factory
 * and use an RxJava2 call adapter so calls can return reactive types. Each call creates a new
 * Retrofit and OkHttp client, so callers that want a single instance must keep the result.
 */
package br.com.norrorex.makaduevento.data.remote.consumer

import android.content.Context

import br.com.norrorex.makaduevento.data.remote.consumer.provider.provideAnonymusClientBuilder
import br.com.norrorex.makaduevento.data.remote.consumer.provider.provideBaseUrl
import br.com.norrorex.makaduevento.data.remote.consumer.provider.provideClientBuilder
import br.com.norrorex.makaduevento.data.remote.consumer.provider.provideConverterFactory

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The client comes from provideClientBuilder with the Context, unlike the anonymous variant.
 */
fun <T> buildRetrofitServiceInstance (context: Context, clazz: Class<T>): T {

    return Retrofit.Builder()
            .baseUrl(provideBaseUrl())
            .client(provideClientBuilder(context).build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(provideConverterFactory()).build().create(clazz)
}

/**
 * Anonymous variant: the client comes from provideAnonymusClientBuilder and needs no Context.
 */
fun <T> buildRetrofitAnonymousServiceInstance (clazz: Class<T>): T {

    return Retrofit.Builder()
            .baseUrl(provideBaseUrl())
            .client(provideAnonymusClientBuilder().build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(provideConverterFactory()).build().create(clazz)
}
