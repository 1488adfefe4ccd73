/*
 * Holds per-thread context values in an Object array indexed by ThreadContext slot numbers. A
 * FastThread keeps its store in a field on the thread, and other threads keep it in a ThreadLocal;
 * current() creates the store on demand, while get() may return null. copyTransmitContexts
 * captures copies of TransmittableContext values. replaceTransmitContexts installs them on another
 * thread and swaps the displaced values back into the same pairs, so a second call restores them.
 * clear empties every slot, and autoClear empties only the AutoClearContext ones.
 */
package org.zj2.lite.common.context;

import java.util.function.Supplier;

import org.apache.commons.lang3.ArrayUtils;
import org.zj2.lite.common.Clearable;
import org.zj2.lite.common.entity.IntKeyValue;
import org.zj2.lite.common.util.FastThread;

public class ThreadContexts implements Clearable {

    /**
     * Because of withInitial, CONTEXT_TL.get() builds a store on first use, so for ordinary
     * threads get() and current() both return a store.
     */
    private final static ThreadLocal<ThreadContexts> CONTEXT_TL = ThreadLocal.withInitial(ThreadContexts::new);

    /**
     * Starts empty and grows only through createNewContexts, when a slot beyond its length is
     * written or supplied.
     */
    private Object[] contexts = ArrayUtils.EMPTY_OBJECT_ARRAY;

    private ThreadContexts() {
    }

    @Override
    public void clear() {
        // Nulls the slots but keeps the array length, so later writes reuse it without growing.
        Object[] localContexts = this.contexts;
        if (localContexts != null) {
            int len = localContexts.length;
            for (int i = 0; i < len; i++) {
                localContexts[i] = null;
            }
        }
    }

    public void autoClear() {
        Object[] localContexts = this.contexts;
        if (localContexts != null) {
            int len = localContexts.length;
            for (int i = 0; i < len; i++) {
                // TransmittableContext extends AutoClearContext, so transmitted values are dropped
                // here as well.
                if (localContexts[i] instanceof AutoClearContext) {
                    localContexts[i] = null;
                }
            }
        }
    }

    public static ThreadContexts current() {
        Thread currentThread = Thread.currentThread();
        ThreadContexts ctx;
        // A FastThread store is read from the thread itself, avoiding the ThreadLocal lookup, and
        // is created and attached there on first use.
        if (FastThread.isFastThread(currentThread)) {
            FastThread thread = (FastThread) currentThread;
            ctx = thread.getContexts();
            if (ctx == null) {
                thread.setContexts(ctx = new ThreadContexts());
            }
        } else {
            ctx = CONTEXT_TL.get();
            if (ctx == null) {
                CONTEXT_TL.set(ctx = new ThreadContexts());
            }
        }
        return ctx;

    }

    public static ThreadContexts get() {
        Thread currentThread = Thread.currentThread();
        if (FastThread.isFastThread(currentThread)) {
            // Can return null for a FastThread that has never gone through current().
            return ((FastThread) currentThread).getContexts();
        } else {
            return CONTEXT_TL.get();
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static IntKeyValue<Object>[] copyTransmitContexts() {
        final ThreadContexts ctx = get();
        Object[] tmpArray = ctx == null ? null : ctx.contexts;
        // Returns null rather than an empty array when there is nothing to transmit;
        // replaceTransmitContexts accepts that null.
        if (tmpArray == null || tmpArray.length == 0) {
            return null;
        }

        // The first pass counts matches so the result array is sized exactly.
        int transmitContextCount = 0;
        for (Object c : tmpArray) {
            if (c instanceof TransmittableContext) {
                transmitContextCount++;
            }
        }
        if (transmitContextCount == 0) {
            return null;
        }

        IntKeyValue<Object>[] result = new IntKeyValue[transmitContextCount];
        int resultIdx = 0;
        int len = tmpArray.length;
        for (int i = 0; i < len; i++) {
            Object c = tmpArray[i];
            if (c instanceof TransmittableContext) {
                TransmittableContext transmitContext = (TransmittableContext) c;
                // Pairs each slot index with the result of copy(), so the receiving thread writes
                // the value back to the same slot.
                result[resultIdx] = new IntKeyValue<>(i, transmitContext.copy());
                resultIdx++;
            }
        }
        return result;
    }

    public static void replaceTransmitContexts(IntKeyValue<Object>[] contexts) {
        if (contexts == null || contexts.length == 0) {
            return;
        }
        for (IntKeyValue<Object> c : contexts) {
            // Swaps the value in and stores the displaced one in the same pair, so the array is
            // altered. Example: slot 3 holds A and the pair is (3,B); afterwards slot 3 holds B
            // and the pair is (3,A). Calling again with that array restores A.
            Object oldContext = ThreadContexts.setContext(c.getKey(), c.getValue());
            c.setValue(oldContext);
        }
    }

    public static void clearAllContext() {
        ThreadContexts ctx = ThreadContexts.get();
        if (ctx != null) {
            ctx.clear();
        }
    }

    public static void autoClearContext() {
        ThreadContexts ctx = ThreadContexts.get();
        if (ctx != null) {
            ctx.autoClear();
        }
    }

    /**
     * Goes through current(), so even a read creates the thread's store.
     */
    static <T> T getContext(int idx, T defaultValue) {
        return current().get(idx, defaultValue);
    }

    static <T> T getContext(int idx, Supplier<T> supplier) {
        return current().get(idx, supplier);
    }

    static <T> T setContext(int idx, T context) {
        return current().set(idx, context);
    }

    /**
     * Goes through get() rather than current(), so removing never creates a store.
     */
    static <T> T clearContext(int idx) {
        ThreadContexts ctx = get();
        return ctx == null ? null : ctx.remove(idx);
    }

    @SuppressWarnings({"unchecked"})
    public <T> T get(int idx, T defaultValue) {
        Object[] tmp = this.contexts;
        // A stored null and a slot past the array end both yield defaultValue, and nothing is
        // written.
        T result = tmp == null || idx >= tmp.length ? null : (T) tmp[idx];
        return result == null ? defaultValue : result;
    }

    @SuppressWarnings({"unchecked"})
    public <T> T get(int idx, Supplier<T> supplier) {
        T result;
        Object[] tmp = this.contexts;
        // Past the array end, a null supplier returns null without allocating; otherwise the array
        // grows to cover idx and the supplied value is stored.
        if (tmp == null || idx < 0 || idx >= tmp.length) {
            if (supplier == null) {
                return null;
            }
            this.contexts = tmp = createNewContexts(tmp, idx + 1);
            tmp[idx] = result = supplier.get();
        } else {
            result = (T) tmp[idx];
            // A stored null counts as empty, so the supplier fills it lazily. A supplier returning
            // null leaves the slot empty and is called again next time.
            if (result == null && supplier != null) {
                tmp[idx] = result = supplier.get();
            }
        }
        return result;
    }

    public <T> T set(int idx, T context) {
        Object[] tmp = this.contexts;
        if (tmp == null || idx >= tmp.length) {
            // Setting null on a slot beyond the array does nothing, so clearing never allocates.
            if (context == null) {
                return null;
            }
            this.contexts = tmp = createNewContexts(tmp, idx + 1);
        }
        // Returns the previous occupant so the caller can restore it later.
        @SuppressWarnings("unchecked")
        T old = (T) tmp[idx];
        tmp[idx] = context;
        return old;
    }

    public <T> T remove(int idx) {
        Object[] tmp = this.contexts;
        if (tmp == null || idx >= tmp.length) {
            return null;
        } else {
            @SuppressWarnings("unchecked")
            T old = (T) tmp[idx];
            tmp[idx] = null;
            return old;
        }
    }

    // grows to the capacity rounded up to a multiple of 8, at least 24
    private static Object[] createNewContexts(Object[] array, int capacity) {
        // Rounds down to a multiple of 8 and then adds 8 if that fell short. Example: capacity 30
        // gives 24, then 32; capacity 1 (idx 0) gives 0, then 8, then 24 after the max.
        int newCap = capacity < 1 ? 24 : ((capacity >>> 3) << 3);
        if (newCap < capacity) {
            newCap += 8;
        }
        newCap = Math.max(newCap, 24);
        Object[] newArray = new Object[newCap];
        // Existing values keep their slot positions in the larger array.
        if (array != null) {
            System.arraycopy(array, 0, newArray, 0, array.length);
        }
        return newArray;
    }

}
