/*
 * Binds a list of PlaceModel rows to data-bound item views and reports taps on a row container to
 * one listener. The adapter passes the listener to each holder when the holder is created. On each
 * bind it gives the holder the row's model, so the holder's command callback can report the place
 * that row currently shows.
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
import id.code.gimidriver.databinding.ItemPlaceBinding;
import id.code.gimidriver.model.PlaceModel;

import java.util.ArrayList;

public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder>{

    private ArrayList<PlaceModel> places;

    private OnItemClickListener onItemClickListener;

    /**
     * Stores the list as given; the caller has to notify the adapter after setting or changing it.
     */
    public void setPlaces(ArrayList<PlaceModel> places) {
        this.places = places;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_place, parent, false);
        // Each holder keeps the listener it was created with, so setOnItemClickListener must run
        // before the first holders are made; later calls do not reach existing holders.
        return new PlaceViewHolder(viewDataBinding, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        PlaceModel place = places.get(position);
        holder.setPlace(place);
        // Stores the bound model on the holder as well, so a tap after recycling reports the row
        // now on screen rather than an earlier one.
        holder.place = place;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return places == null? 0 : places.size();
    }

    public static class PlaceViewHolder extends RecyclerView.ViewHolder implements ExecutableCommand {

        private ItemPlaceBinding binding;
        private PlaceModel place;
        private OnItemClickListener onItemClickListener;

        public PlaceViewHolder(ViewDataBinding viewDataBinding, OnItemClickListener onItemClickListener){
            super(viewDataBinding.getRoot());

            binding = (ItemPlaceBinding) viewDataBinding;
            // The item layout routes its click commands to onCommandExecuted through this binding
            // variable.
            binding.setCommand(this);

            this.onItemClickListener = onItemClickListener;
        }

        public void setPlace(PlaceModel place){
            binding.setPlace(place);
            binding.executePendingBindings();
        }

        @Override
        public void onCommandExecuted(View v) {
            // Only taps on the row container are forwarded; other views that send commands are
            // ignored.
            if(v.getId() == R.id.relativeLayoutContainer){
                onItemClickListener.onItemClick(place);
            }
        }

    }

    public interface OnItemClickListener{
        void onItemClick(PlaceModel place);
    }

}
