// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): how an ad's video plays.
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
    boolean isVideoSoundEnable();
}
