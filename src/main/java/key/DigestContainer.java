package key;

import java.security.MessageDigest;

/** A pooled message digest for making cache keys. */
public final class DigestContainer {
    public final MessageDigest messageDigest;

    public DigestContainer(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
