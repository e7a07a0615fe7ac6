/*
 * Implements the authcode cipher for request and reply bodies. Encode and decode share keys() and
 * crypt(), an RC4-style XOR stream, so the same crypt call both encrypts and decrypts. The 26-byte
 * head carries an expiry and a 16-character check. Decode verifies both after deciphering and
 * returns "" on any mismatch, a malformed input, or an expired text.
 */
package com.game.sdk.util;

import android.util.Base64;

import com.welvivex.security.MD5;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * The "authcode" stream cipher the app and its server share for request and answer bodies.
 * <p>
 * encode: a 4-char random salt (keyc), then base64 (no '=') of the RC4-style stream over
 * [10-digit expiry time][first 16 hex of md5(text + keyb)][text]; the stream key is
 * keya + md5(keya + keyc), where keya/keyb are md5 of the halves of md5(key).
 * decode reverses it and answers "" when the check bytes don't match or the text has expired.
 */
public class AuthCodeUtil {
    /**
     * Length of the random salt at the front of every encoded string; decode splits on this same
     * length.
     */
    private static final int CKEY_LENGTH = 4;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String authcodeEncode(String text, String key) {
        return authcodeEncode(text, key, 0);
    }

    /** expirySeconds 0 means the text never expires. */
    public static String authcodeEncode(String text, String key, int expirySeconds) {
        String[] keys = keys(key);
        // The last 4 characters of an md5 over random data, so the same text and key encode
        // differently each time.
        String keyc = MD5.md5(String.valueOf(RANDOM.nextLong()) + System.nanoTime())
                .substring(32 - CKEY_LENGTH);
        // 3600 seconds at now = 1700000000 gives 1700003600; 0 stays 0, meaning no expiry.
        long expiry = expirySeconds > 0 ? expirySeconds + System.currentTimeMillis() / 1000 : 0;
        // %010d pads to 10 digits (0 becomes "0000000000"), so the head is always 10 + 16 = 26
        // bytes, which decode relies on.
        byte[] head = (String.format("%010d", expiry)
                + MD5.md5(text + keys[1]).substring(0, 16)).getBytes(UTF8);
        byte[] body = text.getBytes(UTF8);
        byte[] plain = Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, plain, head.length, body.length);
        byte[] result = crypt(plain, keys[0], keyc);
        // The '=' padding is stripped; decode adds it back before Base64 decoding.
        return keyc + Base64.encodeToString(result, Base64.NO_WRAP).replace("=", "");
    }

    public static String authcodeDecode(String text, String key) {
        // A null input or one shorter than the salt can't be split, so it decodes to "".
        if (text == null || text.length() < CKEY_LENGTH) {
            return "";
        }
        String[] keys = keys(key);
        String keyc = text.substring(0, CKEY_LENGTH);
        String data = text.substring(CKEY_LENGTH);
        // Restores padding: 22 characters become 24 with "==" added.
        while (data.length() % 4 != 0) {
            data += "=";
        }
        byte[] result;
        try {
            // Android's Base64.decode throws IllegalArgumentException on bad input, which becomes
            // "".
            result = crypt(Base64.decode(data, Base64.DEFAULT), keys[0], keyc);
        } catch (IllegalArgumentException e) {
            return "";
        }
        // Fewer than 26 bytes can't hold the expiry and check.
        if (result.length < 26) {
            return "";
        }
        long expiry;
        try {
            expiry = Long.parseLong(new String(result, 0, 10, UTF8));
        } catch (NumberFormatException e) {
            return "";
        }
        String check = new String(result, 10, 16, UTF8);
        String plain = new String(result, 26, result.length - 26, UTF8);
        // An expiry must still lie in the future; one equal to the current second already counts
        // as expired.
        boolean fresh = expiry == 0 || expiry - System.currentTimeMillis() / 1000 > 0;
        // The check is recomputed from the decoded text and keyb, so a wrong key or altered bytes
        // almost always gives "".
        if (fresh && check.equals(MD5.md5(plain + keys[1]).substring(0, 16))) {
            return plain;
        }
        return "";
    }

    /** keya and keyb from the shared key. */
    private static String[] keys(String key) {
        // A null key is hashed the same way as an empty one.
        String md5Key = MD5.md5(key == null ? "" : key);
        // keya is derived from the first 16 characters of md5(key) and keyb from the next 16.
        return new String[]{MD5.md5(md5Key.substring(0, 16)), MD5.md5(md5Key.substring(16, 32))};
    }

    private static byte[] crypt(byte[] input, String keya, String keyc) {
        // The salt enters the stream key, so each encoded string uses its own keystream.
        byte[] cryptKey = (keya + MD5.md5(keya + keyc)).getBytes(UTF8);
        int[] box = new int[256];
        int[] rndKey = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
            // The key bytes repeat cyclically to fill 256 slots.
            rndKey[i] = cryptKey[i % cryptKey.length] & 0xff;
        }
        // Key schedule: permutes box under rndKey; the same inputs always give the same
        // permutation, which is why decode can reverse encode.
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + box[i] + rndKey[i]) % 256;
            int tmp = box[i];
            box[i] = box[j];
            box[j] = tmp;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length);
        // Each step advances a and j, swaps, and XORs one input byte with the box byte at box[a] +
        // box[j]; the output has the same length as the input.
        for (int i = 0, a = 0, j = 0; i < input.length; i++) {
            a = (a + 1) % 256;
            j = (j + box[a]) % 256;
            int tmp = box[a];
            box[a] = box[j];
            box[j] = tmp;
            out.write((input[i] & 0xff) ^ box[(box[a] + box[j]) % 256]);
        }
        return out.toByteArray();
    }
}
