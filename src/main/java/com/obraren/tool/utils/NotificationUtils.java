package com.obraren.tool.utils;

import com.tools.base.utils.AppUtils;

/** The phone maker's system family, as notifications are treated per system. */
public final class NotificationUtils {
    private NotificationUtils() {}

    /** 1 Huawei/Honor, 2 Xiaomi, 3 Vivo, 4 Oppo (whose posts the notification helper flags apart), 0 another. */
    public static int getRomType() {
        if (AppUtils.isHuawei() || AppUtils.isHonor()) return 1;
        if (AppUtils.isXiaomi()) return 2;
        if (AppUtils.isVivo()) return 3;
        if (AppUtils.isOppo()) return 4;
        return 0;
    }
}
