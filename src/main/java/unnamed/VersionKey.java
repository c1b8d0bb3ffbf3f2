/*
 * A Glide cache key that depends only on a version string. equals and hashCode decide memory-cache
 * hits, and updateDiskCacheKey feeds the same string to the disk-cache digest, so a changed
 * version misses both caches.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A Glide {@link Key} for an app version: equal versions give equal keys. */
final class VersionKey implements Key {
    private final String version;

    VersionKey(String version) {
        this.version = version;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(version.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VersionKey && version.equals(((VersionKey) o).version);
    }

    @Override
    public int hashCode() {
        return version.hashCode();
    }
}
