/*
 * Offers an optional release hook that does nothing unless overridden.
 */
package org.zj2.lite.common;

public interface Releasable {
    default void release() {
    }
}
