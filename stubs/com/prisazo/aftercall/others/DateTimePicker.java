// Placeholder for an internal part of the date-time picker view (not in the first commit) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package com.prisazo.aftercall.others;

import app.picker.DateChangeListener;

public class DateTimePicker {
    public int itemsDistanceTopDate;
    public int itemsDistanceBottomDate;
    public int itemsDistanceDate;
    public DateChangeListener dateChangeListener;

    public void vibrate() {
        throw new UnsupportedOperationException();
    }

    public long getDate() {
        throw new UnsupportedOperationException();
    }
}
