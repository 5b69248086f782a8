/*
 * Concrete binding for item_my_voucher: it locates the views, tracks changes in a bitmask, and
 * copies the voucher's title, content and status name, plus a click command, into those views. The
 * setters and the change callbacks from the observed PointTransactionModel only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the mask in one
 * synchronized step and updates just the views whose bits are set. Bits: 0x1 model replaced, 0x2
 * command replaced, 0x4 title, 0x8 content, 0x10 status name, 0x20 full invalidation.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.model.point.PointTransactionModel;

public class ItemMyVoucherBindingImpl extends ItemMyVoucherBinding  {

    /**
     * No included layouts, so mapBindings has nothing to descend into.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots: the three views that have an id but no bound expression take
     * slots 5 to 7, after the five tagged views in slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBackground, 5);
        sViewsWithIds.put(R.id.linearLayoutDesc, 6);
        sViewsWithIds.put(R.id.frameLayoutStatus, 7);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // variables
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;
    // dirty flag bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 8 slots, one for each tagged
        // view or view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMyVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot, index 0, observes the PointTransactionModel. Array slots
        // map as follows: 1 container, 2 title, 3 content, 4 buy text, 5 to 7 the id-only views.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tags that mapBindings used to find each bound view, so they are free for
        // other use once the array is built.
        this.mboundView0.setTag(null);
        this.relativeLayoutContainer.setTag(null);
        this.textViewBuy.setTag(null);
        this.textViewContent.setTag(null);
        this.textViewTitle.setTag(null);
        // Stores this binding on the root view so later lookups on the same view return this
        // instance.
        setRootTag(root);
        // Schedules the first pass, so every view is filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask read in executeBindings (0x3d, 0x29, 0x25, 0x31,
                // 0x22), so this one bit forces every view to be rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings count as pending while any dirty bit is set; only executeBindings clears the
        // mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else if (BR.pointTransaction == variableId) {
            setPointTransaction((PointTransactionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no observable registration here: replacing the command only marks bit 0x2, which
     * makes the next pass rebuild the container's click listener.
     */
    public void setCommand(@Nullable ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }
    public void setPointTransaction(@Nullable PointTransactionModel PointTransaction) {
        // Moves the slot-0 listener from the old model to the new one before storing it, so change
        // events from the old model stop arriving. Bit 0x1 then makes the pass reread all three
        // strings.
        updateRegistration(0, PointTransaction);
        this.mPointTransaction = PointTransaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pointTransaction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePointTransaction((PointTransactionModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePointTransaction(PointTransactionModel PointTransaction, int fieldId) {
        // BR._all means the whole model changed and is treated like a replacement (bit 0x1). A
        // single property sets only its own bit, so a title change rewrites just textViewTitle. An
        // unknown property returns false and triggers no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.voucherStatusName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass set fresh
            // bits and get their own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointTransactionVoucherStatusName = null;
        java.lang.String pointTransactionContent = null;
        java.lang.String pointTransactionTitle = null;
        ExecutableCommand command = mCommand;
        PointTransactionModel pointTransaction = mPointTransaction;

        // 0x3d covers every bit that needs a model read, so a command-only change (0x2) skips all
        // getters.
        if ((dirtyFlags & 0x3dL) != 0) {



                // 0x29 is full invalidation, content and model replaced. Example: a content change
                // sets 0x8, and 0x8 & 0x29 is nonzero, so getContent runs while the title and
                // status reads are skipped. With a null model the string stays null.
                if ((dirtyFlags & 0x29L) != 0) {

                            if (pointTransaction != null) {
                                // read pointTransaction.content
                                pointTransactionContent = pointTransaction.getContent();
                            }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                            if (pointTransaction != null) {
                                // read pointTransaction.title
                                pointTransactionTitle = pointTransaction.getTitle();
                            }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                            if (pointTransaction != null) {
                                // read pointTransaction.voucherStatusName
                                pointTransactionVoucherStatusName = pointTransaction.getVoucherStatusName();
                            }
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // One listener object is reused across passes and pointed at the current command.
            // setValue returns null for a null command, so the container's click listener is
            // removed.
            this.relativeLayoutContainer.setOnClickListener(command == null ? null : ((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The status name is shown in textViewBuy.
            TextViewBindingAdapter.setText(this.textViewBuy, pointTransactionVoucherStatusName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.textViewContent, pointTransactionContent);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTitle, pointTransactionTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The command that a container click forwards to; each pass replaces it in place.
         */
        private ExecutableCommand value;
        /**
         * Returns itself so the result can go straight to setOnClickListener, or null when the
         * command is null so that no listener is installed.
         */
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the command. This instance is only installed while
            // setValue has returned it, which happens only for a non-null command.
            this.value.onCommandExecuted(arg0);
        }
    }
}
