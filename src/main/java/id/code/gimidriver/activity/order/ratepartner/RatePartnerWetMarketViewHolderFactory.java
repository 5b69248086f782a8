/*
 * Supplies the list adapter with partner rows, each showing a name and three star bars, and each
 * bar has a text label. The factory passes the same listener and label list to every view holder.
 * The holder wires each bar so that a change sets its label from the list and reports the
 * whole-star value, together with the row's current model, to the listener. Binding stores the
 * model first and then sets the three bars from it, which replays the change callbacks for the new
 * row.
 */
package id.code.gimidriver.activity.order.ratepartner;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.willy.ratingbar.BaseRatingBar;

import id.code.gimidriver.R;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.databinding.ItemRatePartnerWetMarketBinding;
import id.code.gimidriver.model.RatePartnerWetMarketModel;

import java.util.ArrayList;

public class RatePartnerWetMarketViewHolderFactory implements RecyclerViewAdapter.ViewHolderFactory<RatePartnerWetMarketViewHolderFactory.RatePartnerWetMarketViewHolder, RatePartnerWetMarketModel> {

    /**
     * Passed unchanged into every holder; the activity is the one instance here.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Shared label list, also passed unchanged into every holder; star value n reads entry n-1.
     */
    private ArrayList<String> ratings;

    /**
     * One callback per star bar. The value is a whole number of stars, where 0 means the bar was
     * cleared.
     */
    public interface OnItemClickListener {
        void onRating1Click(RatePartnerWetMarketModel data, int value, int adapterPosition);

        void onRating2Click(RatePartnerWetMarketModel data, int value, int adapterPosition);

        void onRating3Click(RatePartnerWetMarketModel data, int value, int adapterPosition);
    }

    public RatePartnerWetMarketViewHolderFactory(OnItemClickListener onItemClickListener, ArrayList<String> ratings) {
        this.onItemClickListener = onItemClickListener;
        this.ratings = ratings;
    }

    @Override
    public RatePartnerWetMarketViewHolder createViewHolder(RecyclerViewAdapter<RatePartnerWetMarketViewHolder, RatePartnerWetMarketModel> adapter, ViewDataBinding dataBinding, int viewType) {
        // Every row uses the same holder type whatever the viewType; the holder casts the binding
        // to the item binding class.
        return new RatePartnerWetMarketViewHolder(dataBinding, onItemClickListener, ratings);
    }

    @Override
    public void bindViewHolder(RecyclerViewAdapter<RatePartnerWetMarketViewHolder, RatePartnerWetMarketModel> adapter, RatePartnerWetMarketViewHolder viewHolder, int position, RatePartnerWetMarketModel data) {
        viewHolder.onBind(data);
    }

    @Override
    public int getLayoutResource(RecyclerViewAdapter<RatePartnerWetMarketViewHolder, RatePartnerWetMarketModel> adapter, int viewType, RatePartnerWetMarketModel data) {
        // One layout for all rows, matching the binding cast in the holder constructor.
        return R.layout.item_rate_partner_wet_market;
    }

    public static class RatePartnerWetMarketViewHolder extends RecyclerView.ViewHolder {
        /**
         * The currently bound model, null until the first onBind. The listeners read this field
         * when they fire, so a recycled holder reports the model it is bound to now.
         */
        private RatePartnerWetMarketModel ratePartnerWetMarket;
        private ItemRatePartnerWetMarketBinding binding;
        private OnItemClickListener onItemClickListener;
        private ArrayList<String> ratings;

        public RatePartnerWetMarketViewHolder(ViewDataBinding dataBinding, final OnItemClickListener onItemClickListener, final ArrayList<String> ratings) {
            super(dataBinding.getRoot());
            // This cast holds because getLayoutResource always returns the item layout that
            // generates this binding class.
            binding = (ItemRatePartnerWetMarketBinding) dataBinding;
            this.onItemClickListener = onItemClickListener;
            this.ratings = ratings;

            binding.simpleRatingBar1.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                    // The float rating is cut to whole stars, so 3.5 becomes 3. Zero clears the
                    // label; otherwise the label is ratings.get(value - 1), so 2 stars shows the
                    // second name.
                    int value = (int) rating;
                    if (value == 0) {
                        binding.textViewPartnerRatingDesc1.setText("");
                    } else {
                        binding.textViewPartnerRatingDesc1.setText(ratings.get(value - 1));
                    }
                    // The listener gets the model from the field together with the adapter
                    // position at the moment of the change.
                    onItemClickListener.onRating1Click(ratePartnerWetMarket, value, getAdapterPosition());
                }
            });
            // Same handling as the first bar, but it feeds the second label and onRating2Click.
            binding.simpleRatingBar2.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                    int value = (int) rating;
                    if (value == 0) {
                        binding.textViewPartnerRatingDesc2.setText("");
                    } else {
                        binding.textViewPartnerRatingDesc2.setText(ratings.get(value - 1));
                    }
                    onItemClickListener.onRating2Click(ratePartnerWetMarket, value, getAdapterPosition());
                }
            });
            // Same handling as the first bar, but it feeds the third label and onRating3Click.
            binding.simpleRatingBar3.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                    int value = (int) rating;
                    if (value == 0) {
                        binding.textViewPartnerRatingDesc3.setText("");
                    } else {
                        binding.textViewPartnerRatingDesc3.setText(ratings.get(value - 1));
                    }
                    onItemClickListener.onRating3Click(ratePartnerWetMarket, value, getAdapterPosition());
                }
            });
        }

        /**
         * The name and the row's own stars are set here; setting the stars runs the rating
         * callbacks, which set the labels. The callbacks pick up the new model through the field.
         */
        public void onBind(RatePartnerWetMarketModel data) {
            this.ratePartnerWetMarket = data;
            binding.textViewName.setText(this.ratePartnerWetMarket.getName());
            binding.simpleRatingBar1.setRating(data.getRating1());
            binding.simpleRatingBar2.setRating(data.getRating2());
            binding.simpleRatingBar3.setRating(data.getRating3());
        }
    }
}
