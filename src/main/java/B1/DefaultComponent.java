package B1;

/** The component built without dependencies. */
public class DefaultComponent {
}
