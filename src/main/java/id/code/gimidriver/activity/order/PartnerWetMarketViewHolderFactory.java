/*
 * Supplies the adapter with one fixed row layout and a holder that shows a wet-market partner's
 * name and its subtotal prefixed with "Rp ". The adapter creates a holder from an inflated binding
 * and later calls bindViewHolder for each position, which passes the model straight to the
 * holder's onBind. The layout resource never depends on view type or data, so every row in the
 * list has the same shape.
 */
package id.code.gimidriver.activity.order;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ItemPartnerWetMarketBinding;
import id.code.gimidriver.model.PartnerWetMarketModel;

public class PartnerWetMarketViewHolderFactory implements RecyclerViewAdapter.ViewHolderFactory<PartnerWetMarketViewHolderFactory.PartnerWetMarketViewHolder, PartnerWetMarketModel> {

    @Override
    public PartnerWetMarketViewHolder createViewHolder(RecyclerViewAdapter<PartnerWetMarketViewHolder, PartnerWetMarketModel> adapter, ViewDataBinding binding, int viewType) {
        return new PartnerWetMarketViewHolder(binding);
    }

    @Override
    public void bindViewHolder(RecyclerViewAdapter<PartnerWetMarketViewHolder, PartnerWetMarketModel> adapter, PartnerWetMarketViewHolder viewHolder, int position, PartnerWetMarketModel data) {
        viewHolder.onBind(data);
    }

    @Override
    public int getLayoutResource(RecyclerViewAdapter<PartnerWetMarketViewHolder, PartnerWetMarketModel> adapter, int viewType, PartnerWetMarketModel data) {
        return R.layout.item_partner_wet_market;
    }

    public static class PartnerWetMarketViewHolder extends RecyclerView.ViewHolder {

        private ItemPartnerWetMarketBinding binding;
        private PartnerWetMarketModel partnerWetMarket;

        public PartnerWetMarketViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast assumes the binding was inflated from the layout that getLayoutResource
            // returns; a binding of any other layout throws ClassCastException here.
            this.binding = (ItemPartnerWetMarketBinding) binding;
        }

        public void onBind(PartnerWetMarketModel partnerWetMarket) {
            this.partnerWetMarket = partnerWetMarket;
            binding.textViewPartnerName.setText(this.partnerWetMarket.getPartnerName());
            // Both texts are overwritten on every bind, so a recycled view never shows the
            // previous row's name or amount.
            binding.textViewSubTotal.setText("Rp " + StringFormat.convertRupiah(partnerWetMarket.getSubTotal()));
        }
    }

}
