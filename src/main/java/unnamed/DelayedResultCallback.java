/*
 * Wraps a callback so that a fixed result reaches it on the UI thread after a delay, unless
 * onResult is called earlier and cancels that pending delivery. The afterResult hook runs only
 * after the delayed delivery.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * 可设置延时后将结果抛出
 */
public class DelayedResultCallback <T> implements com.xm.ark.adcore.core.u60e7u4e1bu9a0b<T>{

    private Runnable afterResult;
    private final com.xm.ark.adcore.core.u60e7u4e1bu9a0b<T> delegate;
    private final Runnable delayedTask;

    public DelayedResultCallback(com.xm.ark.adcore.core.u60e7u4e1bu9a0b<T> callback, int delay, T result) {
        this.delegate = callback;
        this.delayedTask = () -> {
            dispatchResult(result);
        };
        // The delay starts counting here, so setAfterResult must be called before it ends to take
        // effect.
        ThreadUtils.runInUIThreadDelayed(delayedTask, delay);
    }

    private void dispatchResult(Object result) {
        this.onResult((T) result);
        if (this.afterResult != null) {
            this.afterResult.run();
        }
    }

    @Override
    public void onResult(T t) {
        // An early call to onResult cancels the scheduled delivery.
        ThreadUtils.removeFromUiThread(delayedTask);
        if (delegate != null) {
            delegate.onResult(t);
        }
    }

    public void setAfterResult(Runnable afterResult) {
        this.afterResult = afterResult;
    }
}
