package unnamed;

/**
 * An escaper that replaces single characters: {@link #getReplacement} names each character's
 * replacement, or null to keep it. Escaping itself is Guava's.
 */
public abstract class CharEscaper extends com.google.common.escape.CharEscaper {

    protected abstract char[] getReplacement(char c);

    @Override
    protected final char[] escape(char c) {
        return getReplacement(c);
    }
}
