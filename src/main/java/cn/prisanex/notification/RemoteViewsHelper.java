package cn.prisanex.notification;

import android.widget.RemoteViews;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

/** Fills a notification's RemoteViews (of its layout) with wallpaper records. */
public interface RemoteViewsHelper {
    int getLayoutId();

    /** Whether the views offer a refresh button. */
    boolean isRefresh();

    /** Sets the records (null or empty: none) into the views, then runs onBound on the main thread. */
    void bind(RemoteViews views, List<WallPaperSourceBean.RecordsBean> records, Runnable onBound);
}
