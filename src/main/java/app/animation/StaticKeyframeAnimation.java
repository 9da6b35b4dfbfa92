/*
 * Keyframe animation with no keyframes whose value is a fixed object passed through a value
 * callback. Every read asks the callback to resolve the fixed value as both start and end at the
 * current progress, so the constructor's callback must not be null.
 */
package app.animation;

import java.util.Collections;

import value.Keyframe;
import value.ValueCallback;

public final class StaticKeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {

	public final Object value;

	public StaticKeyframeAnimation(final Object value, final ValueCallback valueCallback) {
		super(Collections.emptyList());
		this.setValueCallback(valueCallback);
		this.value = value;
	}

	@Override
	public final float getEndProgress() {
		return 1f;
	}

	/**
	 * Listeners are told of changes only when a callback exists to produce a value.
	 */
	@Override
	public final void notifyListeners() {
		if (valueCallback != null) {
			super.notifyListeners();
		}
	}

	@Override
	public final T getValue() {
		return (T)valueCallback.resolveValue(0, 0,
		value, value,
		progress, progress, progress);
	}

	@Override
	public final T getValueAtProgress(final Keyframe keyframe, final float keyframeProgress) {
		return getValue();
	}

	/**
	 * Stores progress without notifying listeners.
	 */
	@Override
	public final void setProgress(final float progress) {
		this.progress = progress;
	}
}
