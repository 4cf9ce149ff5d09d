/*
 * Turns a text into its MD5 digest as 32 lower-case hex digits through one shared instance;
 * callers get it with getInstance and call hash, which encodes the text as UTF-8 first.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a text as 32 lower-case hex digits, used to sign requests.
 */
public class SignHasher {

    private static final SignHasher instance = new SignHasher();

    private SignHasher() {}

    public static SignHasher getInstance() {
        return instance;
    }

    public String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so %02x always gives two digits,
                // e.g. byte -1 becomes ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
