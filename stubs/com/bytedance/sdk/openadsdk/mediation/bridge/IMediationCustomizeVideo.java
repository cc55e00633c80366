// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): what an adapter's native ad tells the
// mediation SDK about its video.
package com.bytedance.sdk.openadsdk.mediation.bridge;

public interface IMediationCustomizeVideo {
    String getVideoUrl();

    void reportVideoStart();

    void reportVideoPause(long position);

    void reportVideoContinue(long position);

    void reportVideoFinish();

    void reportVideoBreak(long position);

    void reportVideoAutoStart();

    void reportVideoStartError(int errorCode, int extra);

    void reportVideoError(long position, int errorCode, int extra);
}
