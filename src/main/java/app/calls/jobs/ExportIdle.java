/*
 * Singleton ContactFilter state for the idle case, shared and compared by identity.
 */
package app.calls.jobs;

public final class ExportIdle extends ContactFilter {

    public static final ExportIdle INSTANCE = new ExportIdle();
}
