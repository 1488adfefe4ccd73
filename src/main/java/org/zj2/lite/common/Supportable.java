/*
 * Declares a predicate that tells whether a given target is supported.
 */
package org.zj2.lite.common;

public interface Supportable<T> {

    boolean supports(T target);

}
