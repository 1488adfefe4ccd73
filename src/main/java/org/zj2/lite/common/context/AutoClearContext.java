/*
 * Marker type: ThreadContexts.autoClear nulls any stored context value implementing it.
 */
package org.zj2.lite.common.context;

public interface AutoClearContext {
}
