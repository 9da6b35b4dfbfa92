package app.contacts2;

import app.support.MultiTypeHolder;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.functions.Function1;

/**
 * Обработчик результатов запроса разрешений.
 * <ul>
 *     <li>0 — результат запроса одного разрешения ({@link Boolean}); дальше не используется.</li>
 *     <li>иначе — карта результатов запроса нескольких разрешений; передаётся в колбэк владельца.</li>
 * </ul>
 */
public final class PermissionResultHandler implements ActivityResultCallback {
    public final int kind;
    public final MultiTypeHolder owner;

    public PermissionResultHandler(MultiTypeHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void onActivityResult(Object result) {

        // Expects a Boolean for kind 0 and a Map otherwise; any other type throws
        // ClassCastException. With no callback in owner.secondary, the Map result is dropped.
        switch (kind) {
            case 0: {
                ((Boolean) result).booleanValue();
                return;
            }
            default: {
                Map perms = (Map) result;

                Function1 callback = (Function1) owner.secondary;
                if (callback != null) {
                    callback.invoke(perms);
                    return;
                }
                return;
            }
        }
    }
}
