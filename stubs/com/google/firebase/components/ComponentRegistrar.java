// Stand-in for firebase-components' ComponentRegistrar (the served one doesn't fit): only what this app calls.
package com.google.firebase.components;

import components.ComponentDefinition;
import java.util.List;

public interface ComponentRegistrar {
    List<ComponentDefinition> getComponents();
}
