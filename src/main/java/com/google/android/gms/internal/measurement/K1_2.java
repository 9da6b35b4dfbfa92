package com.google.android.gms.internal.measurement;

/**
 * A merged holder class of the app: the kind says what F and G hold. Kind 12 is the listener of
 * the speed-dial number picker (SpeedContactLambda): F is the Function1 that receives the picked
 * number, G the PlainDialog to close afterwards; ViewClickDispatcher kind 11 reads both when a
 * number row is clicked.
 */
public final class K1_2 {
    public final int kind;
    public final Object F;
    public final Object G;

    public K1_2(int kind, Object F, Object G) {
        this.kind = kind;
        this.F = F;
        this.G = G;
    }
}
