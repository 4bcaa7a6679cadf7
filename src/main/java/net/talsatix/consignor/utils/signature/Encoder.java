package net.talsatix.consignor.utils.signature;

import java.nio.charset.Charset;

/**
 * Upper-case hex text of a string's bytes, one byte per char (ISO-8859-1).
 */
public final class Encoder {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String encode(String s) {
        byte[] bytes = s.getBytes(Charset.forName("ISO-8859-1"));
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }
}
