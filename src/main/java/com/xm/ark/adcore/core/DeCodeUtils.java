package com.xm.ark.adcore.core;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Encodes a request value the way the backend decodes it: Base64 of the UTF-8 text. */
public final class DeCodeUtils {
    private DeCodeUtils() {}

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
