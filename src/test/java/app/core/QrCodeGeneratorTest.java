/*
 * Checks that QrCodeGenerator draws the pin "123456789012" as a 600 by 120 bitmap and that the
 * bitmap decodes back to the same text. generate hands the bitmap to a callback. The test waits
 * for it, copies its pixels and decodes them with ZXing's MultiFormatReader.
 */
package app.core;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** A gift's pin is drawn as a barcode of the asked size that a scanner reads back as the pin. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeGeneratorTest {

    @Test
    public void theBarcodeReadsBackAsThePin() throws Exception {
        // An AtomicReference carries the bitmap out of the callback, and the wait below polls it
        // until it is set.
        AtomicReference<Bitmap> drawn = new AtomicReference<>();
        new QrCodeGenerator.QrCodeOptions("123456789012", 600, 120).build()
                .generate((bitmap, format, contents) -> drawn.set(bitmap));
        waitFor(() -> drawn.get() != null);

        Bitmap barcode = drawn.get();
        assertEquals(600, barcode.getWidth());
        assertEquals(120, barcode.getHeight());
        // 600 × 120 = 72,000 ints, one ARGB value per pixel. The stride of 600 passed to getPixels
        // lays out the rows one after another.
        int[] pixels = new int[600 * 120];
        barcode.getPixels(pixels, 0, 600, 0, 0, 600, 120);
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(600, 120, pixels)));
        assertEquals("123456789012", new MultiFormatReader().decode(scanned).getText());
    }
}
