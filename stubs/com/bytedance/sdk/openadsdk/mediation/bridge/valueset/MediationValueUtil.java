// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): what an adapter's call answers when it
// has nothing to say: the empty value of the asked type.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public final class MediationValueUtil {
    private MediationValueUtil() {
    }

    public static Object checkClassType(Class<?> type) {
        if (type == Boolean.class || type == boolean.class) {
            return Boolean.FALSE;
        }
        if (type == Integer.class || type == int.class) {
            return 0;
        }
        if (type == Long.class || type == long.class) {
            return 0L;
        }
        if (type == Double.class || type == double.class) {
            return 0.0;
        }
        if (type == Float.class || type == float.class) {
            return 0f;
        }
        return null;
    }
}
