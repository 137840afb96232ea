package app;

public class AppService {
    public final int kind;

    public AppService(int kind) {
        this.kind = kind;
    }
}
