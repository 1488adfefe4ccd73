package org.zj2.lite.common.util;

import org.zj2.lite.common.context.ThreadContexts;

/**
 * Thread that keeps its ThreadContexts holder in a field, so lookups skip the ThreadLocal.
 */
public class FastThread extends Thread {

    /**
     * Starts null; the tests show ThreadContexts.get() giving null on a new FastThread until
     * current() creates the holder.
     */
    private ThreadContexts contexts;

    public FastThread(Runnable target) {
        super(target);
    }

    public static boolean isFastThread(Thread thread) {
        return thread instanceof FastThread;
    }

    public ThreadContexts getContexts() {
        return contexts;
    }

    public void setContexts(ThreadContexts contexts) {
        this.contexts = contexts;
    }

}
