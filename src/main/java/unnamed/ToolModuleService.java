package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A tool module reached through the router: init when created, warmUp to prepare ahead of use. */
public interface ToolModuleService extends IProvider {
    void warmUp(Context context);
}
