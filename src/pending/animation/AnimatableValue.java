package animation;

import anim.KeyframeAnimation;

import java.util.List;

/**
 * isStatic must be true only when the value never changes over time.
 */
public interface AnimatableValue {
    List getKeyframes();

    KeyframeAnimation createValue();

    boolean isStatic();
}
