package id.code.gimidriver.component.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows come from a ViewHolderFactory. The factory names each row's
 * data-binding layout; that layout id is also the view type, so the inflated binding is handed
 * back to the factory to build the holder.
 */
public class RecyclerViewAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {

    private final ViewHolderFactory<VH, M> factory;
    private ArrayList<M> items;

    public RecyclerViewAdapter(ViewHolderFactory<VH, M> factory) {
        this.factory = factory;
    }

    /**
     * Replaces the list (the same instance is kept, so later changes to its items show after a
     * notify) and refreshes the rows.
     */
    public void setItems(ArrayList<M> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public ArrayList<M> getItems() {
        return items;
    }

    /**
     * Appends the next page. A null page adds nothing.
     */
    public void add(List<M> more) {
        if (more == null || more.isEmpty())
            return;
        if (items == null)
            items = new ArrayList<>();
        int start = items.size();
        items.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public void replace(int position, M item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        return factory.getLayoutResource(this, super.getItemViewType(position), items.get(position));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return factory.createViewHolder(this, binding, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        factory.bindViewHolder(this, holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Builds the rows of one list: the layout of an item, the holder for an inflated layout, and
     * the binding of an item to its holder.
     */
    public interface ViewHolderFactory<VH extends RecyclerView.ViewHolder, M> {
        VH createViewHolder(RecyclerViewAdapter<VH, M> adapter, ViewDataBinding binding, int viewType);

        void bindViewHolder(RecyclerViewAdapter<VH, M> adapter, VH holder, int position, M item);

        int getLayoutResource(RecyclerViewAdapter<VH, M> adapter, int viewType, M item);
    }
}
