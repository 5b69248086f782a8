/*
 * Lists products with an editable price field, writing each typed price straight back into the
 * product model and notifying a listener after every change. Each bind shows name and quantity,
 * empties the price field and uses the current price as its hint. It then attaches a fresh
 * TextWatcher tied to that product. Holders are recycled, so the watcher from the previous bind is
 * removed first; otherwise edits would also keep updating the earlier product.
 */
package id.code.gimidriver.activity.order;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;

import id.code.gimidriver.R;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ItemUpdatePriceBinding;
import id.code.gimidriver.model.ProductModel;

public class ViewHolderFactoryUpdatePrice implements RecyclerViewAdapter.ViewHolderFactory<ViewHolderFactoryUpdatePrice.ItemUpdatePriceFactory, ProductModel> {

    /**
     * Handed to every holder; it is told that some price changed, not which one.
     */
    private OnEditTextChangeListener listener;

    public ViewHolderFactoryUpdatePrice(OnEditTextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemUpdatePriceFactory createViewHolder(RecyclerViewAdapter<ItemUpdatePriceFactory, ProductModel> adapter, ViewDataBinding binding, int viewType) {
        return new ItemUpdatePriceFactory(binding, listener);
    }

    @Override
    public void bindViewHolder(RecyclerViewAdapter<ItemUpdatePriceFactory, ProductModel> adapter, ItemUpdatePriceFactory viewHolder, int position, ProductModel data) {
        viewHolder.onBind(data);
    }

    @Override
    public int getLayoutResource(RecyclerViewAdapter<ItemUpdatePriceFactory, ProductModel> adapter, int viewType, ProductModel data) {
        return R.layout.item_update_price;
    }

    public interface OnEditTextChangeListener {
        /**
         * Takes no arguments, so the receiver must read the updated prices from the models it
         * supplied.
         */
        void onTextChangeListener();
    }

    static class ItemUpdatePriceFactory extends RecyclerView.ViewHolder {

        private ItemUpdatePriceBinding binding;
        private OnEditTextChangeListener listener;
        private ProductModel productModel;
        /**
         * Kept only so the next bind can detach it from the field.
         */
        private TextWatcher textWatcher;

        public ItemUpdatePriceFactory(ViewDataBinding binding, OnEditTextChangeListener listener) {
            super(binding.getRoot());
            this.binding = (ItemUpdatePriceBinding) binding;
            this.listener = listener;
        }

        public void onBind(ProductModel data) {
            this.productModel = data;

            // Null only on this holder's first bind.
            if (textWatcher != null) {
                binding.textProductPrice.removeTextChangedListener(textWatcher);
            }

            binding.textProductName.setText(productModel.getProductName());
            binding.textProductQty.setText(String.valueOf(productModel.getQty()));
            // The field is cleared while no watcher is attached, so clearing neither fires
            // onTextChanged nor resets the product's price.
            binding.textProductPrice.setText("");
            binding.textProductPrice.setHint(String.valueOf(productModel.getPrice()));

            textWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // The raw text is parsed to a number with getLongRupiah and formatted back
                    // with convertRupiah, so the field always holds the formatted form.
                    String rupiah = StringFormat.convertRupiah(StringFormat.getLongRupiah(sequence.toString()));

                    // The watcher detaches itself around its own setText; otherwise the rewrite
                    // would call onTextChanged again and recurse.
                    binding.textProductPrice.removeTextChangedListener(this);
                    binding.textProductPrice.setText(rupiah);
                    binding.textProductPrice.addTextChangedListener(this);

                    // The stored price is parsed from the formatted text and narrowed to int
                    // before being written to the product.
                    data.setPrice((int) StringFormat.getLongRupiah(rupiah));
                    // setText moves the cursor, so it is put back at the end and typing continues
                    // after the last digit.
                    binding.textProductPrice.setSelection(rupiah.length());
                    // Fires on every keystroke, after the product already holds the new price.
                    listener.onTextChangeListener();
                }

                @Override
                public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            binding.textProductPrice.addTextChangedListener(textWatcher);
        }

    }
}
