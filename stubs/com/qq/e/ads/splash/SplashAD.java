// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e): a splash ad.
package com.qq.e.ads.splash;

import android.graphics.Bitmap;

import com.qq.e.ads.LiteAbstractAD;

public class SplashAD extends LiteAbstractAD {
    public Bitmap getZoomOutBitmap() {
        return null;
    }
}
