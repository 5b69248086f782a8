package id.code.gimidriver.activity.gimipay.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.account.help.VerifyAccountDialog;
import id.code.gimidriver.activity.base.BindingActivity;
import id.code.gimidriver.databinding.ActivityPaySettingBinding;

/**
 * GiMi Pay settings: account verification and the bank account used for withdrawals.
 */
public class PaySettingActivity extends BindingActivity<ActivityPaySettingBinding> {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay_setting;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getBinding().setCommand(this);
        super.setToolbar(getBinding().toolbar, "Pengaturan", true);
    }

    @Override
    public void onCommandExecuted(View view) {
        switch (view.getId()) {
            case R.id.relativeLayoutVerifikasiAkun:
                final VerifyAccountDialog verifyAccountDialog = new VerifyAccountDialog();
                // The dialog never closes itself, so both answers dismiss it here. No verification
                // request exists on the server, so "Ya" only closes it as well.
                verifyAccountDialog.setListener(new VerifyAccountDialog.OnClickDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        verifyAccountDialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        verifyAccountDialog.dismiss();
                    }
                });
                verifyAccountDialog.show(getSupportFragmentManager(), verifyAccountDialog.getTag());
                break;
            case R.id.relativeLayoutAkunBank:
                startActivity(new Intent(this, BankAccountActivity.class));
                break;
        }
    }
}
