package unnamed;

/** A function of a double that may throw {@code E}; see {@link DoubleResultFunction.FallbackDoubleFunction}. */
public interface ThrowingFunction<R, E extends Throwable> {
    R apply(double x) throws E;
}
