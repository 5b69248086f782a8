/*
 * Shows a list of ServiceDriverModel items in a RecyclerView, inflating item_service_driver
 * through data binding for each row and handing the row's model to that binding. The list is held
 * by reference and setItems does not notify, so callers follow it with notifyDataSetChanged, as
 * both review view holders do.
 */
package id.code.gimidriver.activity.home;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import id.code.gimidriver.R;
import id.code.gimidriver.databinding.ItemServiceDriverBinding;
import id.code.gimidriver.model.ServiceDriverModel;

import java.util.ArrayList;

public class ServiceDriverAdapter extends RecyclerView.Adapter<ServiceDriverAdapter.ServiceDriverViewHolder> {
    /**
     * Null until setItems runs. getItemCount then reports 0, so onBindViewHolder is not called.
     */
    private ArrayList<ServiceDriverModel> items;

    public void setItems(ArrayList<ServiceDriverModel> items) {
        this.items = items;
    }

    @Override
    public ServiceDriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because the RecyclerView adds the row view
        // itself.
        return new ServiceDriverViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_service_driver, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceDriverViewHolder holder, int position) {
        ServiceDriverModel serviceDriverModel = items.get(position);
        holder.bind(serviceDriverModel);
        holder.serviceDriver = serviceDriverModel;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ServiceDriverViewHolder extends RecyclerView.ViewHolder{
        private ItemServiceDriverBinding binding;
        private ServiceDriverModel serviceDriver;

        public ServiceDriverViewHolder(ViewDataBinding binding){
            super(binding.getRoot());
            // The cast relies on the binding having come from item_service_driver, which is the
            // layout onCreateViewHolder inflates.
            this.binding = (ItemServiceDriverBinding) binding;
        }

        public void bind(ServiceDriverModel serviceDriverModel) {
            binding.setServiceDriver(serviceDriverModel);
            // Applies the new model immediately instead of at the next frame, so the row is
            // measured with its current content.
            binding.executePendingBindings();
        }
    }
}
