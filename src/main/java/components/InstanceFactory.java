package components;

import container.ComponentContainer;

public interface InstanceFactory {
    Object createComponent(ComponentContainer componentContainer);
}
