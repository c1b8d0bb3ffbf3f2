package unnamed;

/** What an {@link ImageLoadListener} answers for a loaded resource of type R. */
public interface LoadResult<R> {
}
