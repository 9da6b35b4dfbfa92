package t5;

/** A Remote Config fetch that failed on the client side, such as a missing installation id. */
public class ConfigClientException extends ConfigException {
    public ConfigClientException(String message, Exception cause) {
        super(message, cause);
    }
}
