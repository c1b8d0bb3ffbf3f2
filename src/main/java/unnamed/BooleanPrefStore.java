package unnamed;

import com.quavafen.template.TextDecoder;
import com.xm.ark.adcore.core.ContextHolder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class BooleanPrefStore {

    private final SharePrefenceUtils prefs = new SharePrefenceUtils(ContextHolder.getContext(),
            TextDecoder.decodeText(""));

    public void saveBoolean(boolean isShow) {
        long startTime = System.currentTimeMillis();
        prefs.putBoolean(TextDecoder.decodeText(""), isShow);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1697623057789L) {
            System.out.println(duration + TextDecoder.decodeText(""));
        }
    }

    public boolean loadBoolean() {
        long startTime = System.currentTimeMillis();
        boolean value = prefs.getBoolean(TextDecoder.decodeText(""), true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1697623057789L) {
            System.out.println(duration + TextDecoder.decodeText(""));
        }
        return value;
    }
}
