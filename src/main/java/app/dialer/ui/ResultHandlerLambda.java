/*
 * Reacts to the outcome of a request made before calling a captured number from CallLogFragment.
 * Variant 0 takes a map of named Boolean results and places the call only if no entry is false;
 * otherwise it shows the default-dialer prompt. Any other variant takes a single Boolean and
 * either places the call or shows a toast asking to set the app as default dialer.
 */
package app.dialer.ui;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.contacts2.CallUtils;

public final class ResultHandlerLambda extends Lambda implements Function1 {
    public final int variant;
    public final CallLogFragment fragment;
    public final String number;

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Map<String, Boolean> map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "resultMap");
                // An empty map skips the scan and falls through to placing the call, so getting no
                // results is treated like all results being true.
                if (!map.isEmpty()) {
                    Iterator<Map.Entry<String, Boolean>> it = map.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (!it.next().getValue().booleanValue()) {
                            CallLogFragment.showDefaultDialerPrompt(this.fragment);
                            return Unit.INSTANCE;
                        }
                    }
                }
                CallUtils.placeCall(this.fragment.requireContext(), this.number);
                return Unit.INSTANCE;
            default:
                // A null argument throws NullPointerException on this unboxing.
                if (((Boolean) obj).booleanValue()) {
                    CallUtils.placeCall(this.fragment.requireContext(), this.number);
                } else {
                    CallUtils.showToastMessage(this.fragment.requireContext(), "Please set as default dialer to proceed");
                }
                return Unit.INSTANCE;
        }
    }

    public ResultHandlerLambda(CallLogFragment callLogFragment, String str, int i) {
        super(1);
        this.variant = i;
        this.fragment = callLogFragment;
        this.number = str;
    }
}
