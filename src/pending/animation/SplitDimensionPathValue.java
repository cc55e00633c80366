/*
 * Animates a point from separate x and y float factories and joins their animations into one
 * SplitDimensionAnimation.
 */
package animation;

import anim.FloatAnimation;
import anim.KeyframeAnimation;
import anim.SplitDimensionAnimation;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue {

    public final PathValueFactory xFactory;
    public final PathValueFactory yFactory;

    public SplitDimensionPathValue(PathValueFactory xFactory, PathValueFactory yFactory) {
        this.xFactory = xFactory;
        this.yFactory = yFactory;
    }

    @Override
    public final KeyframeAnimation createValue() {
        KeyframeAnimation xValue = xFactory.createValue();
        KeyframeAnimation yValue = yFactory.createValue();
        // These casts hold because PathValueFactory.createValue always returns a FloatAnimation.
        FloatAnimation pathValueX = (FloatAnimation) xValue;
        FloatAnimation pathValueY = (FloatAnimation) yValue;
        return new SplitDimensionAnimation(pathValueX, pathValueY);
    }

    @Override
    public final List getKeyframes() {
        // There is no combined keyframe list, so callers must read each axis factory's keyframes
        // instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only when both axes are; a fixed x with an animated y is not static.
        return xFactory.isStatic() && yFactory.isStatic();
    }
}
