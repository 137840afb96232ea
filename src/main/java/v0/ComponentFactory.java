package v0;

import H0.ComponentContainer;

/** Builds a component from the container. */
public interface ComponentFactory {
    Object create(ComponentContainer componentContainer);
}
