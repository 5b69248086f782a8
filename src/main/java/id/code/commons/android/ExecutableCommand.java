package id.code.commons.android;

import android.view.View;

/**
 * Click target of the data-binding layouts: a view bound with
 * android:onClick="@{command::onCommandExecuted}" passes itself here.
 */
public interface ExecutableCommand {
    void onCommandExecuted(View view);
}
