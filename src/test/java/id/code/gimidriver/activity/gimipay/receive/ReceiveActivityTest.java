/*
 * Opens the Receive screen of the second driver from the GiMi Pay hub. It checks the account
 * number label, then decodes the shown QR image with ZXing to confirm that it encodes that same
 * number.
 */
package id.code.gimidriver.activity.gimipay.receive;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipay.GimiPayJobTest;

import org.junit.Test;

public class ReceiveActivityTest extends GimiPayJobTest {

    @Test
    public void receiveShowsTheAccountNumberAndItsQrCode() throws Exception {
        ReceiveActivity receive = click(openHub("08129876543", "sandi4567"), R.id.frameLayoutReceive, ReceiveActivity.class);
        // The label shows the number with an "ID : " prefix, while the QR code holds the bare
        // number.
        assertEquals("ID : 1000002", text(receive.getWindow().getDecorView(), R.id.textViewId));

        // This assumes the image view holds a BitmapDrawable; any other drawable fails the cast.
        Bitmap qr = ((BitmapDrawable) ((ImageView) receive.findViewById(R.id.imageViewBarcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // The pixels are read row by row with the stride equal to the width, which is the layout
        // RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance values into the black and white matrix that the QR
        // reader needs.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("1000002", new QRCodeReader().decode(image).getText());
    }
}
