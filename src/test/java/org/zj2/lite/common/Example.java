/*
 * Runs a demo that sets a user in a thread context on the main thread, copies the transmittable
 * contexts and installs that copy in a FastThread worker, which prints the user's name. It then
 * reads four texts as int, decimal, boolean and date through ValueView lambdas, and sums a
 * three-slot NumVector.
 */
package org.zj2.lite.common;

import java.math.BigDecimal;

import org.zj2.lite.common.context.ThreadContext;
import org.zj2.lite.common.context.ThreadContexts;
import org.zj2.lite.common.context.TransmittableContext;
import org.zj2.lite.common.entity.IntKeyValue;
import org.zj2.lite.common.entity.ValueView;
import org.zj2.lite.common.entity.num.NumVector;
import org.zj2.lite.common.util.FastThread;

/**
 * Example program: carries a context to a worker thread, reads typed values and sums a vector.
 */
public class Example {

    /**
     * A request's user, carried to the threads that work for that request.
     */
    static class User implements TransmittableContext {
        String name;

        User(String name) {
            this.name = name;
        }

        /**
         * Overrides clone() with a covariant User return type, using Object's field-by-field copy.
         */
        @Override
        public User clone() throws CloneNotSupportedException {
            return (User) super.clone();
        }
    }

    private final static ThreadContext<User> USER = new ThreadContext<>();

    public static void main(String[] args) throws InterruptedException {
        USER.set(new User("alice"));
        // The copy is taken after USER is set, so it holds the alice user; the lambda captures it
        // for the worker.
        IntKeyValue<Object>[] copy = ThreadContexts.copyTransmitContexts();
        FastThread worker = new FastThread(() -> {
            // The worker starts with its own slots, so installing the copy is what lets USER.get()
            // find the user there.
            ThreadContexts.replaceTransmitContexts(copy);
            System.out.println("user in worker: " + USER.get().name);
        });
        worker.start();
        // Joining means the worker's line prints before the value lines.
        worker.join();

        ValueView[] values = {() -> " 42 ", () -> "12.50", () -> "yes", () -> "2026-12-12"};
        System.out.println("int: " + values[0].valueInt());
        System.out.println("decimal: " + values[1].valueNum());
        System.out.println("boolean: " + values[2].valueBoolean());
        System.out.println("date: " + values[3].valueDate());

        // setNums accepts mixed Number types; 1 + 2.5 + 0.25 gives a printed total of 3.75.
        NumVector vector = new NumVector(3).setNums(1, 2.5, new BigDecimal("0.25"));
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < vector.length(); i++) {
            total = total.add(vector.getNum(i));
        }
        System.out.println("vector total: " + total);
    }

}
