/*
 * Offers an optional destroy hook whose default implementation does nothing.
 */
package org.zj2.lite.common;

public interface Destroyable {
    default void destroy() {
    }
}
