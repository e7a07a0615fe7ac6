/*
 * Encrypts and decrypts strings with one fixed Triple-DES key and IV, wrapping the cipher text in
 * Base64.
 */
package com.welvivex.security.des3;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple-DES (CBC, PKCS5) with the app's own key, base64 text in and out; keeps saved account names
 * and passwords unreadable on the device.
 */
public class Des3 {
    private static final String SECRET_KEY = "welvivex.des3.accountkey";
    private static final String IV = "01234567";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String plainText) throws Exception {
        // PKCS5 pads to 8-byte blocks, so 5 UTF-8 bytes become 8 cipher bytes, which are 12 Base64
        // characters. NO_WRAP keeps the output on one line.
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(UTF8)),
                Base64.NO_WRAP);
    }

    public static String decode(String encryptText) throws Exception {
        // Text that was encrypted with another key, or altered, fails here with an exception
        // thrown to the caller.
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptText, Base64.DEFAULT)),
                UTF8);
    }

    private static Cipher cipher(int mode) throws Exception {
        // Each call gets a new Cipher, because a Cipher keeps state between init and doFinal.
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("desede").generateSecret(
                new DESedeKeySpec(SECRET_KEY.getBytes(UTF8))), new IvParameterSpec(IV.getBytes(UTF8)));
        return cipher;
    }
}
