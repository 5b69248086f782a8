/*
 * Shows point transactions in a RecyclerView, one inflated item layout per entry, with the item
 * image loaded by Glide. Taps on an item's container go back to the caller through
 * OnItemClickListener. The adapter holds the list and the listener. Each view holder gets the
 * listener when it is created and its model when it is bound, so a click hands the listener the
 * model last bound to that row.
 */
package id.code.gimidriver.activity.gimipoint.myvoucher;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.databinding.ItemMyVoucherBinding;
import id.code.gimidriver.model.point.PointTransactionModel;

import java.util.ArrayList;

public class MyVoucherAdapter extends RecyclerView.Adapter<MyVoucherAdapter.MyVoucherViewHolder> {

    /**
     * Null until setList is called, and getItemCount reports zero rows until then. Callers must
     * call notifyDataSetChanged themselves after setList.
     */
    private ArrayList<PointTransactionModel> list;

    public static interface OnItemClickListener {
        public void onItemClick(PointTransactionModel pointTransaction);
    }

    public static class MyVoucherViewHolder extends RecyclerView.ViewHolder implements ExecutableCommand {

        private ItemMyVoucherBinding binding;
        private OnItemClickListener onItemClickListener;
        private PointTransactionModel pointTransaction;

        public MyVoucherViewHolder(ViewDataBinding viewDataBinding, OnItemClickListener onItemClickListener) {
            super(viewDataBinding.getRoot());
            binding = (ItemMyVoucherBinding) viewDataBinding;
            // The holder itself receives the layout's commands, which arrive in onCommandExecuted.
            binding.setCommand(this);
            this.onItemClickListener = onItemClickListener;
        }

        public void bind(PointTransactionModel pointTransaction) {
            binding.setPointTransaction(pointTransaction);
            Glide.with(binding.getRoot().getContext())
                    .load(pointTransaction.getImagePath())
                    .into(binding.imageViewBackground);
            binding.executePendingBindings();
        }

        @Override
        public void onCommandExecuted(View view) {
            // Only taps on the item's container view are forwarded; any other command view id is
            // ignored.
            if (view.getId() == R.id.relativeLayoutContainer) {
                onItemClickListener.onItemClick(pointTransaction);
            }
        }
    }

    /**
     * Read only when each holder is created, so it should be set before rows are created; a later
     * change does not reach holders that already exist.
     */
    private OnItemClickListener onItemClickListener;

    public void setList(ArrayList<PointTransactionModel> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyVoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_my_voucher, parent, false);
        return new MyVoucherViewHolder(binding, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(MyVoucherViewHolder holder, int position) {
        PointTransactionModel pointTransaction = list.get(position);
        holder.bind(pointTransaction);
        // Stored on the holder because holders are recycled and rebound to other positions, so a
        // click must pass the model of the row as it is bound now.
        holder.pointTransaction = pointTransaction;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
