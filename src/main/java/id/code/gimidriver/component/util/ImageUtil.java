package id.code.gimidriver.component.util;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.account.help.HelpActivity;

/**
 * Loads the icon of an order's service module into an ImageView.
 */
public class ImageUtil {

    /**
     * Module ids are those of HelpActivity (101 grocery ... 106 GiMi Point). An unknown id shows
     * a blank image.
     */
    public static void loadImageModuleID(ImageView view, int moduleId) {
        Glide.with(view).load(getModuleIcon(moduleId)).into(view);
    }

    @DrawableRes
    private static int getModuleIcon(int moduleId) {
        switch (moduleId) {
            case HelpActivity._MODULE_ID_GROCERY:
                return R.drawable.ic_module_grocery;
            case HelpActivity._MODULE_ID_FOOD:
                return R.drawable.ic_module_food;
            case HelpActivity._MODULE_ID_SPECIALITY_MARKET:
                return R.drawable.ic_module_special_market;
            case HelpActivity._MODULE_ID_WET_MARKET:
                return R.drawable.ic_module_wet_market;
            case HelpActivity._MODULE_ID_PAY:
                return R.drawable.ic_module_gimipay;
            case HelpActivity._MODULE_ID_POINT:
                return R.drawable.ic_module_gimipoint;
            default:
                return R.drawable.blank;
        }
    }
}
