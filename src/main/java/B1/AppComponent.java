package B1;

/** The app component that ServiceImpl is built on. */
public class AppComponent {
}
