/*
 * Shows a list of PointModel entries as voucher cards in a RecyclerView and reports taps back
 * through OnItemClickListener. Each holder data-binds its row layout, loads the item image with
 * Glide, and keeps the bound PointModel. A tap on the row container hands that model to the
 * listener the adapter was given.
 */
package id.code.gimidriver.activity.gimipoint.buyvoucher;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.databinding.ItemBuyVoucherBinding;
import id.code.gimidriver.model.point.PointModel;

import java.util.ArrayList;

public class BuyVoucherAdapter extends RecyclerView.Adapter<BuyVoucherAdapter.BuyVoucherViewHolder> {
    private OnItemClickListener onItemClickListener;
    private ArrayList<PointModel> list;

    /**
     * The listener is copied into each holder when it is created, so setOnItemClickListener has to
     * be called before the RecyclerView creates its holders; BuyVoucherFragment does this before
     * setAdapter.
     */
    @Override public BuyVoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuyVoucherViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
            R.layout.item_buy_voucher, parent, false), onItemClickListener);
    }

    @Override public void onBindViewHolder(final BuyVoucherViewHolder holder, final int position) {
        PointModel point = list.get(position);
        holder.bind(point);
        // The model is also stored on the holder because onCommandExecuted reads it later to know
        // which voucher was tapped; a recycled holder gets the new position's model here.
        holder.point = point;
    }

    @Override public int getItemCount() {
        // Returns 0 until setList has been called, so the adapter can be attached before any data
        // arrives.
        return list == null ? 0 : list.size();
    }

    public void setList(ArrayList<PointModel> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(PointModel point);
    }

    public static class BuyVoucherViewHolder extends RecyclerView.ViewHolder implements ExecutableCommand {
        private ItemBuyVoucherBinding binding;
        private OnItemClickListener onItemClickListener;
        private PointModel point;

        public BuyVoucherViewHolder(ViewDataBinding binding, OnItemClickListener onItemClickListener) {
            super(binding.getRoot());
            this.binding = (ItemBuyVoucherBinding) binding;
            this.binding.setCommand(this);
            this.onItemClickListener = onItemClickListener;
        }

        public void bind(PointModel model) {
            binding.setPoint(model);
            Glide.with(binding.getRoot().getContext())
                .load(model.getImagePath())
                .centerCrop()
                .into(binding.imageViewBackground);
            // Applies the binding at once instead of on the next frame, so a recycled row does not
            // briefly show the previous item's values.
            binding.executePendingBindings();
        }

        @Override public void onCommandExecuted(View view) {
            // Only a tap on the row container triggers the listener; other views bound to this
            // command are ignored.
            if (view.getId() == R.id.relativeLayoutContainer) {
                onItemClickListener.onItemClick(point);
            }
        }
    }
}
