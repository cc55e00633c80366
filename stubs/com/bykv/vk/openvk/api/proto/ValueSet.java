// Stand-in for the mediation SDK's call protocol (com.bykv.vk.openvk.api.proto): the numbered values a call
// carries.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);
}
