// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e): the video options of an ad.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
