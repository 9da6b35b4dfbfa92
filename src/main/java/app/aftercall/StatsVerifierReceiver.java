package app.aftercall;

import B6.k_2;

import K0.B_2;
import K0.d_2;
import K0.h;
import K0.r_2;
import K0.s_2;
import K0.y_2;

import L0.l_2;
import L0.q_2;

import T0.p_2;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler.CallStatsWorker;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class StatsVerifierReceiver extends BroadcastReceiver {
    /**
     * Builds a work request for CallStatsWorker and enqueues it under the name "stats_verifier",
     * with input data "from" = "stats_verifier".
     */
    public static void scheduleStatsVerifier(Context context) {
        Set triggers = k_2.L(new LinkedHashSet());
        HashMap map = new HashMap<>();
        map.put("from", "stats_verifier");
        h inputData = new h(map);
        h.c(inputData);
        d_2 constraints = new d_2(2, false, false, false, false, -1L, -1L, triggers);
        q_2 workManager = q_2.z(context);
        B_2 builder = new s_2(1, CallStatsWorker.class);
        p_2 workSpec = (p_2) builder.b;
        // 1000 minutes is 60,000,000 ms. That is far above the 900000 ms floor, so none of the
        // warnings below fire, and interval and flex both stay at 60,000,000 ms.
        long millis = TimeUnit.MINUTES.toMillis(1000L);
        String str = p_2.u;
        if (millis < 900000) {
            r_2.d().g(str, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        // Interval and flex are both raised to at least 900000 ms
        long coerceAtLeast = millis < 900000L ? 900000L : millis;
        long coerceAtLeast2 = millis < 900000L ? 900000L : millis;
        if (coerceAtLeast < 900000) {
            r_2.d().g(str, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        workSpec.h_2 = coerceAtLeast >= 900000L ? coerceAtLeast : 900000L;
        if (coerceAtLeast2 < 300000) {
            r_2.d().g(str, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        if (coerceAtLeast2 > workSpec.h_2) {
            r_2.d().g(str, "Flex duration greater than interval duration; Changed to " + coerceAtLeast);
        }
        workSpec.i = com.bumptech.glide.d_2.d(coerceAtLeast2, 300000L, workSpec.h_2);
        ((p_2) builder.b).j = constraints;
        ((LinkedHashSet) builder.c).add("stats_verifier");
        ((p_2) builder.b).e = inputData;
        y_2 workRequest = (y_2) builder.b();
        new l_2(workManager, "stats_verifier", 2, Collections.singletonList(workRequest)).i();
    }
}
