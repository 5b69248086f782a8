/*
 * Builds rows for an order list whose visible fields depend on the order's status, and forwards
 * row taps to a listener with the row's position and order. Each holder receives the factory's
 * listener at creation and registers itself as the binding's command. bind picks one of three
 * visibility arrangements (new, accepted or on delivery, everything else), then fills every text
 * field whether it is shown or not. All four status-dependent views are set in every branch, so a
 * recycled row never carries visibility over from its previous order.
 */
package id.code.gimidriver.activity.order;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.component.util.ImageUtil;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ItemOrderBinding;
import id.code.gimidriver.model.OrderModel;

public class ViewHolderFactoryOrder implements RecyclerViewAdapter.ViewHolderFactory<ViewHolderFactoryOrder.ItemOrderViewHolder, OrderModel> {

    /**
     * Shared by every holder this factory creates.
     */
    private OnItemClickListener listener;

    public ViewHolderFactoryOrder(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemOrderViewHolder createViewHolder(RecyclerViewAdapter<ItemOrderViewHolder, OrderModel> adapter, ViewDataBinding binding, int viewType) {
        return new ItemOrderViewHolder(binding, listener);
    }

    @Override
    public void bindViewHolder(RecyclerViewAdapter<ItemOrderViewHolder, OrderModel> adapter, ItemOrderViewHolder viewHolder, int position, OrderModel data) {
        viewHolder.bind(data);
    }

    @Override
    public int getLayoutResource(RecyclerViewAdapter<ItemOrderViewHolder, OrderModel> adapter, int viewType, OrderModel data) {
        return R.layout.item_order;
    }

    interface OnItemClickListener {
        void onItemSelected(int position, OrderModel orderModel);
    }

    static class ItemOrderViewHolder extends RecyclerView.ViewHolder implements ExecutableCommand {

        private ItemOrderBinding binding;
        private OrderModel orderModel;
        private OnItemClickListener listener;

        public ItemOrderViewHolder(ViewDataBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = (ItemOrderBinding) binding;
            // Makes this holder the binding's command so a row click calls onCommandExecuted.
            this.binding.setCommand(this);
            this.listener = listener;
        }

        public void bind(OrderModel orderModel) {
            this.orderModel = orderModel;

            // New orders show order number, distance and total, and hide the status icon.
            if (orderModel.getOrderStatus() == OrderModel.OrderStatus.NEW) {
                binding.imgStatus.setVisibility(View.GONE);
                binding.textOrderId.setVisibility(View.VISIBLE);
                binding.textRadius.setVisibility(View.VISIBLE);
                binding.textTotal.setVisibility(View.VISIBLE);
            } else if (orderModel.getOrderStatus() == OrderModel.OrderStatus.ONDELIVERY || orderModel.getOrderStatus() == OrderModel.OrderStatus.ACCEPTED) {
                binding.imgStatus.setVisibility(View.GONE);
                binding.textOrderId.setVisibility(View.GONE);
                binding.textRadius.setVisibility(View.GONE);
                binding.textTotal.setVisibility(View.GONE);

            } else {
                if (orderModel.getOrderStatus() == OrderModel.OrderStatus.CANCEL) {
                    binding.imgStatus.setImageResource(R.drawable.ic_pesanan_batal_24dp);
                } else if (orderModel.getOrderStatus() == OrderModel.OrderStatus.REJECTED) {
                    binding.imgStatus.setImageResource(R.drawable.ic_pesanan_ditolak_24dp);
                } else {
                    binding.imgStatus.setImageResource(R.drawable.ic_pesanan_selesai_24dp);
                }
                binding.imgStatus.setVisibility(View.VISIBLE);
                binding.textOrderId.setVisibility(View.GONE);
                binding.textRadius.setVisibility(View.GONE);
                binding.textTotal.setVisibility(View.GONE);
            }

            // Texts are filled regardless of the branch taken, so a later bind only has to change
            // visibility to reveal them.
            binding.textOrderId.setText(orderModel.getOrderNo());
            binding.textDate.setText(orderModel.getSubmitDate());
            // The distance is turned into a string before StringFormat.setFallback, and " km" is
            // always appended to whatever that returns.
            binding.textRadius.setText(StringFormat.setFallback(String.valueOf(orderModel.getDistance())) + " km");
            // Parts are joined with ", " by string concatenation, so a null city or province
            // prints as the text "null".
            binding.textAddress.setText(orderModel.getDeliveryAddress() + ", " + orderModel.getCityName() + ", " + orderModel.getProvinceName());
            // The amount shown is order total plus delivery total; for example, 50000 and 10000
            // are passed to convertRupiah as 60000.
            binding.textTotal.setText("Rp " + StringFormat.convertRupiah((orderModel.getTotal() + orderModel.getTotalDelivery())));
            // The row image is chosen from the order's module id by ImageUtil.
            ImageUtil.loadImageModuleID(binding.imgOrder, orderModel.getModuleId());
        }

        @Override
        public void onCommandExecuted(View v) {
            // The position is read at tap time, not at bind time, so it matches the row's current
            // place in the adapter.
            listener.onItemSelected(super.getAdapterPosition(), orderModel);
        }
    }

}
