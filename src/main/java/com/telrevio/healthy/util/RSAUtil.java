package com.telrevio.healthy.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA of the old service's private requests (the phone book search): publicEncode encrypts a text with the service's
 * public key (RSA/ECB/PKCS1Padding, 117-byte blocks) and gives Base64; privateKeyDecode reverses it with the private
 * key.
 */
public class RSAUtil {

    private static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCx5764tgjOIIEm0Q8OC4p5Stc0BROxuzu2AmsqV5u2EDzhlXn9V0cG7OLS"
            + "ARJmUSU1LtsqNEKbXtY6X9yBKZ0XnEQ/VbvAVuqFowM3z2DNQLONWZzfMoVTnxzVxHkA6y9yBdpeDXQiD4Za/mrzmwqgDCS0"
            + "bNtCEPsjjl7ixicV+QIDAQAB";
    private static final String PRIVATE_KEY =
            "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBALHnvri2CM4ggSbRDw4LinlK1zQFE7G7O7YCaypXm7YQPOGV"
            + "ef1XRwbs4tIBEmZRJTUu2yo0Qpte1jpf3IEpnRecRD9Vu8BW6oWjAzfPYM1As41ZnN8yhVOfHNXEeQDrL3IF2l4NdCIPhlr+"
            + "avObCqAMJLRs20IQ+yOOXuLGJxX5AgMBAAECgYASE40CcaSVZSIaUpWoBK4uQtd49qcYoQChLr+6zqoIpr+44BpEDpEt9/XY"
            + "Brna4ZXZQIiOUj8OUGWOCt151kOaziHJDPaT5SgFGMWaB6nru0iBZyy58n1gQ0Dp77rGDVqYx46ZnlJ95lowoSDTdzV4ubFn"
            + "HbTaGsqUJ5TJBRJXgQJBAN8Pb77/3ZGAkZ0l/ndz5Yze0t1i0Qtizw5rzYLjmR5QiYtn8jwFO6ARz8T7bgoog/x2TI81GmZd"
            + "6nzAPBi4dOkCQQDMLUTQm1Q68OvNySATTexO1DPJ/pPQqVAQjNlUWwRg7tGi89sn0CfL6P331RGKPBwrljtOBc+4RiYcFDC8"
            + "cy6RAkEAqM6o1dYTGzM+f7wqKMJn3UUgNXS8GS7M3fANllmiHkP646plsrCPICN6pmtVKpDg2eW5KMOaWBAJDiH5GQg3SQJA"
            + "BMdyeueH2zFUc6anh4wlYdr5s1qwHww3gYuqcp0GxzYP1h6bHJ10sQMtHqXwGSo7BpInpTXhnNCXh8S5N1AC4QJAf0RLAlha"
            + "gJrtp4z/i/9RZGP8WO3aGNOniGoE/fZ1gTaEF+lgL1xEoUoU06sEv/ySmqvGbUgmabtbw1gMGfj4fA==";

    public String publicEncode(String text) throws Exception {
        Key key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(java.util.Base64.getDecoder().decode(PUBLIC_KEY)));
        return Base64.encode(run(Cipher.ENCRYPT_MODE, key, text.getBytes(StandardCharsets.UTF_8), 117));
    }

    public static String privateKeyDecode(String text) throws Exception {
        Key key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(PRIVATE_KEY)));
        return new String(run(Cipher.DECRYPT_MODE, key, java.util.Base64.getDecoder().decode(text), 128), StandardCharsets.UTF_8);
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
