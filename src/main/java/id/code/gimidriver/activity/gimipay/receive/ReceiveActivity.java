/*
 * Shows the signed-in user's account number, both as a text label and as a QR code. onCreate reads
 * the account number from UserPref and passes it through StringFormat.setFallback. It then writes
 * that number into the label and hands it to textToImageEncode. That method renders a
 * black-and-white bitmap sized by the barcode_size dimension.
 */
package id.code.gimidriver.activity.gimipay.receive;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.preferences.UserPref;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityReceiveBinding;

public class ReceiveActivity extends BaseActivity implements ExecutableCommand {

  private ActivityReceiveBinding binding;
  /**
   * The bitmap is kept only here after being set on the image view.
   */
  private Bitmap bitmapBarcode;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_receive);
    binding.setCommand(this);
    super.setToolbar(binding.toolbar, "Terima", true);

    // The same processed value feeds both the label and the QR code, so the two always match.
    String accountNo = StringFormat.setFallback(UserPref.getPref(this).getUser().getAccountNo());
    binding.textViewId.setText("ID : "+accountNo);
    try {
      bitmapBarcode = textToImageEncode(accountNo);
      binding.imageViewBarcode.setImageBitmap(bitmapBarcode);
    } catch (WriterException e) {
      e.printStackTrace();
    }
  }

  private Bitmap textToImageEncode(String Value) throws WriterException {
    // getDimension returns pixels as a float, and the cast truncates it. For example, 180.75
    // becomes 180, which is used for both width and height.
    int size = (int) getResources().getDimension(R.dimen.barcode_size);
    BitMatrix bitMatrix;
    try {
      bitMatrix = new MultiFormatWriter().encode(
          Value,
          BarcodeFormat.QR_CODE,
          size, size, null
      );

    } catch (IllegalArgumentException e) {
      // ZXing throws IllegalArgumentException for input it rejects, such as empty contents. The
      // method then returns null, so no QR image is produced.
      return null;
    }

    int bitMatrixWidth = bitMatrix.getWidth();
    int bitMatrixHeight = bitMatrix.getHeight();
    // The pixels are laid out row by row: the pixel at (x, y) sits at y * width + x. With a width
    // of 200, (5, 2) lands at index 405.
    int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

    for (int y = 0; y < bitMatrixHeight; y++) {
      int offset = y * bitMatrixWidth;

      for (int x = 0; x < bitMatrixWidth; x++) {
        pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
      }
    }
    // ARGB_4444 is enough here because only pure black and pure white are written.
    Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
    // The stride equals the matrix width, because rows in the pixel array are packed with no
    // padding.
    bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
    return bitmap;
  }


  @Override
  public void onCommandExecuted(View view) {

  }
}
