package f1;

/** Context of a settings request. */
public class RequestContext {
}
