/*
 * One Lambda class holds three single-argument functions, and the second constructor argument
 * picks which one runs. Value 0 returns a TextIndicatorItem's text, 1 tests whether the argument
 * is an ImageView, and any other value tests for a TextView. The three shared constants are the
 * only instances created here, and each passes arity 1 to Lambda.
 */
package com.zentarel.phonecontacts.call.dialer.fastscroller;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import android.widget.ImageView;
import android.widget.TextView;

public final class IndicatorPredicate extends Lambda implements Function1 {
    public static final IndicatorPredicate TEXT_EXTRACTOR = new IndicatorPredicate(1, 0);
    public static final IndicatorPredicate IMAGE_FILTER = new IndicatorPredicate(1, 1);
    public static final IndicatorPredicate TEXT_FILTER = new IndicatorPredicate(1, 2);
    // Selects which of the functions below this instance performs.
    public final int $arity;

    /**
     * The first argument is the Lambda arity passed to super; the second is stored as $arity and
     * chooses the branch in invoke.
     */
    public IndicatorPredicate(int i, int i2) {
        super(i);
        this.$arity = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$arity) {
            case 0:
                // The cast is unchecked, so a non-TextIndicatorItem argument throws
                // ClassCastException; a null passes the cast and then fails the not-null check.
                TextIndicatorItem it = (TextIndicatorItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return it.text;
            case 1:
                return Boolean.valueOf(obj instanceof ImageView);
            // Every value other than 0 and 1 lands here, so TEXT_FILTER with 2 tests for a
            // TextView.
            default:
                return Boolean.valueOf(obj instanceof TextView);
        }
    }
}
