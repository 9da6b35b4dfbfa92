// Placeholder for an internal part of Lottie (an animatable transform model) that the copied, unreached code in app/animation/AnimatableTransform.java and app/animation/StaticKeyframeAnimation.java names
// (nothing uses these two classes); only the members it names, so that it compiles; nothing runs it.
package model;

import app.animation.BaseKeyframeAnimation;

public abstract class TransformData {
    public Property anchorPoint;
    public Property position;
    public Property scale;
    public Property rotation;
    public Property opacity;
    public Property startOpacity;
    public Property endOpacity;
    public Property skew;
    public Property skewAngle;
    public boolean autoOrient;

    public abstract static class Property {
        public abstract BaseKeyframeAnimation createAnimation();
    }
}
