package A1;

import java.util.function.Supplier;

/** Holds a provider whose component is made only when asked for. */
public class LazyComponent {
    public final Supplier<Object> provider;

    public LazyComponent(Supplier<Object> provider) {
        this.provider = provider;
    }
}
