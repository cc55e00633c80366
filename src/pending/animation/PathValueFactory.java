/*
 * Float-valued animatable whose createValue wraps the payload list in a FloatAnimation.
 */
package animation;

import anim.FloatAnimation;
import anim.KeyframeAnimation;

import java.util.List;

import media.BaseRenderer;

public final class PathValueFactory extends BaseRenderer {
    public PathValueFactory(Object list, int type) {
        super(list, type);
    }

    @Override
    public final KeyframeAnimation createValue() {
        return new FloatAnimation((List) this.payload);
    }
}
