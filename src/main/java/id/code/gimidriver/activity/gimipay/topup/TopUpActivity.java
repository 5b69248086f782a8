package id.code.gimidriver.activity.gimipay.topup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import net.cachapa.expandablelayout.ExpandableLayout;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingActivity;
import id.code.gimidriver.databinding.ActivityTopupBinding;

/**
 * Top-up method chooser. Each method is a section whose header expands or collapses its steps;
 * the credit-card and virtual-account sections have a button that opens their top-up screen.
 * Top up from another driver has no button: it is done from the other driver's Transfer screen.
 */
public class TopUpActivity extends BindingActivity<ActivityTopupBinding> {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_topup;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getBinding().setCommand(this);
        super.setToolbar(getBinding().toolbar, "Top Up", true);
    }

    @Override
    public void onCommandExecuted(View view) {
        switch (view.getId()) {
            case R.id.relativeLayoutTopUpDriver:
                toggle(getBinding().expandableLayoutTopUpDriver, getBinding().imageViewTopUpDriver);
                break;
            case R.id.relativeLayoutTopUpCC:
                toggle(getBinding().expandableLayoutTopUpCC, getBinding().imageViewTopUpCC);
                break;
            case R.id.relativeLayoutTopUpVAT:
                toggle(getBinding().expandableLayoutTopUpVAT, getBinding().imageViewTopUpVAT);
                break;
            case R.id.buttonTopUpCCNow:
                startActivity(new Intent(this, TopUpCCActivity.class));
                break;
            case R.id.buttonTopUpVATNow:
                startActivity(new Intent(this, TopUpVATActivity.class));
                break;
        }
    }

    /**
     * Expands a collapsed section or collapses an expanded one, and turns its arrow to match.
     */
    private void toggle(ExpandableLayout expandableLayout, ImageView imageViewArrow) {
        if (expandableLayout.isExpanded()) {
            imageViewArrow.setImageResource(R.drawable.ic_expand_more_grey_24dp);
            expandableLayout.collapse();
        } else {
            imageViewArrow.setImageResource(R.drawable.ic_expand_less_grey_24dp);
            expandableLayout.expand();
        }
    }
}
