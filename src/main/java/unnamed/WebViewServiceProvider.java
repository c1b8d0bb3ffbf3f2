/*
 * Registered with ARouter under a fixed path so other modules can find it; warmUp preloads a
 * WebView through WebViewPreloader, and init does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.web.WebViewPreloader;

/**
 * WebView服务
 */
@Route(path = "/toolwebview/provider/webviewService")
public class WebViewServiceProvider implements ToolModuleService {

    @Override
    public void warmUp(Context context) {
        WebViewPreloader.preload(context);
    }

    /**
     * Left empty on purpose, so all setup happens in warmUp.
     */
    @Override
    public void init(Context context) {
    }
}
