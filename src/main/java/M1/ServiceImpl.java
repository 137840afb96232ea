package M1;

import B1.AppComponent;

/** Service on top of the app component. */
public class ServiceImpl {
    public final AppComponent component;

    public ServiceImpl(AppComponent component) {
        this.component = component;
    }
}
