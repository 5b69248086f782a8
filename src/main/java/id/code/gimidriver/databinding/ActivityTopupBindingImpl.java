/*
 * Implements the top-up binding. It locates the views, hands them to the parent constructor and
 * keeps the click wiring in step with the command. setCommand and invalidateAll set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock. If either bit was set, it installs one shared OnClickListenerImpl, or null, on the two
 * buttons and the three RelativeLayouts. A click then reaches ExecutableCommand.onCommandExecuted
 * together with the clicked view, so the command tells the five views apart by that argument.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ActivityTopupBindingImpl extends ActivityTopupBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. For example, R.id.toolbar goes to slot 7,
     * which the constructor casts to Toolbar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 5 are absent from this table. They hold the root and the five clickable
        // views, which the constructor later untags, so mapBindings finds those six by tag rather
        // than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.imageViewTopUpDriver, 8);
        sViewsWithIds.put(R.id.expandableLayoutTopUpDriver, 9);
        sViewsWithIds.put(R.id.viewDividerTopUpDriver1, 10);
        sViewsWithIds.put(R.id.viewDividerTopUpDriver2, 11);
        sViewsWithIds.put(R.id.textViewTopUpDriver1, 12);
        sViewsWithIds.put(R.id.textViewTopUpDriver1Text, 13);
        sViewsWithIds.put(R.id.textViewTopUpDriver2, 14);
        sViewsWithIds.put(R.id.textViewTopUpDriver2Text, 15);
        sViewsWithIds.put(R.id.textViewTopUpDriver3, 16);
        sViewsWithIds.put(R.id.textViewTopUpDriver3Text, 17);
        sViewsWithIds.put(R.id.imageViewTopUpCC, 18);
        sViewsWithIds.put(R.id.expandableLayoutTopUpCC, 19);
        sViewsWithIds.put(R.id.constraintLayoutTopUpCCDesc, 20);
        sViewsWithIds.put(R.id.viewDividerTopUpCC1, 21);
        sViewsWithIds.put(R.id.viewDividerTopUpCC2, 22);
        sViewsWithIds.put(R.id.textViewTopUpCC1, 23);
        sViewsWithIds.put(R.id.textViewTopUpCC1Text, 24);
        sViewsWithIds.put(R.id.textViewTopUpCC2, 25);
        sViewsWithIds.put(R.id.textViewTopUpCC2Text, 26);
        sViewsWithIds.put(R.id.textViewTopUpCC3, 27);
        sViewsWithIds.put(R.id.textViewTopUpCC3Text, 28);
        sViewsWithIds.put(R.id.imageViewTopUpVAT, 29);
        sViewsWithIds.put(R.id.expandableLayoutTopUpVAT, 30);
        sViewsWithIds.put(R.id.constraintLayoutTopUpVATDesc, 31);
        sViewsWithIds.put(R.id.viewDividerTopUpVAT1, 32);
        sViewsWithIds.put(R.id.viewDividerTopUpVAT2, 33);
        sViewsWithIds.put(R.id.textViewTopUpVAT1, 34);
        sViewsWithIds.put(R.id.textViewTopUpVAT1Text, 35);
        sViewsWithIds.put(R.id.textViewTopUpVAT2, 36);
        sViewsWithIds.put(R.id.textViewTopUpVAT2Text, 37);
        sViewsWithIds.put(R.id.textViewTopUpVAT3, 38);
        sViewsWithIds.put(R.id.textViewTopUpVAT3Text, 39);
    }

    /**
     * This is the root CoordinatorLayout in slot 0. The parent class has no field for it, so it is
     * held here to clear its tag.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * The listener is created on first use in executeBindings and then reused, so all five views
     * share one listener object.
     */
    private OnClickListenerImpl mCommandOnClickListener;

    /**
     * Bit 0x1 means the command changed and bit 0x2 means a full rebind. The starting value of -1
     * sets every bit, and the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityTopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the size of the bindings array, covering slots 0 to 39, where 39 is the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ActivityTopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 map as follows: 1 is the Driver RelativeLayout, 2 the CC one, 3 the CC
        // button, 4 the VAT RelativeLayout and 5 the VAT button.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[6], (Button) bindings[3], (Button) bindings[5],
                (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[31],
                (ExpandableLayout) bindings[19], (ExpandableLayout) bindings[9], (ExpandableLayout) bindings[30],
                (ImageView) bindings[18], (ImageView) bindings[8], (ImageView) bindings[29],
                (RelativeLayout) bindings[2], (RelativeLayout) bindings[1], (RelativeLayout) bindings[4],
                (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26],
                (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[12], (TextView) bindings[13],
                (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17],
                (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[37],
                (TextView) bindings[38], (TextView) bindings[39], (Toolbar) bindings[7], (View) bindings[21],
                (View) bindings[22], (View) bindings[10], (View) bindings[11], (View) bindings[32],
                (View) bindings[33]);
        // These six views carried tags used for lookup, and each tag is reset to null once the
        // view has been found.
        this.buttonTopUpCCNow.setTag(null);
        this.buttonTopUpVATNow.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeLayoutTopUpCC.setTag(null);
        this.relativeLayoutTopUpDriver.setTag(null);
        this.relativeLayoutTopUpVAT.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Schedules a first pass, so the listeners are set even if setCommand is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites the flags rather than ORing into them, so a pending 0x1
            // is dropped. That loses nothing, because the 0x3 mask handles 0x2 the same way as
            // 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from a setCommand or invalidateAll call until the next executeBindings
        // clears the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.command is accepted, and any other id returns false. The cast throws if the
        // object is not an ExecutableCommand.
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCommand(@Nullable ExecutableCommand Command) {
        // The field is written before the dirty bit is set, so the executeBindings pass triggered
        // by this bit reads this command.
        this.mCommand = Command;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of the binding's properties about the change, and
        // requestRebind separately schedules executeBindings.
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed together under the lock. A setCommand that arrives
            // during this pass therefore sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExecutableCommand command = mCommand;
        View.OnClickListener androidViewViewOnClickListenerCommand = null;
        OnClickListenerImpl commandOnClickListener = null;

        // Both bits lead to the same work, because the command's click listener is the only thing
        // this binding sets on its views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (command != null) {
                // reuse a single listener that forwards clicks to the command
                commandOnClickListener = (mCommandOnClickListener == null) ? (mCommandOnClickListener = new OnClickListenerImpl()) : mCommandOnClickListener;
                androidViewViewOnClickListenerCommand = (commandOnClickListener).setValue(command);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the command is null, this passes null and removes the click listener from all
            // five views.
            this.buttonTopUpCCNow.setOnClickListener(androidViewViewOnClickListenerCommand);
            this.buttonTopUpVATNow.setOnClickListener(androidViewViewOnClickListenerCommand);
            this.relativeLayoutTopUpCC.setOnClickListener(androidViewViewOnClickListenerCommand);
            this.relativeLayoutTopUpDriver.setOnClickListener(androidViewViewOnClickListenerCommand);
            this.relativeLayoutTopUpVAT.setOnClickListener(androidViewViewOnClickListenerCommand);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since the binding tracks no observable fields.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The command is read at click time, so a later setValue changes what an existing listener
         * does.
         */
        private ExecutableCommand value;

        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            // Returning null for a null command makes the caller install no listener at all,
            // rather than one whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view along, so a single command serves all five views.
            this.value.onCommandExecuted(arg0);
        }
    }

}
