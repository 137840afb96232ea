package printing;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;

/** Turns PDF pages into pixels for the Dart side, which hears of each page and of the end on the channel. */
public class PdfRasterizer {
    public final Context context;
    public final MethodChannel channel;

    public PdfRasterizer(Context context, MethodChannel channel) {
        this.context = context;
        this.channel = channel;
    }
}
