/*
 * Declares a single reset operation that every implementer must provide.
 */
package org.zj2.lite.common;

public interface Resettable {
    void reset();
}
