// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e): what every loaded ad's data answers: whether it can still be shown.
package com.qq.e.comm.pi;

public interface LADI {
    boolean isValid();
}
