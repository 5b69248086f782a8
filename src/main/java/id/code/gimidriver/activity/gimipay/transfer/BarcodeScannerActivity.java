/*
 * Hosts a ZXing camera preview that decodes one barcode and hands its text back to the activity
 * that started it. onCreate inflates the layout and adds the scanner view to its frame container.
 * onResume makes this activity the result handler, then starts the camera if camera permission is
 * held or asks for it if not. onRequestPermissionsResult starts the camera once the grant arrives,
 * and onPause stops it. The first decoded result ends the activity with RESULT_OK.
 */
package id.code.gimidriver.activity.gimipay.transfer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.zxing.Result;

import id.code.gimidriver.R;
import id.code.gimidriver.databinding.ActivityBarcodeScannerBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    /**
     * Extra key under which handleResult stores the decoded text; callers read the returned intent
     * with the same key.
     */
    public static final String QR_CODE = "qrCode";

    private final int PERMISSIONS_REQUEST_CAMERA = 10001;
    private ZXingScannerView scannerView;
    private ActivityBarcodeScannerBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_barcode_scanner);

        scannerView = new ZXingScannerView(this);
        binding.frameLayoutContainer.addView(scannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set before the camera starts, so even the first decoded frame reaches
        // handleResult.
        scannerView.setResultHandler(this);

        // Without permission the camera is not started here; it starts in
        // onRequestPermissionsResult after the user grants it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this,
                        new String[] {Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[] {Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
            }
        } else {
            scannerView.startCamera();
        }
    }

    @Override
    protected void onPause() {
        // Releases the camera while the activity is not in front; onResume starts it again.
        scannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            // An empty grantResults array, as on a cancelled request, counts as a denial, so the
            // camera stays off and only a debug log is written.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scannerView.startCamera();
            } else {
                Log.d("camera permission", "denied");
            }
        }
    }

    @Override
    public void handleResult(Result result) {
        // The decoded text returns to the caller's onActivityResult with RESULT_OK, and finish
        // closes the scanner after this first result.
        Intent intent = new Intent();
        intent.putExtra(QR_CODE, result.getText());
        setResult(RESULT_OK, intent);
        finish();
    }
}
