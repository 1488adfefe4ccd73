/*
 * Marks context values that are copied to other threads; copy() clones them, and autoClear removes
 * them.
 */
package org.zj2.lite.common.context;

import org.zj2.lite.common.util.ClassUtil;

public interface TransmittableContext extends Cloneable, AutoClearContext {

    default TransmittableContext copy() {
        return ClassUtil.cloneObj(this);
    }

}
