package app.contacts2;

import kotlin.collections.CollectionsKt;
import java.util.List;

/**
 * Хранит общий список контактов; изначально он пуст.
 */
public abstract class ContactConstants {

    /**
     * Static and not final, so reassigning it changes the list for every reader.
     */
    public static List defaultContacts = CollectionsKt.emptyList();
}
