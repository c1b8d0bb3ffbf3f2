// Stand-in for ARouter (routing library): the object-to-extra serialization service (type only).
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
}
