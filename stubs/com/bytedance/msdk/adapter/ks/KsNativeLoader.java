// Stand-in for the mediation SDK's adapter base classes (com.bytedance.msdk.adapter): the loader the Kuaishou
// adapter loads feed ads for.
package com.bytedance.msdk.adapter.ks;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

public class KsNativeLoader extends MediationAdLoaderImpl {
}
