/*
 * Declares a shutdown operation that every implementer must provide.
 */
package org.zj2.lite.common;

public interface Shutdownable {
    void shutdown();
}
