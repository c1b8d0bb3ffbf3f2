// Stand-in for ARouter (routing library): a service reached through the router.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
