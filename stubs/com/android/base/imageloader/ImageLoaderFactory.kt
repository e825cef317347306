// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.imageloader

import android.graphics.BitmapFactory
import android.widget.ImageView
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Shows a local image file or an http(s) URL in an ImageView. */
object ImageLoaderFactory {

    class ImageLoader internal constructor() {
        private val client = OkHttpClient()

        fun display(imageView: ImageView, source: String?) {
            if (source.isNullOrEmpty()) return
            imageView.tag = source
            Maybe.fromCallable<ByteArray> {
                if (source.startsWith("http://") || source.startsWith("https://")) {
                    client.newCall(Request.Builder().url(source).build()).execute().use { it.body()?.bytes() }
                } else {
                    File(source).takeIf { it.isFile }?.readBytes()
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bytes ->
                    if (imageView.tag == source) {
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { imageView.setImageBitmap(it) }
                    }
                }, { })
        }
    }

    private val loader = ImageLoader()

    @JvmStatic
    fun getImageLoader(): ImageLoader = loader
}
