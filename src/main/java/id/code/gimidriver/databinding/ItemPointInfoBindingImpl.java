/*
 * Binds a PointInfoModel and an ExecutableCommand to a card item. The model's title goes into
 * textViewTitle, and the command becomes the click listener on relativeLayoutContainer. Setters
 * and model change callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the parts whose bits were set.
 * The model is observed through local slot 0, so its changes arrive through onFieldChange. The
 * command is not observed, so a new command takes effect only through setCommand.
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
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.model.point.PointInfoModel;

/**
 * Dirty bits: 0x1 pointInfo replaced, 0x2 command replaced, 0x4 field 13 (title), 0x8 full
 * refresh.
 */
public class ItemPointInfoBindingImpl extends ItemPointInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone: the card is the root at index 0, the container and the
        // title are tagged binding_1 and binding_2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // variables
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;
    // dirty flag bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects 3 views. Index 0 is the root card, 1 is the container and 2 is the
     * title, and the private constructor casts them by these same indexes.
     */
    public ItemPointInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPointInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 holds the PointInfoModel registered in
        // setPointInfo.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        // The binding markers on the views are only needed while mapping, so the tags are reset to
        // null.
        this.mboundView0.setTag(null);
        this.relativeLayoutContainer.setTag(null);
        this.textViewTitle.setTag(null);
        // Stores this binding on the root view, so binding the same view again can find it.
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings fills both the title and the
        // listener even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The 0x8 bit alone matches both the 0xd and the 0xa
                // masks in executeBindings, so both steps run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // value was ignored. A value of the wrong type for a known id fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else if (BR.pointInfo == variableId) {
            setPointInfo((PointInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 0x2, which matches the listener mask 0xa but not the title mask 0xd. Swapping
     * the command therefore leaves the title text untouched.
     */
    public void setCommand(@Nullable ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }
    /**
     * Marks bit 0x1, which reruns only the title step. A null model is accepted and ends with the
     * title text cleared.
     */
    public void setPointInfo(@Nullable PointInfoModel PointInfo) {
        // Moves observer slot 0 to the new PointInfoModel.
        updateRegistration(0, PointInfo);
        this.mPointInfo = PointInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pointInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePointInfo((PointInfoModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change to all fields marks 0x1, the same as a new model, and a title change marks 0x4.
     * Both bits fall in the 0xd mask, so either one rewrites the title. Any other field returns
     * false, meaning nothing bound here changed.
     */
    private boolean onChangePointInfo(PointInfoModel PointInfo, int fieldId) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives during this
        // pass therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointInfoTitle = null;
        id.code.gimidriver.model.point.PointInfoModel pointInfo = mPointInfo;
        ExecutableCommand command = mCommand;

        // 0xd = full refresh 0x8 + title 0x4 + model 0x1.
        if ((dirtyFlags & 0xdL) != 0) {

                // With a null model, pointInfoTitle stays null and the text view is cleared.
                if (pointInfo != null) {
                    // read pointInfo.title
                    pointInfoTitle = pointInfo.getTitle();
                }
        }
        // 0xa = command replaced 0x2 or full refresh 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null command, the listener is set to null. Otherwise a single
            // OnClickListenerImpl is created on first use and reused afterwards, and setValue
            // swaps in the current command and returns the listener itself.
            this.relativeLayoutContainer.setOnClickListener(command == null ? null : ((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
        }
        // Example: if only a title change is pending (0x4), then 0x4 & 0xd = 4, so the text is
        // set. Meanwhile 0x4 & 0xa = 0, so the listener step above is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textViewTitle, pointInfoTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ExecutableCommand value;
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            // Returning null for a null command lets the result go straight into
            // setOnClickListener, which then removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCommandExecuted(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): pointInfo
        flag 1 (0x2L): command
        flag 2 (0x4L): pointInfo.title
        flag 3 (0x8L): null
    flag mapping end*/
}
