/*
 * Groups the animated properties of a transform: anchor point, position, scale, rotation, opacity,
 * skew, skew angle, and start and end opacity. Every field is set once in the constructor. As a
 * ContentModel it produces no drawable content of its own.
 */
package animation;

import content.Content;
import content.PointValue;

import drawable.CompositionDrawable;

import layer.BaseLayer;

import model.ContentModel;

public final class AnimatableTransform implements ContentModel {
    public final PointValue anchorPoint;
    /**
     * Accepts any AnimatableValue, so a SplitDimensionPathValue with separate x and y axes fits
     * here.
     */
    public final AnimatableValue position;
    /**
     * scale and opacity use KeyframeValueFactory, whose kind picks the animation class; the other
     * numeric properties use PathValueFactory and animate as floats.
     */
    public final KeyframeValueFactory scale;
    public final PathValueFactory rotation;
    public final KeyframeValueFactory opacity;
    public final PathValueFactory skew;
    public final PathValueFactory skewAngle;
    public final PathValueFactory startOpacity;
    public final PathValueFactory endOpacity;

    public AnimatableTransform(PointValue anchorPoint, AnimatableValue position, KeyframeValueFactory scale,
                               PathValueFactory rotation, KeyframeValueFactory opacity, PathValueFactory skew,
                               PathValueFactory skewAngle, PathValueFactory startOpacity,
                               PathValueFactory endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public final Content toContent(CompositionDrawable drawable, BaseLayer layer) {
        // Returns null, so callers must handle a missing Content.
        return null;
    }
}
