package unnamed;

import com.quavafen.template.StringDecryptor;
import com.xm.ark.adcore.core.ContextHolder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class BooleanPrefStore {

    private final SharePrefenceUtils prefs = new SharePrefenceUtils(ContextHolder.getContext(),
            StringDecryptor.decodeText(""));

    public void saveBoolean(boolean isShow) {
        long startTime = System.currentTimeMillis();
        prefs.putBoolean(StringDecryptor.decodeText(""), isShow);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1697623057789L) {
            System.out.println(duration + StringDecryptor.decodeText(""));
        }
    }

    public boolean loadBoolean() {
        long startTime = System.currentTimeMillis();
        boolean value = prefs.getBoolean(StringDecryptor.decodeText(""), true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1697623057789L) {
            System.out.println(duration + StringDecryptor.decodeText(""));
        }
        return value;
    }
}
