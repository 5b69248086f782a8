/*
 * Concrete binding for fragment_home that maps 15 views from the inflated tree into the base
 * fields and wires the four FrameLayouts to the current ExecutableCommand. setCommand or
 * setVariable sets dirty bit 0x1 and requests a rebind. executeBindings then reads and clears the
 * bits under the lock, and when bit 0x1 or 0x2 is set it sets or clears the four click listeners.
 * The constructor calls invalidateAll, which forces that first pass. One OnClickListenerImpl is
 * cached and reused, holding whichever command was current at the last bind.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.view.NonSwipeableViewPager;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views go to slots 5 to 14; slot 0 is the root and slots 1 to 4 are the tagged
        // FrameLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewHome, 5);
        sViewsWithIds.put(R.id.textViewHome, 6);
        sViewsWithIds.put(R.id.imageViewOrder, 7);
        sViewsWithIds.put(R.id.textViewOrder, 8);
        sViewsWithIds.put(R.id.imageViewIncome, 9);
        sViewsWithIds.put(R.id.textViewIncome, 10);
        sViewsWithIds.put(R.id.imageViewMyAccount, 11);
        sViewsWithIds.put(R.id.textViewMyAccount, 12);
        sViewsWithIds.put(R.id.textViewBadge, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }
    /**
     * Created on the first bind with a non-null command and kept afterwards; later binds only swap
     * its value.
     */
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    @Override
    public void setCommand(@Nullable ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            // OR preserves a pending 0x2 bit so both changes share one rebind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that BR.command changed; this is separate from the
        // rebind request.
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14, the highest being viewPager at 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. frameLayoutOrder is at slot 2 but is the fourth
        // argument, frameLayoutIncome is at 3 and frameLayoutMyAccount at 4. The image and text
        // pairs interleave the same way, e.g. imageViewOrder at 7 and textViewOrder at 8.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (NonSwipeableViewPager) bindings[14]
            );
        // Only the root and the four clickable FrameLayouts carried binding tags, so only they are
        // cleared.
        this.frameLayoutHome.setTag(null);
        this.frameLayoutIncome.setTag(null);
        this.frameLayoutMyAccount.setTag(null);
        this.frameLayoutOrder.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 and drops any pending 0x1. The command is reapplied
                // anyway because executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists whose change could require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a concurrent setCommand sets a new bit and schedules
            // another pass instead of being overwritten.
            mDirtyFlags = 0;
        }
        ExecutableCommand command = mCommand;
        View.OnClickListener commandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // Example: setCommand after the first bind leaves 0x1, and 0x1 & 0x3 = 1, so the listener
        // is rebuilt from the new command.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null command leaves the listener null, which removes the click handlers below.
                if (command != null) {
                    // read command::onCommandExecuted(android.view.View)
                    commandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
                }
        }
        // batching finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener goes on all four FrameLayouts. One command handles every click and
            // receives the clicked FrameLayout as its View argument.
            this.frameLayoutHome.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.frameLayoutIncome.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.frameLayoutMyAccount.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.frameLayoutOrder.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ExecutableCommand value;
        /**
         * Returns this so it can be assigned inline, or null for a null value so that no listener
         * is installed.
         */
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCommandExecuted(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): command
        flag 1 (0x2L): null
    flag mapping end*/
}
