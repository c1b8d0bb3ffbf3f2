/*
 * Holds shared string constants, each produced by StringDecryptor.decodeText when its interface
 * first initializes; the nested holder initializes separately from the outer set.
 */
package com.xm.ark.adcore.global;

import com.quavafen.template.StringDecryptor;

import java.util.HashSet;
import java.util.Set;

public interface IProcess {

    interface StringConstants {
        String firstString = StringDecryptor.decodeText("");

        String secondString = StringDecryptor.decodeText("");

        String thirdString = StringDecryptor.decodeText("");
    }


    /**
     * Filled by an anonymous subclass's initializer block; any decoded values that are equal
     * collapse into one entry.
     */
    Set<String> lookupNames = new HashSet<String>() {
        {
            add(StringDecryptor.decodeText(""));
            add(StringDecryptor.decodeText(""));
            add(StringDecryptor.decodeText(""));
        }
    };
}
