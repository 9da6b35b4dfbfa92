// Placeholder for an internal part of Lottie (a layer) that the copied, unreached code in app/animation/AnimatableTransform.java and app/animation/StaticKeyframeAnimation.java names
// (nothing uses these two classes); only the members it names, so that it compiles; nothing runs it.
package layer;

import app.animation.BaseKeyframeAnimation;

public abstract class BaseLayer {
    public abstract void addAnimation(BaseKeyframeAnimation animation);
}
