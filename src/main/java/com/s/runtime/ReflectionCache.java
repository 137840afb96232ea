package com.s.runtime;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves the classes whose names the kernel hides. Those names are not part of this project,
 * so nothing is decoded here: a look-up reports that and the caller stops.
 */
public final class ReflectionCache {
	public static final Map<Object, Object> methodCache = new HashMap<>();

	private ReflectionCache() {
	}

	public static Object resolveClass(int index, char key, int length) {
		throw new IllegalStateException("hidden class name " + index + "/" + length + " is not part of this project");
	}
}
