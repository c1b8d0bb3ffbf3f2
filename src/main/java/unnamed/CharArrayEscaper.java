package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

import java.util.Map;

/**
 * A {@link CharEscaper} that looks up replacements in a precomputed array indexed
 * by character and treats every character in a given range as safe.
 */
@Beta
@GwtCompatible
public abstract class CharArrayEscaper extends CharEscaper {
    private final char[][] replacements;
    private final int replacementsLength;
    private final char safeMin;
    private final char safeMax;

    /**
     * Constructor for use by subclasses. When using this constructor the {@code replacementMap}
     * parameter is converted to a {@link ReplacementTable} object.
     *
     * @param replacementMap a map of characters to their escaped representations
     * @param safeMin        the lowest (inclusive) character value that does not need
     *                       escaping (unless it's in the map of replacements)
     * @param safeMax        the highest (inclusive) character value that does not
     *                       need escaping (unless it's in the map of replacements)
     */
    protected CharArrayEscaper(
            Map<Character, String> replacementMap, char safeMin, char safeMax) {
        this(ReplacementTable.fromMap(replacementMap), safeMin, safeMax);
    }

    @Override
    protected final char[] getReplacement(char c) {
        if (c < replacementsLength) {
            char[] chars = replacements[c];
            if (chars != null) {
                return chars;
            }
        }
        if (c >= safeMin && c <= safeMax) {
            return null;
        }
        return escapeUnsafe(c);
    }

    /**
     * Returns the escaped form of a given literal string.
     *
     * @param string the literal string to be escaped
     * @return the escaped form of {@code string}
     * @throws NullPointerException if {@code string} is null
     */
    @Override
    public final String escape(String string) {
        Preconditions.checkNotNull(string);
        int end = string.length();
        for (int i = 0; i < end; i++) {
            char c = string.charAt(i);
            if ((c < replacementsLength && replacements[c] != null)
                    || c > safeMax || c < safeMin) {
                return escapeSlow(string, i);
            }
        }
        return string;
    }

    /**
     * Constructor for use by subclasses.
     *
     * @param escapeMap a precomputed replacement table with the desired character escapes
     * @param safeMin   the lowest (inclusive) character value that does not need
     *                  escaping (unless it's in the map of replacements)
     * @param safeMax   the highest (inclusive) character value that does not need
     *                  escaping (unless it's in the map of replacements)
     */
    protected CharArrayEscaper(ReplacementTable escapeMap, char safeMin, char safeMax) {
        Preconditions.checkNotNull(escapeMap);
        this.replacements = escapeMap.getReplacements();
        this.replacementsLength = replacements.length;
        // If the safe range is empty, set the bounds to opposite extremes so that
        // no character is treated as safe.
        if (safeMax < safeMin) {
            safeMax = 0x0000;
            safeMin = (char) 0xFFFF;
        }
        this.safeMin = safeMin;
        this.safeMax = safeMax;
    }

    /**
     * Escapes a character that has no entry in the replacement table and lies
     * outside the safe range.
     */
    protected abstract char[] escapeUnsafe(char c);
}
