/*
 * Builds Runnables that perform two cleanup steps in order and still attempt the second when the
 * first fails. Only one exception leaves run: the first step's if it failed, otherwise the
 * second's. Checked exceptions are wrapped in RuntimeException.
 */
package unnamed;

import java.io.Closeable;

public final class RunnableCombiner {

    private RunnableCombiner() {}

    /**
     * Will call both close() methods even if one of the two throws an exception.
     */
    public static Runnable closeBoth(Closeable first, Closeable second) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    first.close();
                } catch (Throwable tha) {
                    // The first failure takes priority, so an exception from the second close is
                    // dropped.
                    try {
                        second.close();
                    } catch (Throwable thb) {}

                    // Runnable.run cannot declare checked exceptions such as the IOException from
                    // close, so those are wrapped while unchecked ones are rethrown unchanged.
                    if (tha instanceof RuntimeException)
                        throw (RuntimeException)tha;
                    else if (tha instanceof Error)
                        throw (Error)tha;
                    else
                        throw new RuntimeException(tha);
                }

                // Reached only when the first close succeeded, so here the second close's failure
                // propagates.
                try {
                    second.close();
                } catch (Throwable tha) {
                    if (tha instanceof RuntimeException)
                        throw (RuntimeException)tha;
                    else if (tha instanceof Error)
                        throw (Error)tha;
                    else
                        throw new RuntimeException(tha);
                }
            }
        };
    }

    /**
     * Will call both run() methods even if one of the two throws an exception.
     */
    public static Runnable runBoth(Runnable first, Runnable second) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    first.run();
                } catch (Throwable tha) {
                    try {
                        second.run();
                    } catch (Throwable thb) {}

                    if (tha instanceof RuntimeException)
                        throw (RuntimeException)tha;
                    else
                        throw (Error)tha; //only other option
                }

                // This call is outside any try, so an exception from the second runnable
                // propagates as is.
                second.run();
            }
        };
    }
}
