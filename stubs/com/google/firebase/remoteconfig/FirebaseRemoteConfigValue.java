// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue, because Firebase can't be had here.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    long asLong();

    double asDouble();

    boolean asBoolean();

    int getSource();
}
