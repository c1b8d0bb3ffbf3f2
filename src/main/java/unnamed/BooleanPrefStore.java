/*
 * Keeps one boolean flag in a shared-preferences file under a decoded key; saveBoolean writes the
 * flag and loadBoolean reads it back.
 */
package unnamed;

import com.quavafen.template.StringDecryptor;
import com.xm.ark.adcore.core.ContextHolder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class BooleanPrefStore {

    private final SharePrefenceUtils prefs = new SharePrefenceUtils(ContextHolder.getContext(),
            StringDecryptor.decodeText(""));

    public void saveBoolean(boolean isShow) {
        prefs.putBoolean(StringDecryptor.decodeText(""), isShow);
    }

    public boolean loadBoolean() {
        // The second argument, true, is the value used when nothing is stored under the key yet.
        return prefs.getBoolean(StringDecryptor.decodeText(""), true);
    }
}
