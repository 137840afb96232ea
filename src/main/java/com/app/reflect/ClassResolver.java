package com.app.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves the classes whose names the app hides. Those names are not part of this project,
 * so nothing is decoded here: a look-up reports that and the caller stops.
 */
public final class ClassResolver {
    public static final Map<Object, Object> methodCache = new HashMap<>();

    private ClassResolver() {
    }

    public static Object resolve(int index, char key, int length) {
        throw new IllegalStateException("hidden class name " + index + "/" + length + " is not part of this project");
    }

    public static Object resolveClass(int index, char key, int length) {
        return resolve(index, key, length);
    }
}
