package H0;

import java.util.function.Supplier;

/** Gives the components registered for a type. */
public interface ComponentContainer {
    Object get(Class<?> type);

    /** The component is looked up only when the provider is asked. */
    default Supplier<Object> getProvider(Class<?> type) {
        return () -> get(type);
    }
}
