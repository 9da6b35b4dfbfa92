// Placeholder for an internal part of Lottie (a path-following position animation) that the copied, unreached code in app/animation/AnimatableTransform.java and app/animation/StaticKeyframeAnimation.java names
// (nothing uses these two classes); only the members it names, so that it compiles; nothing runs it.
package app.animation;

import java.util.List;

import value.ValueCallback;

public abstract class PathKeyframeAnimation extends BaseKeyframeAnimation {
    public ValueCallback xValueCallback;
    public ValueCallback yValueCallback;

    public PathKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
