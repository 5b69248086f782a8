package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * The dirty bits cover one variable. 0x1 marks a new command and 0x2 marks a full invalidation.
 * Either bit makes executeBindings reapply the click listener of the six topic rows and the call
 * button.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 7 are the tagged views, found without an id entry,
        // so only the id-only views from slot 8 on are listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // variables
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

    public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so the local field count is 0.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Toolbar) bindings[8]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            );
        this.btnCall.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewFood.setTag(null);
        this.viewGimiPay.setTag(null);
        this.viewGimiPoint.setTag(null);
        this.viewGrocery.setTag(null);
        this.viewSpecialMarket.setTag(null);
        this.viewWetMarket.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting flags with 0x2, so the first pass sets the
                // listeners even if setCommand is never called.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 41 identifies the command variable. Any other id returns false and changes nothing.
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommand(@Nullable ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExecutableCommand command = mCommand;
        OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read command
            if (command != null) {
                // read command::onCommandExecuted(...)
                if (mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) {
                    mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                commandOnCommandExecutedAndroidViewViewOnClickListener = mCommandOnCommandExecutedAndroidViewViewOnClickListener.setValue(command);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null command leaves the listener null, which removes the click handlers.
            this.btnCall.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewFood.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewGimiPay.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewGimiPoint.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewGrocery.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewSpecialMarket.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewWetMarket.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ExecutableCommand value;
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            // Returns null for a null command, so the result can go straight to
            // setOnClickListener.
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
