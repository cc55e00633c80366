// Stand-in for the mediation SDK's adapter base classes (com.bytedance.msdk.adapter): the GDT adapter's
// resource ids, declared in the app's res/values/ids_mediation_gdt.xml as the adapter's own would be merged.
package com.bytedance.msdk.adapter.gdt;

public final class R {
    public static final class id {
        public static final int tt_mediation_gdt_developer_view_tag_key = com.oblaria.animal.R.id.tt_mediation_gdt_developer_view_tag_key;
        public static final int tt_mediation_gdt_developer_view_root_tag_key = com.oblaria.animal.R.id.tt_mediation_gdt_developer_view_root_tag_key;
    }
}
