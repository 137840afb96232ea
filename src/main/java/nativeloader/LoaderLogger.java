package nativeloader;

/** Receives the native loader's progress messages. */
public interface LoaderLogger {
    void log(String format, Object[] args);
}
