// Placeholder for an internal part of Lottie (its property keys) that the copied, unreached code in app/animation/AnimatableTransform.java and app/animation/StaticKeyframeAnimation.java names
// (nothing uses these two classes); only the members it names, so that it compiles; nothing runs it.
package app.ui.anim;

public final class TransformProperty {
    public static final Object ANCHOR_POINT = new Object();
    public static final Object POSITION = new Object();
    public static final Object POSITION_X = new Object();
    public static final Object POSITION_Y = new Object();
    public static final Object SCALE = new Object();
    public static final Object ROTATION = new Object();
    public static final Object START_OPACITY = new Object();
    public static final Object END_OPACITY = new Object();
    public static final Object SKEW = new Object();
    public static final Object SKEW_ANGLE = new Object();
}
