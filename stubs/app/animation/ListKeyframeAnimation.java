// Placeholder for an internal part of Lottie (a keyframed float animation) that the copied, unreached code in app/animation/AnimatableTransform.java and app/animation/StaticKeyframeAnimation.java names
// (nothing uses these two classes); only the members it names, so that it compiles; nothing runs it.
package app.animation;

import java.util.List;

import value.Keyframe;

public class ListKeyframeAnimation extends BaseKeyframeAnimation {
    public ListKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    public float getFloatValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getValueAtProgress(Keyframe keyframe, float keyframeProgress) {
        throw new UnsupportedOperationException();
    }
}
