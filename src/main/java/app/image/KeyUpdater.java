package app.image;

import java.security.MessageDigest;

/**
 * Writes an option's key bytes and value into the digest of a disk cache key.
 */
public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
