// Stand-in (stubs/): replaces the Fresco BlurPostprocessor (fresco-processors), which is not served.
// A Fresco BasePostprocessor that blurs the decoded bitmap in place with a box blur of the given
// radius (three passes, each horizontal then vertical, which is close to a Gaussian).
package imaging.effects.processors.blur;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

public class BlurPostprocessor extends BasePostprocessor {
    private final int radius;

    /**
     * The context argument is ignored and any radius of 1 or more is used as given, whereas
     * fresco-processors blurs through RenderScript, whose blur accepts radii only up to 25.
     */
    public BlurPostprocessor(Context context, int radius) {
        this.radius = Math.max(1, radius);
    }

    @Override
    public void process(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h], tmp = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            blur(px, tmp, w, h, 1, w);   // rows
            blur(tmp, px, h, w, w, 1);   // columns
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /** Box blur along lines of length n (stride step), lines lines apart by lineStep. */
    private void blur(int[] in, int[] out, int n, int lines, int step, int lineStep) {
        int r = Math.min(radius, n - 1);
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long a = 0, rr = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[base + Math.max(0, Math.min(n - 1, i)) * step];
                a += c >>> 24; rr += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            int d = 2 * r + 1;
            for (int i = 0; i < n; i++) {
                out[base + i * step] = (int) (a / d) << 24 | (int) (rr / d) << 16 | (int) (g / d) << 8 | (int) (b / d);
                int add = in[base + Math.min(n - 1, i + r + 1) * step], sub = in[base + Math.max(0, i - r) * step];
                a += (add >>> 24) - (sub >>> 24);
                rr += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    @Override
    public String getName() {
        return "BlurPostprocessor";
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey("blur=" + radius);
    }
}
