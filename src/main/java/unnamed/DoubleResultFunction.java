/*
 * Maps a double to a result; the nested factory adapts a throwing function so that any Throwable
 * it raises yields a fixed fallback instead, which is null when built with of.
 */
package unnamed;

public interface DoubleResultFunction<R> {

    R apply(double x);

    class FallbackDoubleFunction {
        private FallbackDoubleFunction() {}

        public static <R> DoubleResultFunction<R> of(ThrowingFunction<? extends R, Throwable> f) {
            return ofWithFallback(f, null);
        }

        public static <R> DoubleResultFunction<R> ofWithFallback(ThrowingFunction<? extends R, Throwable> f, R fallback) {
            return new DoubleResultFunction<R>() {
                @Override
                public R apply(double x) {
                    // Catching Throwable means Errors also become the fallback.
                    try { return f.apply(x); } catch (Throwable th) { return fallback; }
                }
            };
        }
    }
}
