/*
 * Builds an Android Matrix for the current frame from a layer's animated transform parts: anchor,
 * position, scale, rotation, skew and skew angle, plus three opacity animations. Each part is a
 * keyframe animation made from the model or later by setValueCallback, and any part may be null
 * and is then skipped. addAnimationsToLayer hands the parts to a layer and addListener attaches
 * one listener to each. getMatrix and getMatrixForRepeater then read each part's current value and
 * compose the results into the shared matrix field.
 */
package app.animation;

import app.ui.anim.TransformProperty;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

import layer.BaseLayer;
import model.TransformData;
import value.Keyframe;
import value.ScaleXY;
import value.ValueCallback;

public final class AnimatableTransform {

	public BaseKeyframeAnimation anchor;
	public BaseKeyframeAnimation position;
	public BaseKeyframeAnimation scale;
	public BaseKeyframeAnimation rotation;
	public BaseKeyframeAnimation opacity;
	public BaseKeyframeAnimation startOpacity;
	public BaseKeyframeAnimation endOpacity;
	public ListKeyframeAnimation skew;
	public ListKeyframeAnimation skewAngle;
	/**
	 * The same instance is reset and returned by getMatrix and getMatrixForRepeater, so a caller
	 * that keeps it sees it overwritten by the next call to either method.
	 */
	public final Matrix matrix = new Matrix();
	/**
	 * Scratch matrices used only inside the skew step of getMatrix.
	 */
	public final Matrix rotationMatrix;
	public final Matrix skewMatrix;
	public final Matrix skewAxisMatrix;
	/**
	 * Nine-entry buffer for Matrix.setValues. It is cleared and refilled once for each of the
	 * three skew matrices.
	 */
	public final float[] matrixValues;
	/**
	 * When set, rotation comes from the direction of travel along the position path and the
	 * rotation animation is ignored.
	 */
	public final boolean autoOrient;

	/**
	 * A component exists only if the model supplies it. The skew scratch matrices and the 9-value
	 * buffer are always allocated, since skew may also be supplied later by a value callback.
	 */
	public AnimatableTransform(final TransformData transform) {
		anchor = transform.anchorPoint == null ? null : transform.anchorPoint.createAnimation();
		position = transform.position == null ? null : transform.position.createAnimation();
		scale = transform.scale == null ? null : transform.scale.createAnimation();
		rotation = transform.rotation == null ? null : transform.rotation.createAnimation();
		skew = transform.skew == null ? null : (ListKeyframeAnimation)transform.skew.createAnimation();
		autoOrient = transform.autoOrient;
		rotationMatrix = new Matrix();
		skewMatrix = new Matrix();
		skewAxisMatrix = new Matrix();
		matrixValues = new float[9];
		skewAngle = transform.skewAngle == null ? null : (ListKeyframeAnimation)transform.skewAngle.createAnimation();
		// When the model has no opacity, the field keeps its default of null.
		if (transform.opacity != null) {
			opacity = transform.opacity.createAnimation();
		}
		if (transform.startOpacity != null) {
			startOpacity = transform.startOpacity.createAnimation();
		} else {
			startOpacity = null;
		}
		if (transform.endOpacity != null) {
			endOpacity = transform.endOpacity.createAnimation();
		} else {
			endOpacity = null;
		}

	}

	/**
	 * Passes every part, including null ones, to the layer in a fixed order: the three opacities
	 * first, then the geometric parts.
	 */
	public final void addAnimationsToLayer(final BaseLayer baseLayer) {
		baseLayer.addAnimation(opacity);
		baseLayer.addAnimation(startOpacity);
		baseLayer.addAnimation(endOpacity);
		baseLayer.addAnimation(anchor);
		baseLayer.addAnimation(position);
		baseLayer.addAnimation(scale);
		baseLayer.addAnimation(rotation);
		baseLayer.addAnimation(skew);
		baseLayer.addAnimation(skewAngle);
	}

	/**
	 * Null parts are skipped. A part created later by setValueCallback gets the listener only if
	 * this method runs after that.
	 */
	public final void addListener(final AnimationListener listener) {
		if (opacity != null) {
			opacity.addListener(listener);
		}
		if (startOpacity != null) {
			startOpacity.addListener(listener);
		}
		if (endOpacity != null) {
			endOpacity.addListener(listener);
		}
		if (anchor != null) {
			anchor.addListener(listener);
		}
		if (position != null) {
			position.addListener(listener);
		}
		if (scale != null) {
			scale.addListener(listener);
		}
		if (rotation != null) {
			rotation.addListener(listener);
		}
		if (skew != null) {
			skew.addListener(listener);
		}
		if (skewAngle != null) {
			skewAngle.addListener(listener);
		}
	}

	/**
	 * Returns true when the property is one this transform handles. A part that does not yet exist
	 * is created as a StaticKeyframeAnimation holding a default value (origin point, a no-argument
	 * ScaleXY, 0 rotation, 100 opacity) that the callback resolves. This method neither hands a
	 * new part to a layer nor adds a listener to it.
	 */
	public final boolean setValueCallback(final Object property, final ValueCallback callback) {

		if (property == TransformProperty.ANCHOR_POINT) {
			if (anchor == null) {
				anchor = new StaticKeyframeAnimation(new PointF(), callback);
				return true;
			}
			anchor.setValueCallback(callback);
			return true;

		} else if (property == TransformProperty.POSITION) {
			if (position == null) {
				position = new StaticKeyframeAnimation(new PointF(), callback);
				return true;
			}
			position.setValueCallback(callback);
			return true;

		} else if (property == TransformProperty.POSITION_X && position instanceof PathKeyframeAnimation) {
			PathKeyframeAnimation pathAnimation = (PathKeyframeAnimation)position;
			pathAnimation.xValueCallback = callback;
			return true;

		} else if (property == TransformProperty.POSITION_Y && position instanceof PathKeyframeAnimation) {
			PathKeyframeAnimation pathAnimation = (PathKeyframeAnimation)position;
			pathAnimation.yValueCallback = callback;
			return true;

		} else if (property == TransformProperty.SCALE) {
			if (scale == null) {
				scale = new StaticKeyframeAnimation(new ScaleXY(), callback);
				return true;
			}
			scale.setValueCallback(callback);
			return true;

		} else if (property == TransformProperty.ROTATION) {
			if (rotation == null) {
				rotation = new StaticKeyframeAnimation(0f, callback);
				return true;
			}
			rotation.setValueCallback(callback);
			return true;

		} else if (property == Integer.valueOf(3)) {
			if (opacity == null) {
				opacity = new StaticKeyframeAnimation(100, callback);
				return true;
			}
			opacity.setValueCallback(callback);
			return true;

		} else if (property == TransformProperty.START_OPACITY) {
			if (startOpacity == null) {
				startOpacity = new StaticKeyframeAnimation(100f, callback);
				return true;
			}
			startOpacity.setValueCallback(callback);
			return true;

		} else if (property == TransformProperty.END_OPACITY) {
			if (endOpacity == null) {
				endOpacity = new StaticKeyframeAnimation(100f, callback);
				return true;
			}
			endOpacity.setValueCallback(callback);
			return true;

		} else if (property == TransformProperty.SKEW) {
			// Skew and skew angle are created as list animations with one keyframe at 0, so
			// getFloatValue still works while the callback supplies the value.
			if (skew == null) {
				skew = new ListKeyframeAnimation(Collections.singletonList(new Keyframe<Float>(0f)));
			}
			skew.setValueCallback(callback);
			return true;

		} else if (property == TransformProperty.SKEW_ANGLE) {
			if (skewAngle == null) {
				skewAngle = new ListKeyframeAnimation(Collections.singletonList(new Keyframe<Float>(0f)));
			}
			skewAngle.setValueCallback(callback);
			return true;
		}
		return false;
	}

	/**
	 * Zeroes all nine entries so a skew matrix does not carry entries over from the one built
	 * before it.
	 */
	public final void resetMatrixValues() {
		for (int i = 0; i < 9; i++) {
			matrixValues[i] = 0;
		}
	}

	/**
	 * Each step uses a pre-operation, so a point is transformed in the reverse order of the code:
	 * anchor offset, then scale, skew, rotation and finally position. Example: anchor (10,10) and
	 * position (100,50) with no other parts map the point (10,10) to (0,0) and then to (100,50).
	 */
	public final Matrix getMatrix() {
		matrix.reset();

		// A zero position is skipped, because translating by (0,0) changes nothing.
		if (position != null) {
			PointF xyPosition = (PointF)position.getValue();
			if (xyPosition != null && (xyPosition.x != 0f || xyPosition.y != 0f)) {
				matrix.preTranslate(xyPosition.x, xyPosition.y);
			}
		}

		// The heading is the angle from the current point to the point at progress + 0.0001, and
		// progress is restored afterwards. Example: moving from (0,0) to (1,1) gives atan2(1,1),
		// which is 45 degrees. If position is null, no rotation is applied at all.
		if (autoOrient) {
			if (position != null) {
				// heading is taken from a tiny step further along the position path
				final float pointX = position.progress;
				PointF point = (PointF)position.getValue();
				final float x = point.x;
				final float y = point.y;
				position.setProgress(pointX + 0.0001f);
				point = (PointF)position.getValue();
				position.setProgress(pointX);
				float rotation = (float)Math.toDegrees(Math.atan2(point.y - y, point.x - x));
				matrix.preRotate(rotation);
			}
		} else if (rotation != null) {
			// A static rotation holds a boxed Float. A keyframed rotation is read through
			// getFloatValue.
			float rotationValue;
			if (rotation instanceof StaticKeyframeAnimation) {
				rotationValue = (Float)rotation.getValue();
			} else {
				rotationValue = ((ListKeyframeAnimation)rotation).getFloatValue();
			}
			if (rotationValue != 0) {
				matrix.preRotate(rotationValue);
			}
		}
		// The skew is along x by tan(skew). It is framed by two matrices built from the cos and
		// sin of (90 − skewAngle), and those two matrices are transposes of each other. With no
		// skew angle, cos is taken as 0 and sin as 1.
		if (skew != null) {
			final float angle = skewAngle == null ? 0 : (float)Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90f));
			final float sin = skewAngle == null ? 1f : (float)Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90f));
			// Example: a skew of 45 gives tan = 1, so the MSKEW_Y entry makes y' = x + y.
			float skewX = (float)Math.tan(Math.toRadians(skew.getFloatValue()));
			float a = -sin;

			resetMatrixValues();
			matrixValues[Matrix.MSCALE_X] = angle;
			matrixValues[Matrix.MSKEW_X] = sin;
			matrixValues[Matrix.MSKEW_Y] = a;
			matrixValues[Matrix.MSCALE_Y] = angle;
			matrixValues[Matrix.MPERSP_2] = 1;
			rotationMatrix.setValues(matrixValues);

			resetMatrixValues();
			matrixValues[Matrix.MSCALE_X] = 1;
			matrixValues[Matrix.MPERSP_2] = 1;
			matrixValues[Matrix.MSKEW_Y] = skewX;
			matrixValues[Matrix.MSCALE_Y] = 1;

			skewMatrix.setValues(matrixValues);

			resetMatrixValues();
			matrixValues[Matrix.MSCALE_X] = angle;
			matrixValues[Matrix.MSKEW_X] = a;
			matrixValues[Matrix.MSKEW_Y] = sin;
			matrixValues[Matrix.MSCALE_Y] = angle;
			matrixValues[Matrix.MPERSP_2] = 1;

			skewAxisMatrix.setValues(matrixValues);

			// The product is skewAxisMatrix × skewMatrix × rotationMatrix. Its first factor is the
			// rotation, so the frame is turned, skewed and then turned back.
			skewMatrix.preConcat(rotationMatrix);
			skewAxisMatrix.preConcat(skewMatrix);

			matrix.preConcat(skewAxisMatrix);
		}

		// Scale (1,1) is skipped as a no-op.
		if (scale != null) {
			ScaleXY scaleTransform = (ScaleXY)scale.getValue();
			if (scaleTransform != null && (scaleTransform.scaleX != 1 || scaleTransform.scaleY != 1)) {
				matrix.preScale(scaleTransform.scaleX, scaleTransform.scaleY);
			}
		}
		// Moving by the negative anchor puts the anchor at the origin, so rotation and scale pivot
		// around it.
		if (anchor != null) {
			PointF anchor = (PointF)this.anchor.getValue();
			if (anchor != null && (anchor.x != 0 || anchor.y != 0)) {
				matrix.preTranslate(-anchor.x, -anchor.y);
			}
		}
		return matrix;
	}

	/**
	 * Applies `amount` copies of the transform at once, as for a repeater copy. Position and
	 * rotation are multiplied by amount and scale is raised to that power. Example: amount 2 with
	 * position (10,0), scale 1.5 and rotation 30 gives (20,0), 2.25 and 60. Anchor is used only as
	 * the rotation pivot.
	 */
	public final Matrix getMatrixForRepeater(float amount) {
		PointF pos = position == null ? null : (PointF)position.getValue();
		ScaleXY scale = this.scale == null ? null : (ScaleXY)this.scale.getValue();
		matrix.reset();
		if (pos != null) {
			matrix.preTranslate(pos.x * amount, pos.y * amount);
		}
		if (scale != null) {
			double scaleX = scale.scaleX;
			double scaleY = scale.scaleY;
			// A power is used because scaling twice by s equals scaling once by s².
			matrix.preScale((float)Math.pow(scaleX, amount), (float)Math.pow(scaleY, amount));
		}
		if (rotation != null) {
			float rotation = (Float)this.rotation.getValue();
			PointF anchor = this.anchor == null ? null : (PointF)this.anchor.getValue();
			// With no anchor, the pivot is the origin.
			matrix.preRotate(rotation * amount, anchor == null ? 0 : anchor.x, anchor == null ? 0 : anchor.y);
		}
		return matrix;
	}
}
