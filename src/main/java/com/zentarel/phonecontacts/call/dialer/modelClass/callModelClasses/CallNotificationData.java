/*
 * Plain holder of call details for a notification; all three fields are public and start as null.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses;

public final class CallNotificationData {
    public CallModelClass callModelClass;
    public String nameFromCall;
    public String phoneNumberOfCall;
}
