// Stand-in for QRCodeReaderView (qrcodereaderview 2.0.2): the served view decodes the preview frames of
// the device camera, a host these machines lack. This view takes its frames from a run (feedFrame)
// and decodes them with zxing while the camera is started and decoding is enabled.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QRCodeReaderView extends View {
    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private boolean decoding = true;
    private boolean started;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) { this.listener = listener; }

    public void setQRDecodingEnabled(boolean enabled) { decoding = enabled; }

    /**
     * Only sets a flag here; the library's view opens the camera and starts its preview.
     */
    public void startCamera() { started = true; }

    public void stopCamera() { started = false; }

    /** No camera here: focus, lens and torch have nothing to drive. */
    public void setAutofocusInterval(long intervalMillis) {}

    public void setBackCamera() {}

    public void setTorchEnabled(boolean enabled) {}

    /** A camera frame: a QR code found in it goes to the listener, with its points in the frame. */
    public void feedFrame(Bitmap frame) {
        if (!started || !decoding || listener == null) return;
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        Result result;
        try {
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        } catch (ReaderException notFound) {
            return;
        }
        ResultPoint[] found = result.getResultPoints();
        PointF[] points = new PointF[found.length];
        for (int i = 0; i < found.length; i++) points[i] = new PointF(found[i].getX(), found[i].getY());
        listener.onQRCodeRead(result.getText(), points);
    }
}
