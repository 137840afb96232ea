package components;

import java.util.Set;

/** A registered component: what it provides, what it needs and how it is made. */
public class ComponentDefinition {
    public final String name;
    public final Set<Class<?>> providedTypes;
    public final Set<Object> dependencies;
    public final int instantiation;
    public final int type;
    public final InstanceFactory factory;
    public final Set<Class<?>> publishedEvents;

    public ComponentDefinition(String name, Set<Class<?>> providedTypes, Set<Object> dependencies, int instantiation,
            int type, InstanceFactory factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
