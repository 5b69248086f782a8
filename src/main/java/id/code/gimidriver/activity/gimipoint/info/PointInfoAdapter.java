/*
 * Displays PointInfoModel entries in a RecyclerView through the item_point_info data-binding
 * layout and reports taps through OnItemClickListener. PointInfoActivity supplies the list and the
 * listener. Each view holder registers itself as its layout's command handler and, when the
 * container is tapped, forwards the entry last bound to it. The listener is copied into each
 * holder when it is created, so it must be set before rows are created.
 */
package id.code.gimidriver.activity.gimipoint.info;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.databinding.ItemPointInfoBinding;
import id.code.gimidriver.model.point.PointInfoModel;

import java.util.ArrayList;

public class PointInfoAdapter extends RecyclerView.Adapter<PointInfoAdapter.PointInfoViewHolder> {

    private ArrayList<PointInfoModel> list;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is stored by reference without notifying observers, so the caller follows this with
     * notifyDataSetChanged.
     */
    public void setList(ArrayList<PointInfoModel> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PointInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_point_info, parent, false
        );
        return new PointInfoViewHolder(binding, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(PointInfoViewHolder holder, int position) {
        PointInfoModel pointInfo = list.get(position);
        holder.bind(pointInfo);
        // Recycled holders show different entries over time, so the entry is saved at each bind; a
        // later tap then reports what the row currently displays.
        holder.pointInfo = pointInfo;
    }

    @Override
    public int getItemCount() {
        // Before setList is called, a null list means zero rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(PointInfoModel pointInfo);
    }

    public static class PointInfoViewHolder extends RecyclerView.ViewHolder implements ExecutableCommand {

        private PointInfoModel pointInfo;
        private ItemPointInfoBinding binding;
        private OnItemClickListener onItemClickListener;

        public PointInfoViewHolder(ViewDataBinding binding, OnItemClickListener onItemClickListener) {
            super(binding.getRoot());
            this.binding = (ItemPointInfoBinding) binding;
            // Registering the holder as the binding's command sends clicks wired in the item
            // layout to onCommandExecuted.
            this.binding.setCommand(this);
            this.onItemClickListener = onItemClickListener;
        }

        public void bind(PointInfoModel pointInfo) {
            binding.setPointInfo(pointInfo);
            binding.executePendingBindings();
        }

        @Override
        public void onCommandExecuted(View view) {
            // Only the container id reaches the listener; clicks on any other view id are ignored.
            switch (view.getId()) {
                case R.id.relativeLayoutContainer:
                    onItemClickListener.onItemClick(pointInfo);
                    break;
            }
        }
    }
}
