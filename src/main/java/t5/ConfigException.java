package t5;

/** A Remote Config fetch that failed (the fetch continuation of NativeAdLoadCallback reports it). */
public class ConfigException extends Exception {
    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
