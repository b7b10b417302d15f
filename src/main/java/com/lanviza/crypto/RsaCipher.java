/*
 * Encrypts and decrypts with RSA and PKCS#1 v1.5 padding. The constructor decodes a Base64 X.509
 * public key, and optionally a PKCS#8 private key, into two ciphers that are set up once and then
 * reused. Both ciphers are shared, so the raw encrypt and decrypt calls are synchronized. The
 * Base64 helpers wrap those calls using unwrapped Base64 text.
 */
package com.lanviza.crypto;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaCipher {

    private Cipher encryptionCipher;
    private Cipher decryptionCipher;

    public RsaCipher(String publicKey, String privateKey)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException {

        // DEFAULT decoding accepts key text that contains line breaks, such as PEM bodies.
        byte[] encodedPublicKey = Base64.decode(publicKey.getBytes(), Base64.DEFAULT);
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(encodedPublicKey);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(publicKeySpec);
        encryptionCipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
        encryptionCipher.init(Cipher.ENCRYPT_MODE, key);

        // With no private key the decryption cipher stays null, and decrypt then throws instead of
        // failing later.
        if (privateKey != null) {

            byte[] encodedPrivateKey = Base64.decode(privateKey.getBytes(), Base64.DEFAULT);
            PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(encodedPrivateKey);
            PrivateKey privateKey2 = KeyFactory.getInstance("RSA").generatePrivate(privateKeySpec);

            decryptionCipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            decryptionCipher.init(Cipher.DECRYPT_MODE, privateKey2);
        }
    }

    /**
     * Builds an encrypt-only instance: any later decrypt call throws NoSuchAlgorithmException.
     */
    public RsaCipher(String publicKey)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException {
        this(publicKey, null);
    }

    public synchronized byte[] decrypt(byte[] data)
            throws NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
        if (decryptionCipher == null) {
            throw new NoSuchAlgorithmException("Decryption not supported.");
        }
        return decryptionCipher.doFinal(data);
    }

    public synchronized byte[] encrypt(byte[] data)
            throws BadPaddingException, IllegalBlockSizeException {
        // doFinal resets the cipher, so it can be reused. Input is limited to the key size minus
        // 11 bytes, for example 245 bytes for a 2048-bit key. Larger input raises
        // IllegalBlockSizeException.
        return encryptionCipher.doFinal(data);
    }

    /**
     * Not synchronized itself; the lock is taken inside encrypt.
     */
    public String encryptToBase64(byte[] data)
            throws BadPaddingException, IllegalBlockSizeException {
        return Base64.encodeToString(encrypt(data), Base64.NO_WRAP);
    }

    public byte[] decryptBase64(String data)
            throws NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
        return decrypt(Base64.decode(data, Base64.NO_WRAP));
    }
}
