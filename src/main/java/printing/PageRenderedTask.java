package printing;

import java.nio.ByteBuffer;
import java.util.HashMap;

/** Sends one rendered page's pixels (RGBA bytes) and size to the Dart side. */
public class PageRenderedTask implements Runnable {
    private final PdfRasterizer rasterizer;
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    public PageRenderedTask(PdfRasterizer rasterizer, ByteBuffer buffer, int width, int height) {
        this.rasterizer = rasterizer;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        HashMap<String, Object> args = new HashMap<>();
        args.put("image", buffer.array());
        args.put("width", width);
        args.put("height", height);
        rasterizer.channel.invokeMethod("onPageRasterized", args);
    }
}
