/*
 * Contract for values that offer keyframes, an animation built from them, and a check for whether
 * they are static.
 */
package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    List getKeyframes();

    BaseKeyframeAnimation createValue();

    boolean isStatic();
}
