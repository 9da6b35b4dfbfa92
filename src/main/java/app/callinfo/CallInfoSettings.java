package app.callinfo;

/**
 * The call-information settings that MoreOptionFragment may hold (field callInfo); the "Call
 * Information Settings" row opens CallFeatureActivity whether or not one is set.
 */
public final class CallInfoSettings {
}
