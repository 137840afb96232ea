package app;

public class AppComponent {
}
