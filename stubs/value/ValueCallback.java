// Placeholder for an internal part of Lottie (a value callback) that the copied, unreached code in app/animation/AnimatableTransform.java and app/animation/StaticKeyframeAnimation.java names
// (nothing uses these two classes); only the members it names, so that it compiles; nothing runs it.
package value;

public interface ValueCallback {
    Object resolveValue(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress,
            float interpolatedProgress, float overallProgress);
}
