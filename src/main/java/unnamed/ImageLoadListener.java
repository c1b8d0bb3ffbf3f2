package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * Callback turning a Glide data source and first-resource flag into a LoadResult.
 */
public interface ImageLoadListener<R> {
    LoadResult<R> onLoaded(DataSource response, boolean isFirstResource);
}
