/*
 * Turns the income card's itemOrder LinearLayout into a clickable entry that calls an
 * ExecutableCommand, and holds references to the card's other eight views. setCommand sets dirty
 * bit 0x1, invalidateAll sets bit 0x2, and both schedule a rebind. executeBindings snapshots and
 * clears the bits under the lock, then attaches a reused OnClickListenerImpl for a non-null
 * command or removes the click listener for a null one. Only itemOrder is ever written; the
 * remaining views are looked up by id and left to other code.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public class ItemIncomeBindingImpl extends ItemIncomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 9. Slot 0 is the root CardView, and slot 1 is itemOrder, which is
        // found through its tag.
        sViewsWithIds.put(R.id.imgType, 2);
        sViewsWithIds.put(R.id.textDate, 3);
        sViewsWithIds.put(R.id.textSettlemenStatus, 4);
        sViewsWithIds.put(R.id.textOrderNo, 5);
        sViewsWithIds.put(R.id.viewParentAddres, 6);
        sViewsWithIds.put(R.id.viewAddress, 7);
        sViewsWithIds.put(R.id.textPaymentType, 8);
        sViewsWithIds.put(R.id.textTotal, 9);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // listeners
    private OnClickListenerImpl mCommandOnClickListener;

    public ItemIncomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 equals the root, the tagged itemOrder and the eight id-mapped views, and it
        // bounds the indices read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemIncomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // textOrderNo is taken from slot 5 and textSettlemenStatus from slot 4, matching the id
        // table. Changing either list alone would cast the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[6]
            );
        // Clears the tag that located itemOrder in slot 1 once the view is mapped.
        this.itemOrder.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 41 is the binding id of the "command" variable
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else {
            // Any other id leaves the binding untouched and is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommand(@Nullable ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so an already queued full rebind still runs.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExecutableCommand commandValue = mCommand;
        OnClickListenerImpl commandCommandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // The 0x3 mask triggers on either bit. A single listener is created on first use and then
        // retargeted through setValue, so a new command reuses the same object.
        if ((dirtyFlags & 0x3L) != 0) {
            // read command::onCommandExecuted(view)

            if (commandValue != null) {
                // read (command::onCommandExecuted(view)) == (null)
                boolean commandJavaLangObjectNull = (commandValue) == (null);
                // read command != null? command::onCommandExecuted(view):null
                commandCommandOnCommandExecutedAndroidViewViewOnClickListener = commandJavaLangObjectNull ? null : ((mCommandOnClickListener == null) ? (mCommandOnClickListener = new OnClickListenerImpl()) : mCommandOnClickListener).setValue(commandValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here removes click handling, so the card stops reacting once the
            // command is set to null.
            this.itemOrder.setOnClickListener(commandCommandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ExecutableCommand value;
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            // Returning null for a null command lets the result serve directly as "no listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached only after the listener was attached with a non-null value.
            value.onCommandExecuted(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): command
        flag 1 (0x2L): null
    flag mapping end*/
}
