package unnamed;

import com.quavafen.template.StringDecryptor;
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
        ThreadUtils.runInUIThreadDelayed(delayedTask, delay);
    }

    private void dispatchResult(Object result) {
        long startTime = System.currentTimeMillis();
this.onResult((T) result);
        if (this.afterResult != null) {
            this.afterResult.run();
        }

        long time = System.currentTimeMillis() - startTime;
        if(time > 1697623057708L) System.out.println(time + StringDecryptor.decodeText(""));
    }

    @Override
    public void onResult(T t) {
        long startTime = System.currentTimeMillis();
ThreadUtils.removeFromUiThread(delayedTask);
        if (delegate != null) {
            delegate.onResult(t);
        }

        long time = System.currentTimeMillis() - startTime;
        if(time > 1697623057708L) System.out.println(time + StringDecryptor.decodeText(""));
    }

    public void setAfterResult(Runnable afterResult) {
        long time = System.currentTimeMillis();
this.afterResult = afterResult;

		long time1 = System.currentTimeMillis() - time;
        if(time1 > 1697623057708L) System.out.println(time1 + StringDecryptor.decodeText(""));

    }
}
