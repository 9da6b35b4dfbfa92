// Stand-in for com.google.android.ump.ConsentDebugSettings of the User Messaging Platform (consent) SDK,
// because that SDK can't be had here.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    public @interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    private final boolean testDevice;
    private final int debugGeography;

    ConsentDebugSettings(boolean testDevice, int debugGeography) {
        this.testDevice = testDevice;
        this.debugGeography = debugGeography;
    }

    public boolean isTestDevice() { return testDevice; }

    public int getDebugGeography() { return debugGeography; }

    public static class Builder {
        private final List<String> hashedIds = new ArrayList<>();
        private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        private boolean forceTesting;

        public Builder(Context context) {}

        public Builder setDebugGeography(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            hashedIds.add(hashedId);
            return this;
        }

        public Builder setForceTesting(boolean forceTesting) {
            this.forceTesting = forceTesting;
            return this;
        }

        /**
         * Any added hashed id makes this a test device here, whereas the SDK checks the ids
         * against this device's own; the builder's Context is ignored.
         */
        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(forceTesting || !hashedIds.isEmpty(), debugGeography);
        }
    }
}
