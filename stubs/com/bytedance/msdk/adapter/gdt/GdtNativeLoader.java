// Stand-in for the mediation SDK's adapter base classes (com.bytedance.msdk.adapter): the loader the GDT
// adapter loads native ads for.
package com.bytedance.msdk.adapter.gdt;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

public class GdtNativeLoader extends MediationAdLoaderImpl {
}
