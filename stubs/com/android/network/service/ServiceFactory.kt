// Stand-in for the outside network library (com.android.network), which no registry serves: own code written from its callers.
package com.android.network.service

import com.android.network.gson.GsonUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the app's Retrofit services (Gson bodies; suspend functions and RxJava 2 return types). */
class ServiceFactory(baseUrl: String, client: OkHttpClient) {

    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
