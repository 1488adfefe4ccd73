/*
 * Declares one build method that produces a value of the type parameter.
 */
package org.zj2.lite.common;

public interface IBuilder<T> {
    T build();
}
