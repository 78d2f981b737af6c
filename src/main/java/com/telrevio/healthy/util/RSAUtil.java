package com.telrevio.healthy.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA of the old service's private requests (the phone book search): publicEncode encrypts a text with the service's
 * public key (RSA/ECB/PKCS1Padding, 117-byte blocks) and gives Base64. The private key stays with the service.
 */
public class RSAUtil {

    private static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCx5764tgjOIIEm0Q8OC4p5Stc0BROxuzu2AmsqV5u2EDzhlXn9V0cG7OLS"
            + "ARJmUSU1LtsqNEKbXtY6X9yBKZ0XnEQ/VbvAVuqFowM3z2DNQLONWZzfMoVTnxzVxHkA6y9yBdpeDXQiD4Za/mrzmwqgDCS0"
            + "bNtCEPsjjl7ixicV+QIDAQAB";

    public String publicEncode(String text) throws Exception {
        Key key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(java.util.Base64.getDecoder().decode(PUBLIC_KEY)));
        return Base64.encode(run(Cipher.ENCRYPT_MODE, key, text.getBytes(StandardCharsets.UTF_8), 117));
    }

    private static byte[] run(int mode, Key key, byte[] data, int block) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}
