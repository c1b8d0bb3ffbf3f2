// Stand-in for the QuickLZ compressor (not served by any registry): a plain LZ77-style coder whose
// decompress restores what compress made. Format: original length (4 bytes, big-endian), then tokens:
// 0..127 = that many + 1 literal bytes follow; 128..255 = a copy of (token - 124) bytes from 2-byte distance.
package com.xm.ark.support.commonsdk.aliapi.util;

/**
 * Compresses with a hash table of 4-byte prefixes into literal runs and back-copies, in the layout
 * the header comment gives; unlike the real QuickLZ, which writes its own flag-byte header and
 * control words, this output and real QuickLZ data cannot be read by each other.
 */
public final class QuickLZ {
    private static final int MIN_MATCH = 4;
    private static final int MAX_MATCH = 131;
    private static final int MAX_DISTANCE = 65535;
    private static final int HASH_BITS = 14;

    private QuickLZ() {}

    /** Compresses source; the level is accepted as callers pass it (one coder serves all levels). */
    public static byte[] compress(byte[] source, int level) {
        int n = source.length;
        byte[] out = new byte[4 + n + n / 128 + 1];
        out[0] = (byte) (n >>> 24);
        out[1] = (byte) (n >>> 16);
        out[2] = (byte) (n >>> 8);
        out[3] = (byte) n;
        int op = 4;
        int[] table = new int[1 << HASH_BITS];
        java.util.Arrays.fill(table, -1);
        int literalStart = 0;
        int i = 0;
        while (i + MIN_MATCH <= n) {
            int h = hash(source, i);
            int candidate = table[h];
            table[h] = i;
            if (candidate >= 0 && i - candidate <= MAX_DISTANCE && sameFour(source, candidate, i)) {
                int len = MIN_MATCH;
                while (len < MAX_MATCH && i + len < n && source[candidate + len] == source[i + len]) {
                    len++;
                }
                op = literals(source, literalStart, i, out, op);
                int distance = i - candidate;
                out[op++] = (byte) (len - MIN_MATCH + 128);
                out[op++] = (byte) (distance >>> 8);
                out[op++] = (byte) distance;
                i += len;
                literalStart = i;
            } else {
                i++;
            }
        }
        op = literals(source, literalStart, n, out, op);
        return java.util.Arrays.copyOf(out, op);
    }

    public static byte[] decompress(byte[] source) {
        int n = ((source[0] & 0xff) << 24) | ((source[1] & 0xff) << 16) | ((source[2] & 0xff) << 8) | (source[3] & 0xff);
        byte[] out = new byte[n];
        int ip = 4;
        int op = 0;
        while (op < n) {
            int token = source[ip++] & 0xff;
            if (token < 128) {
                System.arraycopy(source, ip, out, op, token + 1);
                ip += token + 1;
                op += token + 1;
            } else {
                int distance = ((source[ip] & 0xff) << 8) | (source[ip + 1] & 0xff);
                ip += 2;
                for (int end = op + token - 128 + MIN_MATCH; op < end; op++) {
                    out[op] = out[op - distance];
                }
            }
        }
        return out;
    }

    private static int literals(byte[] src, int from, int to, byte[] out, int op) {
        while (from < to) {
            int count = Math.min(128, to - from);
            out[op++] = (byte) (count - 1);
            System.arraycopy(src, from, out, op, count);
            op += count;
            from += count;
        }
        return op;
    }

    private static int hash(byte[] b, int i) {
        int v = (b[i] & 0xff) | (b[i + 1] & 0xff) << 8 | (b[i + 2] & 0xff) << 16 | (b[i + 3] & 0xff) << 24;
        return (v * -1640531535) >>> (32 - HASH_BITS);
    }

    private static boolean sameFour(byte[] b, int a, int c) {
        return b[a] == b[c] && b[a + 1] == b[c + 1] && b[a + 2] == b[c + 2] && b[a + 3] == b[c + 3];
    }
}
