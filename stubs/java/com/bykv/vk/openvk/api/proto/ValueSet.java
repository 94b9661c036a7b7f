// Stand-in for the Pangle mediation bridge parameter set (com.bykv.vk.openvk.api.proto.ValueSet):
// the values keyed by int that MediationValueSetBuilder collects for a Caller.call.
package com.bykv.vk.openvk.api.proto;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ValueSet {
    private final Map<Integer, Object> values;

    public ValueSet(Map<Integer, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
