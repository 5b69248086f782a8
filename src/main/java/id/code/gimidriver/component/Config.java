package id.code.gimidriver.component;

import android.content.Context;
import android.content.SharedPreferences;

import id.code.gimidriver.R;
import id.code.gimidriver.model.ConfigModel;

/**
 * The CMS base URL and the application parameters (GET parameter). The parameters are kept in
 * SharedPreferences under the ConfigModel key names and loaded once by initializeConfig.
 */
public class Config {
    private static final String PREFER_NAME = "Config";

    private static String cmsUrl;
    private static ConfigModel config;

    /**
     * Called from App.onCreate, before any screen or service asks for the URL or the parameters.
     */
    public static void initializeConfig(Context context) {
        cmsUrl = context.getString(R.string.cms_url);

        SharedPreferences pref = getPreferences(context);
        ConfigModel configModel = new ConfigModel();
        configModel.setTelephoneGimi(pref.getString(ConfigModel.TELEPHONE_GIMI, ""));
        configModel.setPayMaksTransfer(pref.getInt(ConfigModel.PAY_MAKS_TRANSFER, 0));
        configModel.setWaitTimeTransfer(pref.getInt(ConfigModel.PAY_WAIT_TRANSFER, 0));
        configModel.setPayMinimumWithdraw(pref.getInt(ConfigModel.PAY_MINIMUM_WITHDRAW, 0));
        configModel.setWaitTimeWithdraw(pref.getInt(ConfigModel.PAY_WAIT_WITHDRAW, 0));
        configModel.setGpsLocationInterval(pref.getInt(ConfigModel.GPS_LOCATION_INTERVAL, 0));
        config = configModel;
    }

    /**
     * Base URL of the CMS API, ending in "/"; callers append the path.
     */
    public static String getCMS_URL() {
        return cmsUrl;
    }

    /**
     * Stores every field of the model, overwriting the values saved before, and makes it the
     * current configuration.
     */
    public static void save(Context context, ConfigModel configModel) {
        getPreferences(context).edit()
                .putString(ConfigModel.TELEPHONE_GIMI, configModel.getTelephoneGiMi())
                .putInt(ConfigModel.PAY_MAKS_TRANSFER, configModel.getPayMaksTransfer())
                .putInt(ConfigModel.PAY_WAIT_TRANSFER, configModel.getWaitTimeTransfer())
                .putInt(ConfigModel.PAY_MINIMUM_WITHDRAW, configModel.getPayMinimumWithdraw())
                .putInt(ConfigModel.PAY_WAIT_WITHDRAW, configModel.getWaitTimeWithdraw())
                .putInt(ConfigModel.GPS_LOCATION_INTERVAL, configModel.getGpsLocationInterval())
                .apply();
        config = configModel;
    }

    public static ConfigModel getConfig() {
        return config;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
    }
}
