package printing;

import java.util.HashMap;

/** Tells the Dart side that rasterizing ended, with the error message or null. */
public class RasterCompleteTask implements Runnable {
    private final PdfRasterizer rasterizer;
    private final String error;
    /** Which task of the original shared runnable this is; 0 is the only one used. */
    private final int kind;

    public RasterCompleteTask(PdfRasterizer rasterizer, String error, int kind) {
        this.rasterizer = rasterizer;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        HashMap<String, Object> args = new HashMap<>();
        args.put("error", error);
        rasterizer.channel.invokeMethod("onPageRasterEnd", args);
    }
}
