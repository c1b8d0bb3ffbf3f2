package com.xm.ark.adcore.core;

/** Callback that receives one result. */
public interface u60e7u4e1bu9a0b<T> {
    void onResult(T t);
}
