/*
 * Turns a character-to-string map into an array indexed by character code, so a lookup is one
 * index; characters without a replacement get null.
 */
package unnamed;

import java.util.Map;

/** Replacements indexed by character, up to the highest character that has one. */
public final class ReplacementTable {
    private final char[][] replacements;

    private ReplacementTable(char[][] replacements) {
        this.replacements = replacements;
    }

    public static ReplacementTable fromMap(Map<Character, String> map) {
        int max = -1;
        for (char c : map.keySet()) {
            max = Math.max(max, c);
        }
        // Keys '&' (38) and 'a' (97) give 98 slots; an empty map leaves max at -1, which gives a
        // zero-length array.
        char[][] replacements = new char[max + 1][];
        for (Map.Entry<Character, String> entry : map.entrySet()) {
            replacements[entry.getKey()] = entry.getValue().toCharArray();
        }
        return new ReplacementTable(replacements);
    }

    public char[][] getReplacements() {
        return replacements;
    }
}
