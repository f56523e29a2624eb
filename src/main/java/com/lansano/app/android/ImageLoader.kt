/*
 * Loads an image URL into an ImageView through Glide with an optional placeholder resource; the
 * extension function calls it with the default placeholder 0.
 */
package com.lansano.app.android

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 图片加载（Glide）
 */
object ImageLoader {
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, url: String?, placeholder: Int = 0) {
        Glide.with(view).load(url).apply(RequestOptions().placeholder(placeholder)).into(view)
    }
}

fun ImageView.loadImage(url: String?) = ImageLoader.loadImage(this, url)
