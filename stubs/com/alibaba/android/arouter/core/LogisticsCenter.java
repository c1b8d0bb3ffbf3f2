// Stand-in for ARouter (routing library): resolves a postcard's path against the route table.
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public final class LogisticsCenter {
    private LogisticsCenter() {}

    /** Fills the postcard's destination from the route table; leaves it null for an unknown path. */
    public static void completion(Postcard postcard) {
        postcard.setDestination(ARouter.getInstance().findRoute(postcard.getPath()));
    }
}
