// Placeholder for an internal part of the copied wheel-picker views (a scroll and selection listener) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.listener;

import com.prisazo.aftercall.wheelpicker.WheelPicker;

public interface CompletionListener {
    void onWheelScrolled(int offset);

    void onItemSelected(WheelPicker picker, Object data, int position);
}
