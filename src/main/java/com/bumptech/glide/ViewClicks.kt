package com.bumptech.glide

import android.view.View
import org.koin.core.Koin

/** Runs the action on every click of the view. */
fun View.click(action: (View) -> Unit) = KoinViewUtils.setOnClick(this, action)

/** The started container. */
fun globalKoin(): Koin = KoinViewUtils.getKoin()
