/*
 * Shows one transaction passed in the starting intent, together with the balance of the user
 * stored in UserPref.
 */
package id.code.gimidriver.activity.gimipay.transaction;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.component.preferences.UserPref;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityTransactionDetailBinding;
import id.code.gimidriver.model.TransactionModel;

public class TransactionDetailActivity extends BaseActivity {
    private ActivityTransactionDetailBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_detail);

        // Reads the Parcelable that TransactionActivity puts under "transaction"; the intent must
        // carry it, since getAmount is called on it just below.
        TransactionModel transaction = getIntent().getParcelableExtra("transaction");
        binding.setTransaction(transaction);
        // Unlike the list row, the price here is the formatted amount without the "Rp " prefix.
        binding.textViewPrice.setText(StringFormat.convertRupiah(transaction.getAmount()));

        super.setToolbar(binding.toolbar, "Transaksi", true);

        // The balance comes from stored preferences, not from the transaction shown.
        binding.textViewMyBalanceValue.setText("Rp " + StringFormat.convertRupiah(UserPref.getPref(this).getUser().getBalance()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes this screen; the item is still passed on to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
