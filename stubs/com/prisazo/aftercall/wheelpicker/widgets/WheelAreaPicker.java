// Placeholder for an internal part of the wheel-picker views (not in the first commit) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package com.prisazo.aftercall.wheelpicker.widgets;

import com.prisazo.aftercall.wheelpicker.WheelPicker;

import java.util.List;

public class WheelAreaPicker {
    public WheelPicker mWPArea;
    public List mCityList;
}
