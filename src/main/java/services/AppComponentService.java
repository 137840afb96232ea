package services;

import app.AppComponent;

/** Service on top of the app component. */
public class AppComponentService {
    public final AppComponent component;

    public AppComponentService(AppComponent component) {
        this.component = component;
    }
}
