package app;

/** What an AppService needs to be resolved first. */
public class AppDependency {
}
