/*
 * Captures the generic type List of SpeedDial subtypes in a TypeToken so Gson can deserialize a
 * JSON array into that list.
 */
package com.zentarel.phonecontacts.call.dialer.dialogs;

import com.zentarel.phonecontacts.call.dialer.modelClass.SpeedDial;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BottomSheetDialer$getSpeedDialList$speedDialType$1 extends TypeToken<List<? extends SpeedDial>> {
}
