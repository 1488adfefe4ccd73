/*
 * Tests per-thread context slots, and the ThreadContexts holder behind them, on both plain Thread
 * and FastThread. Each case runs inside runIn, which starts a fresh thread, joins it and rethrows
 * anything the body threw as an AssertionError, so failures inside worker threads still fail the
 * test. The cases cover initial values and removal, copying transmittable contexts to another
 * thread and restoring the prior ones, auto-clearing, and on-demand creation and growth of the
 * holder.
 */
package org.zj2.lite.common.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.zj2.lite.common.entity.IntKeyValue;
import org.zj2.lite.common.util.FastThread;

class ThreadContextsTest {

    /**
     * A transmittable context with a clone override; the test expects copyTransmitContexts to hand
     * back a distinct object for it.
     */
    private static class Request implements TransmittableContext {
        final String id;

        Request(String id) {
            this.id = id;
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    interface Body {
        void run() throws Exception;
    }

    /**
     * Runs the body in a new thread, so each test starts with empty slots, and rethrows its failure.
     */
    private static void runIn(boolean fast, Body body) throws Exception {
        // Carries the body's failure back to the test thread; without it, a failure would end only
        // the worker thread.
        AtomicReference<Throwable> error = new AtomicReference<>();
        Runnable task = () -> {
            try {
                body.run();
            } catch (Throwable t) {
                error.set(t);
            }
        };
        Thread thread = fast ? new FastThread(task) : new Thread(task);
        thread.start();
        // The join comes before error is read, so the worker has finished and its write is
        // visible.
        thread.join();
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
    }

    @Test
    void slotsArePerThreadOnPlainAndFastThreads() throws Exception {
        // The supplier gives the value that a slot reports in a thread that has set nothing.
        ThreadContext<String> slot = new ThreadContext<>(() -> "initial");
        for (boolean fast : new boolean[] {false, true}) {
            runIn(fast, () -> {
                assertEquals("initial", slot.get());
                // set returns the previous value, here the initial one.
                assertEquals("initial", slot.set("mine"));
                assertEquals("mine", slot.get("default"));
                assertEquals("mine", slot.remove());
                // Once the slot has been removed, get with a default returns that default.
                assertEquals("default", slot.get("default"));
                assertEquals("other", slot.get(() -> "other"));
            });
        }
        // The test thread never set the slot, so it still sees the initial value: nothing set in
        // the workers leaked out.
        assertEquals("initial", slot.get());
    }

    @Test
    void transmitContextsAreCopiedInstalledAndRestored() throws Exception {
        ThreadContext<Request> request = new ThreadContext<>();
        ThreadContext<String> local = new ThreadContext<>();
        runIn(false, () -> {
            Request origin = new Request("r1");
            request.set(origin);
            local.set("stays here");
            // Only the request slot holds a TransmittableContext, so the copy has one entry, and
            // its value must be a new object rather than origin.
            IntKeyValue<Object>[] copy = ThreadContexts.copyTransmitContexts();
            assertEquals(1, copy.length);
            assertNotSame(origin, copy[0].getValue());
            runIn(true, () -> {
                Request prior = new Request("prior");
                request.set(prior);
                // After installing the copy, request reads r1; local was never set in this thread
                // and stays null.
                ThreadContexts.replaceTransmitContexts(copy);
                assertEquals("r1", request.get().id);
                assertNull(local.get());
                // A second replace with the same copy is expected to bring back the exact request
                // that was there before the first replace.
                ThreadContexts.replaceTransmitContexts(copy);
                assertSame(prior, request.get());
            });
        });
    }

    @Test
    void autoClearKeepsLongLivedContexts() throws Exception {
        ThreadContext<Request> request = new ThreadContext<>();
        ThreadContext<Object> auto = new ThreadContext<>();
        ThreadContext<String> kept = new ThreadContext<>();
        runIn(true, () -> {
            request.set(new Request("r1"));
            auto.set(new AutoClearContext() {
            });
            kept.set("kept");
            // Expected to empty both the transmittable request slot and the AutoClearContext slot,
            // but to leave the plain string slot; clearAllContext then empties that one too.
            ThreadContexts.autoClearContext();
            assertNull(request.get());
            assertNull(auto.get());
            assertEquals("kept", kept.get());
            ThreadContexts.clearAllContext();
            assertNull(kept.get());
        });
    }

    @Test
    void holderIsCreatedOnDemandAndGrowsPastItsEnd() throws Exception {
        runIn(true, () -> {
            // A fresh thread has no holder until current() makes one, and with no holder the copy
            // is null rather than empty.
            assertNull(ThreadContexts.get());
            assertNull(ThreadContexts.copyTransmitContexts());
            ThreadContexts contexts = ThreadContexts.current();
            assertSame(contexts, ThreadContexts.get());
            // Index 100 is past the holder's end, so this set must grow the holder; the previous
            // value there is null.
            assertNull(contexts.set(100, null));
            assertNull(contexts.set(30, "x"));
            assertEquals("x", contexts.get(30, "default"));
            // The only value set is a string, which is not transmittable, so the copy is still
            // null.
            assertNull(ThreadContexts.copyTransmitContexts());
            // The supplier fills the empty slot and the value stays there, so the later default is
            // not used.
            assertEquals("filled", contexts.get(5, () -> "filled"));
            assertEquals("filled", contexts.get(5, "default"));
        });
    }

}
