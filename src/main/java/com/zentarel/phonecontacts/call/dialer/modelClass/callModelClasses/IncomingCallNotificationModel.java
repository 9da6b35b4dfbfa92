/*
 * Mutable holder for the bitmap, title and description of an incoming-call notification, each with
 * a getter and setter and each null until set. The setters store references directly without any
 * check, so the caller's Bitmap object is the one held.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses;

import android.graphics.Bitmap;

public final class IncomingCallNotificationModel {
    private Bitmap bitmap;
    private String desc;
    private String titleName;

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getTitleName() {
        return this.titleName;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setDesc(String str) {
        this.desc = str;
    }

    public final void setTitleName(String str) {
        this.titleName = str;
    }
}
