package textutil;

/**
 * Starts a StringBuilder with the given text (the after-call initials).
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
