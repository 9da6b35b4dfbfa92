// Placeholder for an internal part of Lottie (a two-axis scale) that the copied, unreached code in app/animation/AnimatableTransform.java and app/animation/StaticKeyframeAnimation.java names
// (nothing uses these two classes); only the members it names, so that it compiles; nothing runs it.
package value;

public final class ScaleXY {
    public float scaleX;
    public float scaleY;
}
