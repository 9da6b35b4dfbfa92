package m5;

/** An installation auth token, as the Remote Config fetch sends it. */
public final class AuthToken {
    public final String token;

    public AuthToken(String token) {
        this.token = token;
    }
}
