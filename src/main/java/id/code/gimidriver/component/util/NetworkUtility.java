package id.code.gimidriver.component.util;

import android.content.Context;

/**
 * HomeTabFragment builds one and keeps it in a field. Its GPS check asks LocationManager
 * directly, so nothing calls into this class.
 */
public class NetworkUtility {

    private final Context context;

    public NetworkUtility(Context context) {
        this.context = context;
    }
}
