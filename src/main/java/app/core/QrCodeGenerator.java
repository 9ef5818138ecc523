/*
 * Renders a string into a black-and-white barcode Bitmap on a background AsyncTask. Callers set
 * the contents, size and an optional progress dialog in QrCodeOptions, then call build and
 * generate with a callback. The task shows the dialog, encodes with ZXing's MultiFormatWriter off
 * the main thread, and delivers the bitmap, or null on failure, with the format and contents to
 * the callback. It then dismisses the dialog. The format stays CODE_128, since QrCodeOptions never
 * reassigns it.
 */
package app.core;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

public class QrCodeGenerator {

    static final Character[] ALPHABET = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
            '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y',
            '1', '2', '3', '4', '5', '6', '7', '8', '9'
    };
    /**
     * Read by the inner task for contents, size, format, bitmap config and the progress dialog.
     */
    private final QrCodeOptions options;
    private EncodeTask task;
    private QrCallback callback;

    private QrCodeGenerator(QrCodeOptions options) {
        this.options = options;
        this.task = new EncodeTask();
    }

    /**
     * The callback is a field read at delivery time, so a second generate call replaces it for any
     * task still running.
     */
    public void generate(QrCallback callback) {

        this.callback = callback;
        new EncodeTask().execute();

    }

    public interface QrCallback {

        void onQrGenerated(@Nullable Bitmap qrCode, BarcodeFormat format, String contents);

    }

    public static class QrCodeOptions {

        private final String contents;
        private BarcodeFormat format = BarcodeFormat.CODE_128;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        /**
         * The target pixel size; it is used both for encoding and for the output bitmap.
         */
        private int width, height;
        private Dialog progressDialog;

        public QrCodeOptions(String contents, int targetWidth, int targetHeight) {
            width = targetWidth;
            height = targetHeight;
            this.contents = contents;
        }

        public QrCodeOptions setProgressDialog(Dialog progress) {
            progressDialog = progress;
            return this;
        }

        public QrCodeGenerator build() {
            return new QrCodeGenerator(this);
        }
    }

    private class EncodeTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before encoding starts, so the dialog appears first.
            if (options.progressDialog != null) options.progressDialog.show();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (options.progressDialog != null) options.progressDialog.dismiss();
        }

        protected Bitmap encodeContents(String content) {
            MultiFormatWriter writer = new MultiFormatWriter();
            try {
                // Encoding failures, such as contents the format cannot represent, are caught
                // below and produce a null bitmap.
                BitMatrix matrix = writer.encode(content, options.format, options.width, options.height);
                Bitmap bitmap = Bitmap.createBitmap(options.width, options.height, options.bitmapConfig);
                // Every pixel is set one by one; a 300 by 100 target means 30,000 setPixel calls,
                // black where the matrix bit is set.
                for (int x = 0; x < options.width; x++) {
                    for (int y = 0; y < options.height; y++) {
                        bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        protected void handleCancelled(Bitmap bitmap) {

            super.onCancelled(bitmap);

            if (options.progressDialog != null) options.progressDialog.dismiss();

        }

        protected Bitmap encodeInBackground(Void... voids) {
            return encodeContents(options.contents);
        }

        protected void deliverResult(Bitmap bitmap) {
            // Without a callback the bitmap is discarded.
            if (callback != null) {
                callback.onQrGenerated(bitmap, options.format, options.contents);
                if (options.progressDialog != null) options.progressDialog.dismiss();
            }
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            return encodeInBackground(voids);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            deliverResult(bitmap);
        }

        @Override
        protected void onCancelled(Bitmap bitmap) {
            handleCancelled(bitmap);
        }
    }
}
