// Stand-in for Android's PDF renderer under Robolectric (its native part does not run on the host): a plain
// Robolectric shadow that reads the page objects and their MediaBox sizes, refuses an encrypted file with a
// SecurityException as Android does, and paints each page one plain colour.
package printing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
    /**
     * The lookahead stops /Type /Pages, the page-tree node, and other longer names from counting
     * as a page.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    /**
     * Groups 1 to 4 are the lower-left x and y, then the upper-right x and y, each a signed
     * decimal.
     */
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    @RealObject private PdfRenderer renderer;
    /**
     * Holds one {width, height} per page object, in the order the objects appear in the file;
     * openPage indexes into this list.
     */
    private final List<int[]> pageSizes = new ArrayList<>();

    /**
     * ISO-8859-1 maps each byte to one char, so binary content decodes without loss and the ASCII
     * keywords stay matchable.
     */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The descriptor belongs to the renderer, so the stream over it is left open.
        String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        // Only the very start is checked, so a file with bytes before the header is refused.
        if (!pdf.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        // Any /Encrypt anywhere in the text makes the whole file count as encrypted.
        if (pdf.contains("/Encrypt")) {
            throw new SecurityException("password required or unknown security scheme");
        }
        Matcher object = OBJECT.matcher(pdf);
        while (object.find()) {
            if (PAGE.matcher(object.group(1)).find()) {
                // The MediaBox is searched only inside the page's own object, so a page that has
                // none there fails construction.
                Matcher box = MEDIA_BOX.matcher(object.group(1));
                if (!box.find()) {
                    throw new IOException("page without a MediaBox");
                }
                // The size is upper-right minus lower-left, truncated toward zero: [0 0 612 792]
                // gives 612 x 792, and [10.5 0 100 50.9] gives 89 x 50.
                pageSizes.add(new int[] {
                        (int) (Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1))),
                        (int) (Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2)))});
            }
        }
    }

    @Implementation
    protected int getPageCount() {
        return pageSizes.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Valid indexes run from 0 to getPageCount() - 1.
        if (index < 0 || index >= pageSizes.size()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        // The real Page constructor runs under ShadowPage, whose constructor does nothing, and the
        // page's size is then handed to its shadow.
        PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, renderer), ClassParameter.from(int.class, index));
        ((ShadowPage) Shadow.extract(page)).size = pageSizes.get(index);
        return page;
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        /**
         * Null until openPage sets it, so getWidth and getHeight depend on pages coming from
         * openPage.
         */
        private int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // The clip, transform and render mode are ignored; the whole bitmap becomes white.
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}
