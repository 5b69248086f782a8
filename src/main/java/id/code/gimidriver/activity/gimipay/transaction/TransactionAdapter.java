/*
 * Binds the transaction list to a RecyclerView, inflating an item_transaction layout per row and
 * passing taps on a row's container to one OnItemClickListener. The list is held by reference: the
 * owner changes it, then calls setList and a notify method. While no list is set, the adapter
 * reports zero rows.
 */
package id.code.gimidriver.activity.gimipay.transaction;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ItemTransactionBinding;
import id.code.gimidriver.model.TransactionModel;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
    private ArrayList<TransactionModel> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list object itself, so rows the caller appends later show up once a
     * notify method is called.
     */
    public void setList(ArrayList<TransactionModel> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTransactionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_transaction, parent, false);
        // The holder copies the listener set at this moment, so setOnItemClickListener must come
        // before any holder is created.
        return new TransactionViewHolder(binding, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        TransactionModel transaction = list.get(position);
        // Runs the row's bindings at once and keeps the model on the holder, which is the model a
        // tap reports.
        holder.bind(transaction);
        holder.transaction = transaction;
        // The price text, with its "Rp " prefix, is written after the bindings have run.
        holder.binding.textViewPrice.setText("Rp " + StringFormat.convertRupiah(transaction.getAmount()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(TransactionModel transaction);
    }

    public static class TransactionViewHolder extends RecyclerView.ViewHolder implements ExecutableCommand {
        private ItemTransactionBinding binding;
        private TransactionModel transaction;
        private OnItemClickListener onItemClickListener;

        /**
         * The binding must be an ItemTransactionBinding because it is cast. The holder registers
         * itself as the layout's command so that view clicks reach onCommandExecuted.
         */
        public TransactionViewHolder(ViewDataBinding binding, OnItemClickListener onItemClickListener) {
            super(binding.getRoot());
            this.binding = (ItemTransactionBinding)binding;
            this.binding.setCommand(this);
            this.onItemClickListener = onItemClickListener;
        }

        public void bind(TransactionModel transaction) {
            this.binding.setTransaction(transaction);
            this.binding.executePendingBindings();
        }

        @Override
        public void onCommandExecuted(View view) {
            // Only a click on the row container counts; the model reported is the one last bound
            // to this holder.
            if(view.getId() == R.id.linearLayoutContainer) {
                onItemClickListener.onItemClick(transaction);
            }
        }
    }
}
