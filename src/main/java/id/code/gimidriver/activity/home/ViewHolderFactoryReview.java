/*
 * Gives RecyclerViewAdapter the layout, the holder and the binding step for ReviewModel rows drawn
 * with item_home_review. Each bound row shows the review date and a rating bar that is hidden
 * unless the rating is above zero. It shows the notes only when they are not empty, and lists the
 * review's service drivers in a nested, wrapping RecyclerView driven by ServiceDriverAdapter.
 */
package id.code.gimidriver.activity.home;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import id.code.gimidriver.R;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.databinding.ItemHomeReviewBinding;
import id.code.gimidriver.model.ReviewModel;

public class ViewHolderFactoryReview implements RecyclerViewAdapter.ViewHolderFactory<ViewHolderFactoryReview.ItemReviewViewHolder, ReviewModel> {
    @Override
    public ItemReviewViewHolder createViewHolder(RecyclerViewAdapter<ItemReviewViewHolder, ReviewModel> adapter,
                                                 ViewDataBinding binding, int position) {
        return new ItemReviewViewHolder(binding);
    }

    @Override
    public void bindViewHolder(RecyclerViewAdapter<ItemReviewViewHolder, ReviewModel> adapter,
                               ItemReviewViewHolder viewHolder, int position, ReviewModel item) {
        viewHolder.onBind(item);
    }

    @Override
    public int getLayoutResource(RecyclerViewAdapter<ItemReviewViewHolder, ReviewModel> adapter, int viewType,
                                 ReviewModel item) {
        // Returns the same layout for any view type and item, so all rows share one holder type.
        return R.layout.item_home_review;
    }

    static class ItemReviewViewHolder extends RecyclerView.ViewHolder {
        private ItemHomeReviewBinding binding;
        private ReviewModel reviewModel;
        private ServiceDriverAdapter serviceDriverAdapter;

        public ItemReviewViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast holds because getLayoutResource returns item_home_review, whose generated
            // binding is ItemHomeReviewBinding.
            this.binding = (ItemHomeReviewBinding) binding;
        }

        public void onBind(ReviewModel reviewModel) {
            this.reviewModel = reviewModel;
            this.binding.textDate.setText(this.reviewModel.getReviewDate());
            this.binding.ratingBar.setRating((float) this.reviewModel.getRating());
            // A rating of 0 or less hides the bar entirely instead of showing empty stars.
            this.binding.ratingBar.setVisibility(this.reviewModel.getRating() > 0 ? View.VISIBLE : View.GONE);
            this.binding.textReview.setText(this.reviewModel.getNotes());
            // TextUtils.isEmpty treats both null and "" as empty, so either one hides the notes.
            this.binding.textReview.setVisibility(!TextUtils.isEmpty(this.reviewModel.getNotes()) ? View.VISIBLE : View.GONE);

            //recyclerview inside reccyclerview
            binding.recyclerViewServiceDriver.setNestedScrollingEnabled(false);
            binding.recyclerViewServiceDriver.setFocusable(false);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(binding.recyclerViewServiceDriver.getContext());
            // Wrapping lets the service driver items flow onto further lines when one line is
            // full.
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            binding.recyclerViewServiceDriver.setLayoutManager(flexboxLayoutManager);
            // A new adapter is built on each bind, so a recycled holder shows only the drivers of
            // the review it now holds. notifyDataSetChanged follows setItems because setItems does
            // not notify.
            serviceDriverAdapter = new ServiceDriverAdapter();
            binding.recyclerViewServiceDriver.setAdapter(serviceDriverAdapter);
            serviceDriverAdapter.setItems(this.reviewModel.getServiceDrivers());
            serviceDriverAdapter.notifyDataSetChanged();
        }
    }
}
