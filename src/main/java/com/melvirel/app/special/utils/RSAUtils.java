/*
 * Decrypts RSA-encrypted server data with a private key, splitting the ciphertext into key-sized
 * blocks and joining their plaintexts in order.
 */
package com.melvirel.app.special.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    /**
     * Decrypts data the server encrypted with the public key, block by block (one block per key
     * length), using the Base64 PKCS#8 private key. Throws when the key or the data is invalid.
     */
    public static byte[] decryptByPrivateKey2(byte[] data, String privateKey) throws Exception {
        byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
        RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Block size is the modulus in whole bytes: a 2048-bit key gives (2048 + 7) / 8 = 256, so
        // 512 bytes of data are two blocks.
        int blockSize = (key.getModulus().bitLength() + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            int length = Math.min(blockSize, data.length - offset);
            // doFinal resets the cipher after each block, so the one initialised cipher serves the
            // whole loop.
            out.write(cipher.doFinal(data, offset, length));
        }
        return out.toByteArray();
    }
}
