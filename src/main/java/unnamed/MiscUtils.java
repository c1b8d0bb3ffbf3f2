/*
 * Linear interpolation: lerp(2, 10, 0.25) = 2 + 0.25 × 8 = 4.
 */
package unnamed;

public final class MiscUtils {
    private MiscUtils() {}

    public static float lerp(float a, float b, float fraction) {
        return a + fraction * (b - a);
    }
}
