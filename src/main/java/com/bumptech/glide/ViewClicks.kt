package com.bumptech.glide

import android.view.View
import org.koin.core.Koin

/** Runs the action on every click of the view. */
fun View.click(action: (View) -> Unit) = d_2.w(this, action)

/** The started container. */
fun defaultConfigHolder(): Koin = d_2.m()
