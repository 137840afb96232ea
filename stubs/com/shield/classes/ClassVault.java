// Stand-in for the protection library's class vault (not served by any registry here): it holds the
// classes whose names the app hides, which are not part of this project, so a look-up reports that.
package com.shield.classes;

import java.util.HashMap;
import java.util.Map;

public final class ClassVault {
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    private ClassVault() {
    }

    public static Object loadClass(int index, char key, int length) {
        throw new IllegalStateException("hidden class name " + index + "/" + length + " is not part of this project");
    }
}
