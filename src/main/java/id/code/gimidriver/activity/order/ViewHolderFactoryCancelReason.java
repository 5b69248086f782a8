/*
 * Renders a list of cancellation reasons, each row showing the reason's name and a check mark that
 * is visible only for checked entries. A tap on a row reaches the holder through the binding's
 * command. The holder then hands the row's current model and adapter position to the listener
 * given to the factory. Every holder the factory creates shares that one listener instance, and
 * this class never changes a reason's check state itself.
 */
package id.code.gimidriver.activity.order;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.R;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.databinding.ItemListCancelReasonBinding;
import id.code.gimidriver.model.CheckModel;

public class ViewHolderFactoryCancelReason implements RecyclerViewAdapter.ViewHolderFactory<ViewHolderFactoryCancelReason.ItemCancelReasonHolder, CheckModel> {

    /**
     * Passed unchanged into each holder at creation, so every row reports to the same listener.
     */
    private OnClickItemCancelListener listener;

    public ViewHolderFactoryCancelReason(OnClickItemCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemCancelReasonHolder createViewHolder(RecyclerViewAdapter<ItemCancelReasonHolder, CheckModel> adapter, ViewDataBinding binding,
                                                   int viewType) {
        return new ItemCancelReasonHolder(binding, listener);
    }

    @Override
    public void bindViewHolder(RecyclerViewAdapter<ItemCancelReasonHolder, CheckModel> adapter, ItemCancelReasonHolder holder, int position,
                               CheckModel data) {
        holder.onBind(data);
    }

    @Override
    public int getLayoutResource(RecyclerViewAdapter<ItemCancelReasonHolder, CheckModel> adapter, int viewType, CheckModel data) {
        return R.layout.item_list_cancel_reason;
    }

    public interface OnClickItemCancelListener {
        void onItemClickCancelListener(CheckModel data, int position);
    }

    static class ItemCancelReasonHolder extends RecyclerView.ViewHolder implements ExecutableCommand {

        private ItemListCancelReasonBinding binding;
        private CheckModel checkModel;
        private OnClickItemCancelListener listener;

        public ItemCancelReasonHolder(ViewDataBinding binding, OnClickItemCancelListener listener) {
            super(binding.getRoot());
            this.binding = (ItemListCancelReasonBinding) binding;
            // Registers this holder as the binding's command, which is how a click on the row
            // reaches onCommandExecuted.
            this.binding.setCommand(this);
            this.listener = listener;
        }

        public void onBind(CheckModel checkModel) {
            this.checkModel = checkModel;
            binding.textViewCancelReason.setText(checkModel.getName());
            // GONE removes the check mark's space for unchecked reasons, and because both cases
            // are set on each bind, a recycled row cannot keep a mark from the reason it showed
            // before.
            binding.imageViewCancelReason.setVisibility(checkModel.isCheck() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onCommandExecuted(View v) {
            // getAdapterPosition is read at click time, so it reflects inserts or removals above
            // the row; RecyclerView returns NO_POSITION (-1) while the row is being removed.
            listener.onItemClickCancelListener(checkModel, getAdapterPosition());
        }
    }

}
