package id.code.gimidriver.component.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.databinding.ItemOptionsBinding;
import id.code.gimidriver.model.CheckModel;

import java.util.ArrayList;

/**
 * A list of checkable options (item_options). The caller owns the list and its checked states; a
 * tap on a row is only reported to the click listener.
 */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ViewHolder> {

    private ArrayList<CheckModel> checks;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept, not copied: callers change its items and call notifyDataSetChanged.
     */
    public void setChecks(ArrayList<CheckModel> checks) {
        this.checks = checks;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOptionsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_options, parent, false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(checks.get(position));
    }

    @Override
    public int getItemCount() {
        // The adapter is attached before the options arrive.
        return checks == null ? 0 : checks.size();
    }

    public interface OnItemClickListener {
        void onItemClick(CheckModel checkModel, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements ExecutableCommand {

        private final ItemOptionsBinding binding;
        private CheckModel checkModel;

        public ViewHolder(ItemOptionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setCommand(this);
        }

        public void bind(CheckModel checkModel) {
            this.checkModel = checkModel;
            binding.setCheck(checkModel);
            binding.executePendingBindings();
        }

        @Override
        public void onCommandExecuted(View v) {
            // The listener is read at click time, because some callers set it after the adapter.
            if (v.getId() == R.id.relativeLayoutContainer && onItemClickListener != null)
                onItemClickListener.onItemClick(checkModel, getAdapterPosition());
        }
    }
}
