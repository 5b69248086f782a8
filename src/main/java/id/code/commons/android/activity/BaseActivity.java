package id.code.commons.android.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's activities. Helpers such as GpsHardwareEnablerDialog take this type,
 * so every screen that hosts them must extend it.
 */
public class BaseActivity extends AppCompatActivity {
}
