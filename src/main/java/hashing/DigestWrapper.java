/*
 * Holds one MessageDigest, which keeps state between update calls, for a single user.
 */
package hashing;

import java.security.MessageDigest;

/**
 * A message digest in use by one caller.
 */
public final class DigestWrapper {
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }
}
