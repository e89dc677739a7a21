/*
 * Turns Base64 text from the question bank back into UTF-8 strings with an RSA private key built
 * into the class. rsaDecrypt decodes the Base64, rebuilds the key from its PKCS#8 form on each
 * call, and decrypts the data block by block. It joins the pieces before decoding them as text.
 * Any failure to decode or decrypt is caught and comes back as an empty string.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Decrypts the text the app's question bank holds encrypted (title, skillContent, explainEasy,
 * explainDetail): Base64 of RSA/ECB/PKCS1Padding blocks, one key length (256 bytes) each, made
 * with the public half of the project's key pair. The decrypted bytes are UTF-8.
 */
public class RsaUtil {

    /** PKCS#8, Base64. */
    private static final String PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQC2R/vJTu5tluTpquQXg6SYPCpSH6ziTDzODEOr1VGOQTwuFwKidQ40RmPSm+468A4ht2cmVcTrQTQSWVSmXChGX0db8QkegmUFqOrq/2zMs3rlGU06XiEOx7dlDbKxcUmY8kWNBgcEUHlY7Nj1JMVmeN7RodLvLlukndHrb/UPb5iQdQCmhFv90O2Kx4OyTkpKolh1QODnyGeTeog4x/HWl8LnIJ8jfJ/kpHPH+bCWPukPVmU/HQc+bj9SPqF2HnEFFX6Ao8YVngAFCJNLvBx2A9o6Sk8PD0YVQM76tDVca6GF5Cp+h4T8vynUUfpPpwRRw3ScjmcTGYZ0CGjysecfSjRQWRLLvsOUJQBy6abZxAOiWOrBdAL/RIkqb+1kk8KMxLhhfIGVvodt3jBvUkjmoKRd/b0WxJOONJSpkqdHhNh8rrOfGPvxueL5VcBArWuXghqvuqlNpAeroN67LwcN2iVa1TcSWNs8AUvUXZnyMIcSBbHIwZ7FqYN1eDr9gUhRekSi/XBGAhv5sJxeNdwc/mA4lGhJ9aykForkIG8+nQ6+6VpeOFo+WNIZELSwSESuEEoRZCtdHsAaUnEcNbspTcW7F4Xd381U/cpRm4vkf/pjFVfUQt3LltoMFyMHE+IsDEt6w0FKkDC2KLldrOaFY40GrgNDkO3qzd0fNGWTwphceS+uUbJcuzWUtNJt12++lqT90dAVhLq7aH59qc/HSv4w7SLOPXdKtNk0jiuKX7Qk9Ta15kBVLHK4oBVk1J0qqaWLknRbbmJefubjrezVcx6rCVHguAigu4sD6oNBfLrd2drCILRvALtO3uXRCEa5uv4laH4mxyVnAOmDsgWfW1Wi8UScF1uToXA8EgXRgJENF7Yf8UrK2QH3rr6U2dbY1BmXXyPImLBpUYuIpCbhqppfJHYRsV98W0PJG6RTWnGhqnF5lEX7tO7rSgjhJZl3JD9tNuD9msA4Rk7Q1PRsbacXIb9MxQYnP4L35eKEVuVH4umwvrafXFoQQEt/io8JcKpgvDyrEoracJNVAeSmSsOFhEWk1jyX5qmc74A758gEXN1JM8PaxbX12PQSlOKL0jEvqTmnxjfXziXZuh/0aLCDlPw3x1EnWSL2Q74xBfo8aGA4vRgDFsgkWLB+Yi3lx+PDm3gL/BSbK8+YEtW/HffRopX2CjOWPG4/iFSLGqojTtZF5CAxA1z1DLI+3jBxMVikXcVYa5YoYJ8Mos7y3qOZSK5kHP2/JsK7HPgHF5M1sg1onSaAdb7lZHMk8DfLXGhuNthNPg/pLFGUol7dKJZBiHY2B9vATkVggiw24zdYsHiO7vRu9VU6fK2FFrYZMZiNcrR8hmymvJkRkfYDBhkZ3ntEvxRN0OzNHzADhA7NvqG0+jbMjRIDqc7GdPbHL/v+9VxuIaLD8Dp5nFH/F5KS9tRsDAQShojc9ED8ycf4ovhOLXVfOVveCr03N47QQ/t11EQ7AA58cZ3ADhRmTZw78OffTt0F1QxKFqUnTy7zrpgyH7E+KY2c92Ygw5r+8KmuOhWy0U+UMh/3rd9vW34KzZLAQ/afgZs=";

    /**
     * In the Java cipher name, ECB means each block is handled on its own with no chaining, which
     * is why the loop can decrypt block by block.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * The bank is encrypted for the app, not per device, so deviceInfo does not enter the key.
     * Text that does not decrypt gives "".
     */
    public static String rsaDecrypt(String cipherText, String deviceInfo) {
        try {
            byte[] data = Base64.decode(cipherText, Base64.DEFAULT);
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY, Base64.DEFAULT)));
            // The modulus length in bytes, rounded up: a 2048-bit key gives (2048 + 7) / 8 = 256.
            int blockSize = (key.getModulus().bitLength() + 7) / 8;
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Cipher text of 512 bytes is read as two blocks, at offsets 0 and 256. A shorter last
            // piece is passed as it is and makes doFinal throw, which turns the whole result into
            // "". doFinal leaves the cipher ready for the next block.
            for (int offset = 0; offset < data.length; offset += blockSize) {
                byte[] plain = cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset));
                out.write(plain, 0, plain.length);
            }
            // The blocks are joined before decoding, so a multi-byte character split across two
            // blocks still comes out whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }
}
