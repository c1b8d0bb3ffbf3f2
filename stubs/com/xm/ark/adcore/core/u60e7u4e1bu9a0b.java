// Stand-in for the ad SDK's one-result callback type, kept under the SDK's obfuscated name that the app imports.
package com.xm.ark.adcore.core;

public interface u60e7u4e1bu9a0b<T> {
    void onResult(T t);
}
