/*
 * Builds random strings of ASCII letters and digits from a shared SecureRandom.
 */
package app.support;

import java.security.SecureRandom;

public class RandomStrings {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getRandomStr(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each position takes one of 62 characters uniformly. A length of 0 gives an empty
            // string, and a negative length throws when the StringBuilder is created.
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
