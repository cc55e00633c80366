// Stand-in for the mediation SDK's call protocol (com.bykv.vk.openvk.api.proto): an object that answers a
// numbered call with an optional value set.
package com.bykv.vk.openvk.api.proto;

public interface Caller {
    <T> T call(int id, ValueSet values, Class<T> type);
}
