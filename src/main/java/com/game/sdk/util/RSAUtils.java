/*
 * RSA helpers that use the server's base64 X.509 public key. getPublicKey parses the key, verify
 * checks the server's SHA1withRSA signatures, and encryptByPublicKey wraps the per-request authkey
 * for HttpParamsBuild. Each call parses the key string again.
 */
package com.game.sdk.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key (X.509, base64): checks the server's SHA1withRSA signatures and
 * encrypts the per-request key to the server (RSA/ECB/PKCS1Padding, base64).
 */
public class RSAUtils {

    public static PublicKey getPublicKey(String publicKey) throws Exception {
        // Expects base64 of an X.509 SubjectPublicKeyInfo; bad input throws, and callers either
        // catch or propagate it.
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /** True only when sign (base64) is the SHA1withRSA signature of data by the key's owner. */
    public static boolean verify(byte[] data, String publicKey, String sign) {
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(getPublicKey(publicKey));
            signature.update(data);
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            // Every failure here, whether a bad key, bad base64 or a wrong signature, gives false,
            // so a caller can't tell a broken key from a rejected signature.
            return false;
        }
    }

    /**
     * Throws instead of returning a default; HttpParamsBuild catches it and sends an empty
     * keydata.
     */
    public static String encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        // PKCS#1 v1.5 padding accepts at most the key's byte length minus 11 bytes, which the
        // 16-byte authkey stays under for common key sizes.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(publicKey));
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }
}
