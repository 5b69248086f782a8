/*
 * Displays a list of PlaceModel rows in a RecyclerView through the item_place_history data-binding
 * layout and reports taps back through OnItemClickListener. The caller hands in the list and the
 * listener. Each view holder registers itself as its layout's command handler, and a tap on the
 * container view forwards the place last bound to that holder. The listener is captured when a
 * holder is created, so it has to be set before the adapter creates its rows.
 */
package id.code.gimidriver.activity.gimipoint.buyvoucher;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.databinding.ItemPlaceHistoryBinding;
import id.code.gimidriver.model.PlaceModel;

import java.util.ArrayList;

public class PlaceHistoryAdapter extends RecyclerView.Adapter<PlaceHistoryAdapter.PlaceHistoryViewHolder> {

    private ArrayList<PlaceModel> places;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference and nothing is notified, so after replacing it the caller has
     * to call notifyDataSetChanged itself.
     */
    public void setPlaces(ArrayList<PlaceModel> places) {
        this.places = places;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PlaceHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_place_history, parent, false
        );
        return new PlaceHistoryViewHolder(binding, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(PlaceHistoryViewHolder holder, int position) {
        PlaceModel place = places.get(position);
        holder.setPlace(place);
        // Holders are reused for different positions, so the place is stored on the holder at each
        // bind; onCommandExecuted then reports the item currently shown rather than the one first
        // bound.
        holder.place = place;
    }

    @Override
    public int getItemCount() {
        // A null list, before setPlaces is called, counts as zero items instead of failing in
        // size().
        return places == null ? 0 : places.size();
    }

    public interface OnItemClickListener {
        void onItemClick(PlaceModel place);
    }

    public static class PlaceHistoryViewHolder extends RecyclerView.ViewHolder implements ExecutableCommand {

        private PlaceModel place;
        private ItemPlaceHistoryBinding binding;
        private OnItemClickListener onItemClickListener;

        public PlaceHistoryViewHolder(ViewDataBinding binding, OnItemClickListener onItemClickListener) {
            super(binding.getRoot());
            this.binding = (ItemPlaceHistoryBinding) binding;
            // Making this holder the binding's command routes clicks declared in the item layout
            // to onCommandExecuted.
            this.binding.setCommand(this);
            this.onItemClickListener = onItemClickListener;
        }

        public void setPlace(PlaceModel place) {
            binding.setPlace(place);
            binding.executePendingBindings();
        }

        @Override
        public void onCommandExecuted(View view) {
            // Only the container id triggers the listener; clicks from any other view id fall
            // through and are ignored.
            switch (view.getId()) {
                case R.id.relativeLayoutContainer:
                    onItemClickListener.onItemClick(place);
                    break;
            }
        }
    }
}
