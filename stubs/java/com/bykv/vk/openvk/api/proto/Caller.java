// Stand-in for the Pangle mediation bridge call interface (com.bykv.vk.openvk.api.proto.Caller):
// one entry point taking an event code, its parameters and the wanted result type. Only the app's
// adapter code (never reached) calls it.
package com.bykv.vk.openvk.api.proto;

public interface Caller {

    <T> T call(int code, ValueSet params, Class<T> resultType);
}
