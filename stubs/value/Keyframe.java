// Placeholder for an internal part of Lottie (a keyframe) that the copied, unreached code in app/animation/AnimatableTransform.java and app/animation/StaticKeyframeAnimation.java names
// (nothing uses these two classes); only the members it names, so that it compiles; nothing runs it.
package value;

public class Keyframe<T> {
    public Keyframe(T value) {
    }
}
