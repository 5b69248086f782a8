/*
 * Shows the rating layout under a toolbar and binds this activity as its command target; it adds
 * no click handling of its own.
 */
package id.code.gimidriver.activity.account.help;

import android.os.Bundle;
import android.support.annotation.Nullable;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingActivity;
import id.code.gimidriver.databinding.ActivityRatingBinding;

public class RatingActivity extends BindingActivity<ActivityRatingBinding> {

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        super.getBinding().setCommand(this);
        // Passes false as the third toolbar argument, where the help screens pass true.
        super.setToolbar(getBinding().toolbar, "Penilaian", false);
    }

    @Override
    protected int getLayoutResource(){
        return R.layout.activity_rating;
    }
}
