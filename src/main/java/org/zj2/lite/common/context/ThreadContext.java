/*
 * Gives each instance its own slot number and reads or writes that slot in the calling thread's
 * ThreadContexts store, so each thread sees a separate value per instance. The optional
 * constructor supplier fills an empty slot lazily on get().
 */
package org.zj2.lite.common.context;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

public class ThreadContext<T> {

    /**
     * Slot numbers are handed out once and never reused, so each new instance raises the highest
     * slot a thread's array may grow to.
     */
    private final static AtomicInteger contextIdx = new AtomicInteger(0);

    private final int idx;
    private final Supplier<T> supplier;

    public ThreadContext() {
        this.idx = contextIdx.getAndIncrement();
        this.supplier = null;
    }

    public ThreadContext(Supplier<T> supplier) {
        this.idx = contextIdx.getAndIncrement();
        this.supplier = supplier;
    }

    public T get() {
        return ThreadContexts.getContext(idx, supplier);
    }

    public T get(Supplier<T> supplier) {
        return ThreadContexts.getContext(idx, supplier);
    }

    /**
     * Returns defaultValue without storing it when the slot is empty.
     */
    public T get(T defaultValue) {
        return ThreadContexts.getContext(idx, defaultValue);
    }

    public T set(T context) {
        return ThreadContexts.setContext(idx, context);
    }

    public T remove() {
        return ThreadContexts.clearContext(idx);
    }

}
