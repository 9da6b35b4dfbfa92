// Placeholder for an internal part of Lottie (the keyframe animation base) that the copied, unreached code in app/animation/AnimatableTransform.java and app/animation/StaticKeyframeAnimation.java names
// (nothing uses these two classes); only the members it names, so that it compiles; nothing runs it.
package app.animation;

import java.util.List;

import value.Keyframe;
import value.ValueCallback;

public abstract class BaseKeyframeAnimation<K, A> {
    public ValueCallback valueCallback;
    public float progress;

    public BaseKeyframeAnimation(List keyframes) {
    }

    public void setValueCallback(ValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }

    public void addListener(AnimationListener listener) {
    }

    public void notifyListeners() {
    }

    public float getEndProgress() {
        return 1f;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public abstract A getValue();

    public abstract A getValueAtProgress(Keyframe keyframe, float keyframeProgress);
}
