// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e): the base of the SDK's ads: valid until shown or destroyed, and told when it won a bid.
package com.qq.e.ads;

import com.qq.e.comm.pi.LADI;

public abstract class LiteAbstractAD implements LADI {
    protected boolean valid;

    @Override
    public boolean isValid() {
        return valid;
    }

    public void sendWinNotification(int price) {
    }
}
