// Stand-in for the Umeng analytics SDK (com.umeng.commonsdk): receives the OAID asked for by UMConfigure.getOaid.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
