/*
 * Supplies the income list's adapter with a single row type: every item uses the same layout and
 * is wrapped in a holder that fills an icon and text fields from an IncomeModel. Each holder
 * registers itself as its binding's command, so a tap handled by the layout reaches
 * onCommandExecuted. That method passes the listener given at construction the row's adapter
 * position and the model last bound to that holder.
 */
package id.code.gimidriver.activity.income;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.component.util.ImageUtil;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ItemIncomeBinding;
import id.code.gimidriver.model.IncomeModel;

public class ViewHolderFactoryIncome implements RecyclerViewAdapter.ViewHolderFactory<ViewHolderFactoryIncome.ItemIncomeViewHolder, IncomeModel> {

    interface OnItemClickListener {
        void onItemSelected(int position, IncomeModel incomeModel);
    }

    /**
     * One listener instance, handed to every holder this factory creates.
     */
    private OnItemClickListener listener;

    public ViewHolderFactoryIncome(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemIncomeViewHolder createViewHolder(RecyclerViewAdapter<ItemIncomeViewHolder, IncomeModel> adapter, ViewDataBinding binding, int viewType) {
        // viewType is ignored because getLayoutResource returns the same layout for every item.
        return new ItemIncomeViewHolder(binding, listener);
    }

    @Override
    public void bindViewHolder(RecyclerViewAdapter<ItemIncomeViewHolder, IncomeModel> adapter, ItemIncomeViewHolder viewHolder, int position, IncomeModel item) {
        viewHolder.bind(item);
    }

    @Override
    public int getLayoutResource(RecyclerViewAdapter<ItemIncomeViewHolder, IncomeModel> adapter, int viewType, IncomeModel item) {
        return R.layout.item_income;
    }

    static class ItemIncomeViewHolder extends RecyclerView.ViewHolder implements ExecutableCommand {

        private ItemIncomeBinding binding;
        private OnItemClickListener listener;
        private IncomeModel incomeModel;

        public ItemIncomeViewHolder(ViewDataBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());

            // The cast relies on the binding being inflated from item_income, which
            // getLayoutResource provides for this factory; a binding of another type would throw
            // ClassCastException here.
            this.binding = (ItemIncomeBinding) binding;
            this.binding.setCommand(this);
            this.listener = listener;
        }

        public void bind(IncomeModel model) {
            // Kept so that a later tap reports the model currently shown, because holders are
            // recycled across positions.
            this.incomeModel = model;
            ImageUtil.loadImageModuleID(binding.imgType,model.getModuleId());
            binding.textDate.setText(model.getSubmitDate());
            binding.textOrderNo.setText(model.getOrderNo());
            // The amount from StringFormat.convertRupiah is shown with a literal "Rp " prefix.
            binding.textTotal.setText("Rp " + StringFormat.convertRupiah(model.getTotalDelivery()));
            binding.textPaymentType.setText(model.getPaymentType());
            binding.textSettlemenStatus.setText(model.getSettlemenStatus());

        }

        @Override
        public void onCommandExecuted(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is
            // removed or a layout pass is pending. The listener is called directly, so the factory
            // must be built with a non-null listener.
            listener.onItemSelected(super.getAdapterPosition(), incomeModel);
        }
    }
}
