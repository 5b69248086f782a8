/*
 * Supplies row views for the inbox list to a RecyclerViewAdapter. Every row, whatever its view
 * type, uses the item_inbox layout, and each holder shows a message's title, date and read state.
 * The holder registers itself as the binding's command, so a row click reaches onCommandExecuted.
 * That method reports the model last bound to the holder and its current adapter position to the
 * listener given to the factory.
 */
package id.code.gimidriver.activity.account;

import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.component.util.DateFormat;
import id.code.gimidriver.databinding.ItemInboxBinding;
import id.code.gimidriver.model.InboxModel;

public class InboxViewHolderFactory implements RecyclerViewAdapter.ViewHolderFactory<InboxViewHolderFactory.ItemInboxViewHolder, InboxModel>  {
    interface OnItemClickListener {
        void onItemInboxClick(InboxModel inboxModel, int position);
    }

    /**
     * Shared by every holder this factory creates.
     */
    private OnItemClickListener onItemClickListener;

    public InboxViewHolderFactory(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ItemInboxViewHolder createViewHolder(RecyclerViewAdapter<ItemInboxViewHolder, InboxModel> adapter, ViewDataBinding binding, int viewType) {
        return new ItemInboxViewHolder(binding, onItemClickListener);
    }

    @Override
    public void bindViewHolder(RecyclerViewAdapter<ItemInboxViewHolder, InboxModel> adapter, ItemInboxViewHolder holder, int position, InboxModel data) {
        holder.onBind(data);
    }

    @Override
    public int getLayoutResource(RecyclerViewAdapter<ItemInboxViewHolder, InboxModel> adapter, int viewType, InboxModel data) {
        return R.layout.item_inbox;
    }


    static class ItemInboxViewHolder extends RecyclerView.ViewHolder implements ExecutableCommand {
        private ItemInboxBinding binding;
        private InboxModel inboxModel;
        private OnItemClickListener onItemClickListener;

        public ItemInboxViewHolder(ViewDataBinding binding, OnItemClickListener onItemClickListener) {
            super(binding.getRoot());
            // The cast relies on the adapter inflating the layout from getLayoutResource, which is
            // always item_inbox.
            this.binding = (ItemInboxBinding) binding;
            this.binding.setCommand(this);
            this.onItemClickListener = onItemClickListener;
        }

        public void onBind(InboxModel inboxModel) {
            // Kept so a click reports the item currently bound, since holders are reused for other
            // rows.
            this.inboxModel = inboxModel;

            binding.textViewTitle.setText(inboxModel.getTitle());
            binding.textViewTime.setText(DateFormat.formatDate(inboxModel.getSendDate(), "dd MMM yyyy HH:mm:ss", "dd MMM yyyy"));

            // Only an unread value of exactly 1 gets the darker black90; 0 or any other value
            // falls to black50.
            if (inboxModel.getUnread() == 1) {
                binding.textViewTitle.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.black90));
                binding.textViewTime.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.black90));
            } else {
                binding.textViewTitle.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.black50));
                binding.textViewTime.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.black50));
            }
        }

        @Override
        public void onCommandExecuted(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or a layout is pending.
            onItemClickListener.onItemInboxClick(inboxModel, getAdapterPosition());
        }
    }
}
