// Stand-in for the mediation SDK's call protocol (com.bykv.vk.openvk.api.proto): the mediation SDK's side of
// an ad, which an adapter calls back through.
package com.bykv.vk.openvk.api.proto;

public interface Bridge extends Caller {
}
