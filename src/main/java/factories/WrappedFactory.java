package factories;

import components.ComponentDefinition;
import components.InstanceFactory;
import container.ComponentContainer;

/** Makes the named component through the factory of the component it wraps. */
public class WrappedFactory implements InstanceFactory {
    public final int kind;
    public final String name;
    public final ComponentDefinition component;

    public WrappedFactory(int kind, String name, ComponentDefinition component) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }

    @Override
    public Object createComponent(ComponentContainer componentContainer) {
        return component.factory.createComponent(componentContainer);
    }
}
