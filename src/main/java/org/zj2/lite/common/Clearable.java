/*
 * Declares a single clear operation for objects whose held state can be emptied.
 */
package org.zj2.lite.common;

public interface Clearable {
    void clear();
}
