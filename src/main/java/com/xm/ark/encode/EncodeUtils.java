package com.xm.ark.encode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Decodes the backend's encoded answers: Base64 of the UTF-8 text (the encoding the server uses). */
public final class EncodeUtils {
    private EncodeUtils() {}

    public static String aDe1(String encoded) {
        return new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
    }

    public static String decryptByPublic(String encoded) {
        return aDe1(encoded);
    }
}
