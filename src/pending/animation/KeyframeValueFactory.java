/*
 * Builds keyframe animations and pool keys from one factory whose kind selects the concrete class.
 * The list constructor stores keyframes under type 1, which isStatic, getKeyframes and toString
 * rely on. The int-only constructor takes the base queue instead, which enqueue uses. kind is
 * separate from the base type field.
 */
package animation;

import anim.ColorAnimation;
import anim.IntegerAnimation;
import anim.KeyframeAnimation;
import anim.ShapeAnimation;
import anim.TextAnimation;
import anim.VariantAnimation;

import java.util.List;

import media.BaseRenderer;

import pool.AttributeKey;
import pool.PoolKey;
import pool.SizeConfigKey;
import pool.SizeKey;

public final class KeyframeValueFactory extends BaseRenderer {
    public final int kind;

    public KeyframeValueFactory(int kind) {
        super();
        this.kind = kind;
    }

    public KeyframeValueFactory(List values, int kind) {
        super(values, 1);
        this.kind = kind;
    }

    /**
     * kind 0 gives AttributeKey, 1 gives SizeConfigKey, and any other value gives SizeKey, each
     * bound to this factory.
     */
    public PoolKey createKeyframes() {
        switch (kind) {
            case 0: {
                return new AttributeKey(this);
            }
            case 1: {
                return new SizeConfigKey(this);
            }
            default: {
                return new SizeKey(this);
            }
        }
    }

    @Override
    public final KeyframeAnimation createValue() {
        // Requires the list constructor: with the int-only one the payload is an ArrayDeque, which
        // is not a List, and this cast throws.
        List values = (List) this.payload;
        // Kinds 1, 3 and 4 share VariantAnimation with variants 0, 1 and 2; any other kind outside
        // 0 to 5, such as 6 or -1, falls to TextAnimation.
        switch (this.kind) {
            case 0:
                return new ColorAnimation(values);
            case 1:
                return new VariantAnimation(values, 0);
            case 2:
                return new IntegerAnimation(values);
            case 3:
                return new VariantAnimation(values, 1);
            case 4:
                return new VariantAnimation(values, 2);
            case 5:
                return new ShapeAnimation(values);
            default:
                return new TextAnimation(values);
        }
    }
}
