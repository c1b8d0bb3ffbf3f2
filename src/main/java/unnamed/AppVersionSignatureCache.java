/*
 * Hands out a Glide cache key derived from the installed version code, memoized per package name
 * in a static concurrent map so that every call for the same package returns the same instance.
 * obtain checks the map first and, on a miss, reads PackageInfo, wraps its version in a VersionKey
 * and publishes it with putIfAbsent. The map lives for the whole process, so clearCache is the
 * only way to pick up a new key.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Caches signature keys based on the current app's version. */
public final class AppVersionSignatureCache {
    private static final String signatureName = "AppVersionSignature";
    private static final ConcurrentMap<String, Key> signatureCache =
            new ConcurrentHashMap<>();

    private AppVersionSignatureCache() {
        // Utility class.
    }

    @NonNull
    private static Key createKey(@NonNull Context context) {
        PackageInfo info = getPackageInfo(context);
        String version = versionOf(info);
        return new VersionKey(version);
    }

    @NonNull
    private static String versionOf(@Nullable PackageInfo info) {
        // When the package cannot be resolved, a random UUID string is used as the version, so
        // that key matches no earlier one but still stays fixed while it remains cached.
        return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    @VisibleForTesting
    static void clearCache() {
        signatureCache.clear();
    }

    /**
     * Returns a {@link Key} derived from the app's version code, cached per package name.
     */
    @NonNull
    public static Key obtain(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createKey(context);
            // Two threads can both miss and build keys; putIfAbsent keeps the first one stored,
            // and the loser adopts it so all callers share one instance.
            Key alreadyInCache = signatureCache.putIfAbsent(packageName, result);
            if (alreadyInCache != null) {
                result = alreadyInCache;
            }
        }
        return result;
    }

    @Nullable
    private static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /*flags*/);
        } catch (PackageManager.NameNotFoundException e) {
            String packageName = context.getPackageName();
            String message = "Cannot resolve info for" + packageName;
            return null;
        }
    }
}
