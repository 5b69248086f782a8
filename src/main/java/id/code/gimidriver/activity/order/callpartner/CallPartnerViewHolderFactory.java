/*
 * Supplies the rows of the partner list to RecyclerViewAdapter. Every position uses the
 * item_call_partner layout, createViewHolder wraps the inflated binding in a CallPartnerViewHolder
 * that shares the one click listener, and bindViewHolder hands the row's model to onBind. Each
 * holder registers itself as its binding's command, so a tap on the row container reports the
 * model it last bound to the listener.
 */
package id.code.gimidriver.activity.order.callpartner;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.databinding.ItemCallPartnerBinding;
import id.code.gimidriver.model.CallPartnerModel;

public class CallPartnerViewHolderFactory
        implements RecyclerViewAdapter.ViewHolderFactory<CallPartnerViewHolderFactory.CallPartnerViewHolder, CallPartnerModel> {

    private OnItemClickListener onItemClickListener;

    public CallPartnerViewHolderFactory(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CallPartnerViewHolderFactory.CallPartnerViewHolder createViewHolder(RecyclerViewAdapter<CallPartnerViewHolderFactory.CallPartnerViewHolder, CallPartnerModel> adapter, ViewDataBinding binding, int viewType) {
        return new CallPartnerViewHolderFactory.CallPartnerViewHolder(binding, onItemClickListener);
    }

    @Override
    public void bindViewHolder(RecyclerViewAdapter<CallPartnerViewHolderFactory.CallPartnerViewHolder, CallPartnerModel> adapter, CallPartnerViewHolderFactory.CallPartnerViewHolder holder, int position, CallPartnerModel item) {
        holder.onBind(item);
    }

    @Override
    public int getLayoutResource(RecyclerViewAdapter<CallPartnerViewHolderFactory.CallPartnerViewHolder, CallPartnerModel> adapter, int position, CallPartnerModel item) {
        return R.layout.item_call_partner;
    }

    public interface OnItemClickListener {
        void onItemClick(CallPartnerModel model);
    }

    public static class CallPartnerViewHolder extends RecyclerView.ViewHolder implements ExecutableCommand {

        private CallPartnerModel callPartner;
        private ItemCallPartnerBinding binding;
        private OnItemClickListener onItemClickListener;

        public CallPartnerViewHolder(ViewDataBinding binding, OnItemClickListener onItemClickListener) {
            super(binding.getRoot());
            this.binding = (ItemCallPartnerBinding) binding;
            // Registering the holder as the binding's command routes row clicks to
            // onCommandExecuted.
            this.binding.setCommand(this);
            this.onItemClickListener = onItemClickListener;
        }

        public void onBind(CallPartnerModel callPartner) {
            // Kept so a click reports this row's model; a recycled holder is rebound first and
            // then reports its new item.
            this.callPartner = callPartner;
            binding.textViewName.setText(this.callPartner.getName());
        }

        @Override
        public void onCommandExecuted(View view) {
            // Only the row container is handled; clicks from any other view id are ignored.
            switch (view.getId()) {
                case R.id.relativeLayoutContainer:
                    onItemClickListener.onItemClick(callPartner);
                    break;
            }
        }
    }
}
