package org.zj2.lite.common.util;

import java.lang.reflect.Method;

/**
 * Reflection helpers.
 */
public class ClassUtil {

    private ClassUtil() {
    }

    /**
     * Copies the object by the nearest clone() declared in its class or a superclass, even a
     * protected one or one on a non-public class; a failure is thrown unchecked.
     */
    @SuppressWarnings("unchecked")
    public static <T> T cloneObj(T obj) {
        try {
            // A null obj throws NullPointerException here, outside the wrapping below.
            Class<?> type = obj.getClass();
            Method method = null;
            // Object declares clone(), so the walk always ends.
            while (method == null) {
                try {
                    method = type.getDeclaredMethod("clone");
                } catch (NoSuchMethodException e) {
                    type = type.getSuperclass();
                }
            }
            // clone() is usually protected, so access must be forced before invoke.
            method.setAccessible(true);
            // A CloneNotSupportedException from the target arrives as InvocationTargetException
            // and is wrapped below.
            return (T) method.invoke(obj);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot clone " + obj.getClass().getName(), e);
        }
    }

}
