package crypto;

import java.security.SecureRandom;

/**
 * The shared source of random bytes for record encoding.
 */
public final class RandomSource {
    public static final SecureRandom instance = new SecureRandom();

    private RandomSource() {
    }

    public static SecureRandom get() {
        return instance;
    }
}
