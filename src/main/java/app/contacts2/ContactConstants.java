package app.contacts2;

import java.util.List;

/**
 * Хранит общий список контактов; изначально он пуст.
 */
public abstract class ContactConstants {

    /**
     * Static and not final, so reassigning it changes the list for every reader.
     */
    public static List defaultContacts = B6.t_2.E;
}
