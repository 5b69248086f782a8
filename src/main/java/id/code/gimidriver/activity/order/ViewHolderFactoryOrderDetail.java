/*
 * Shows the lines of an order's detail list, where the adapter's items are plain Objects that are
 * either products or free gifts sharing one row layout. bind checks the runtime type of each item.
 * A product row shows name, a note line, quantity and a price, plus a second price view when a
 * discount applies. A free-gift row shows only name and quantity. An item of any other type leaves
 * the row's views as the previous bind left them.
 */
package id.code.gimidriver.activity.order;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import id.code.gimidriver.R;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ItemOrderDetailBinding;
import id.code.gimidriver.model.ProductFreegiftModel;
import id.code.gimidriver.model.ProductModel;

/**
 * The data type is Object because one list mixes ProductModel and ProductFreegiftModel items.
 */
public class ViewHolderFactoryOrderDetail implements RecyclerViewAdapter.ViewHolderFactory<ViewHolderFactoryOrderDetail.ItemOrderDetailViewHolder, Object> {

    @Override
    public ItemOrderDetailViewHolder createViewHolder(RecyclerViewAdapter<ItemOrderDetailViewHolder, Object> adapter, ViewDataBinding binding, int viewType) {
        return new ItemOrderDetailViewHolder(binding);
    }

    @Override
    public void bindViewHolder(RecyclerViewAdapter<ItemOrderDetailViewHolder, Object> adapter, ItemOrderDetailViewHolder viewHolder, int position, Object data) {
        viewHolder.bind(data, adapter.getItemCount());
    }

    @Override
    public int getLayoutResource(RecyclerViewAdapter<ItemOrderDetailViewHolder, Object> adapter, int viewType, Object data) {
        return R.layout.item_order_detail;
    }

    static class ItemOrderDetailViewHolder extends RecyclerView.ViewHolder {

        private ItemOrderDetailBinding binding;
        private Object object;

        public ItemOrderDetailViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (ItemOrderDetailBinding) binding;
        }

        public void bind(Object object, int count) {
            this.object = object;

            if (object instanceof ProductModel) {
                ProductModel productModel = (ProductModel) object;
                binding.textProductName.setText(productModel.getProductName());

                // The note line prefers the partner name and falls back to the product's notes
                // when the name is null or empty.
                if (productModel.getPartnerName() == null || TextUtils.isEmpty(productModel.getPartnerName())) {
                    binding.textNote.setText(productModel.getNotes());
                } else {
                    binding.textNote.setText(productModel.getPartnerName());
                }

                // Made visible again because a free-gift row bound earlier to this recycled view
                // may have hidden it.
                binding.textNote.setVisibility(View.VISIBLE);
                binding.textQty.setText(String.valueOf(productModel.getQty()));

                // A non-zero after-discount price means a discount applies. For example, with
                // price 20000 and after-discount 15000, textPrice shows the formatted 15000 and
                // lineTextViewDiscount shows the formatted 20000. Zero means no discount, and only
                // the list price is shown.
                if (productModel.getSellPriceCustomerAfterDisc() != 0) {
                    binding.textPrice.setText("Rp " + StringFormat.convertRupiah(productModel.getSellPriceCustomerAfterDisc()));
                    binding.lineTextViewDiscount.setText("Rp " + StringFormat.convertRupiah(productModel.getPrice()));

                    binding.textPrice.setVisibility(View.VISIBLE);
                    binding.lineTextViewDiscount.setVisibility(View.VISIBLE);
                } else {
                    binding.textPrice.setText("Rp " + StringFormat.convertRupiah(productModel.getPrice()));
                    // The discount view is cleared as well as hidden, so its old text cannot
                    // reappear if visibility changes later.
                    binding.lineTextViewDiscount.setText("");
                    binding.textPrice.setVisibility(View.VISIBLE);
                    binding.lineTextViewDiscount.setVisibility(View.GONE);
                }
            } else if (object instanceof ProductFreegiftModel) {
                ProductFreegiftModel productFreegiftModel = (ProductFreegiftModel) object;
                binding.textProductName.setText(productFreegiftModel.getProductName());
                // Free gifts carry no note or price here, so those texts are emptied and their
                // views hidden.
                binding.textNote.setText("");
                binding.textQty.setText(String.valueOf(productFreegiftModel.getQty()));
                binding.textPrice.setText("");
                binding.lineTextViewDiscount.setText("");

                binding.textNote.setVisibility(View.GONE);
                binding.textPrice.setVisibility(View.GONE);
                binding.lineTextViewDiscount.setVisibility(View.GONE);
            }

        }

    }
}
