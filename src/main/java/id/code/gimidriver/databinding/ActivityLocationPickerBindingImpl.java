/*
 * Holds the views of the location picker screen and wires one command object to its clickable
 * views. The constructor maps the layout into a 16-slot array, passes the named views to the
 * parent binding, then calls invalidateAll so the first binding pass runs. Setting the command
 * marks a dirty bit and requests a rebind. executeBindings then points one reused click listener
 * at the command and attaches it to five views. Dirty flags are read and changed only under the
 * instance lock.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Only the command variable is bound; no observable field is registered, so changes inside the
 * command never trigger a rebind by themselves.
 */
public class ActivityLocationPickerBindingImpl extends ActivityLocationPickerBinding {

    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 6 to 15; slots 0 to 5 are taken from views tagged in the layout
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.cardViewSearchAddress, 7);
        sViewsWithIds.put(R.id.editTextSearchAddress, 8);
        sViewsWithIds.put(R.id.viewCenter, 9);
        sViewsWithIds.put(R.id.nestedScrollViewPlace, 10);
        sViewsWithIds.put(R.id.frameLayoutEmpty, 11);
        sViewsWithIds.put(R.id.textViewEmpty, 12);
        sViewsWithIds.put(R.id.recyclerViewPlace, 13);
        sViewsWithIds.put(R.id.recyclerViewPlaceHistory, 14);
        sViewsWithIds.put(R.id.frameLayoutLoading, 15);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // variables
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

    public ActivityLocationPickerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array size, one entry for each slot 0 through 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLocationPickerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which handles no field ids.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.support.design.widget.FloatingActionButton) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v4.widget.NestedScrollView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.support.v7.widget.Toolbar) bindings[6]
            , (android.view.View) bindings[9]
            );
        // The binding tags on these views are cleared once they have been located and mapped.
        this.fabMyLocation.setTag(null);
        this.imageViewClear.setTag(null);
        this.imageViewPickHere.setTag(null);
        this.linearLayoutEsc.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it is enough, because every update below tests
                // the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether command (0x1) or full refresh (0x2), means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and is left unset; a non-ExecutableCommand value for this id
        // fails the cast.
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
        // The field is assigned before the bit is set, so a pass started by the rebind reads the
        // new command.
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExecutableCommand command = mCommand;
        OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // One listener instance is cached and reused; setValue only repoints it at the current
        // command.
        if (((dirtyFlags & 0x3L) != 0) && (command != null)) {
                    // read command != null ? new OnClickListenerImpl() : null
                    commandOnCommandExecutedAndroidViewViewOnClickListener = (mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener;
                    // read command != null ? new OnClickListenerImpl().setValue(command) : null
                    commandOnCommandExecutedAndroidViewViewOnClickListener = commandOnCommandExecutedAndroidViewViewOnClickListener.setValue(command);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                    // All five views share the same listener, which hands the clicked view to the
                    // command. With a null command the listener stays null, so all five views lose
                    // their click handler.
                    this.fabMyLocation.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
                    this.imageViewClear.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
                    this.imageViewPickHere.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
                    this.linearLayoutEsc.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
                    this.mboundView5.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private ExecutableCommand value;
            /**
             * Returning null for a null command means views get no listener instead of one that
             * would fail on click.
             */
            public OnClickListenerImpl setValue(ExecutableCommand value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                // value is non-null here because setValue hands this instance out only after
                // storing a non-null command.
                this.value.onCommandExecuted(view); 
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): command
        flag 1 (0x2L): null
    flag mapping end*/
}
