// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e): an express ad's view, rendered by the SDK.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }

    public void sendWinNotification(int price) {
    }
}
