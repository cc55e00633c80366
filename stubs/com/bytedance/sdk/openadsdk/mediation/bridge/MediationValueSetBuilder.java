// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): builds the numbered values an adapter
// hands to the mediation SDK.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

public final class MediationValueSetBuilder {
    private final Map<Integer, Object> values = new HashMap<>();

    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }

    public MediationValueSetBuilder add(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        final Map<Integer, Object> built = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = built.get(key);
                return type.isInstance(value) ? type.cast(value) : null;
            }
        };
    }
}
