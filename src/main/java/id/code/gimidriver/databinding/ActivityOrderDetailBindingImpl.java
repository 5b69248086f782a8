/*
 * Connects the order-detail layout to an ExecutableCommand so that taps on six views are forwarded
 * to it. At construction, mapBindings walks the view tree into 62 slots and hands them to the
 * parent constructor. It finds slots 7 to 61 through the static id table and the root and slots 1
 * to 6 through binding tags. Changing the command only sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits, then installs one shared listener
 * that calls the command with the clicked view.
 */
package id.code.gimidriver.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

/**
 * Concrete binding returned by the parent's inflate and bind for this layout; it supplies the
 * dirty-flag bookkeeping and the listener wiring the parent leaves open.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Views absent here, the root
     * and the six click targets, are located by tag instead. For example R.id.toolbar maps to 8,
     * so bindings[8] becomes the toolbar field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.viewContainer, 10);
        sViewsWithIds.put(R.id.viewStatus, 11);
        sViewsWithIds.put(R.id.textStatus, 12);
        sViewsWithIds.put(R.id.textStatusName, 13);
        sViewsWithIds.put(R.id.linearLayoutCancelReason, 14);
        sViewsWithIds.put(R.id.textViewCancelReason, 15);
        sViewsWithIds.put(R.id.imgStartNode, 16);
        sViewsWithIds.put(R.id.textPlaceName, 17);
        sViewsWithIds.put(R.id.textOriginAddress, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.textViewCustomerName, 20);
        sViewsWithIds.put(R.id.textDestinationAddress, 21);
        sViewsWithIds.put(R.id.imgEndNode, 22);
        sViewsWithIds.put(R.id.textViewCustomerNotesTitle, 23);
        sViewsWithIds.put(R.id.textViewCustomerNotesValue, 24);
        sViewsWithIds.put(R.id.linCommunicationContent, 25);
        sViewsWithIds.put(R.id.ivChat, 26);
        sViewsWithIds.put(R.id.viewDivider, 27);
        sViewsWithIds.put(R.id.ivCall, 28);
        sViewsWithIds.put(R.id.viewMaps, 29);
        sViewsWithIds.put(R.id.proggressMap, 30);
        sViewsWithIds.put(R.id.imgOrderModul, 31);
        sViewsWithIds.put(R.id.textOrderDate, 32);
        sViewsWithIds.put(R.id.textOrderPrice, 33);
        sViewsWithIds.put(R.id.textOrderNo, 34);
        sViewsWithIds.put(R.id.textOrderRadius, 35);
        sViewsWithIds.put(R.id.textOrderDate2, 36);
        sViewsWithIds.put(R.id.recyclerViewOrder, 37);
        sViewsWithIds.put(R.id.cardViewPartnerWetMarket, 38);
        sViewsWithIds.put(R.id.recyclerViewPartnerWetMarket, 39);
        sViewsWithIds.put(R.id.relativeLayoutDiscountMinimumPurchase, 40);
        sViewsWithIds.put(R.id.textViewDiscountMinimumPurchase, 41);
        sViewsWithIds.put(R.id.textPerkiraanHargaValue, 42);
        sViewsWithIds.put(R.id.textOngkosKirimValue, 43);
        sViewsWithIds.put(R.id.relativeLayoutTunai, 44);
        sViewsWithIds.put(R.id.textTunai, 45);
        sViewsWithIds.put(R.id.relativeLayoutPay, 46);
        sViewsWithIds.put(R.id.imageViewPay, 47);
        sViewsWithIds.put(R.id.textViewPayValue, 48);
        sViewsWithIds.put(R.id.relativeLayoutCreditCard, 49);
        sViewsWithIds.put(R.id.textViewCreditCardTitle, 50);
        sViewsWithIds.put(R.id.textViewCreditCardValue, 51);
        sViewsWithIds.put(R.id.relativeLayoutCash, 52);
        sViewsWithIds.put(R.id.textViewCashTitle, 53);
        sViewsWithIds.put(R.id.textViewCashValue, 54);
        sViewsWithIds.put(R.id.viewDividerRemain, 55);
        sViewsWithIds.put(R.id.relativeLayoutRemain, 56);
        sViewsWithIds.put(R.id.textViewRemainTitle, 57);
        sViewsWithIds.put(R.id.textViewRemainValue, 58);
        sViewsWithIds.put(R.id.viewBottom, 59);
        sViewsWithIds.put(R.id.viewButtonNew, 60);
        sViewsWithIds.put(R.id.viewButtonProccess, 61);
    }
    /**
     * Root CoordinatorLayout at slot 0; no parent field exposes it, and it is kept here so its tag
     * can be cleared.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Cached listener reused across rebinds, so a command change retargets it instead of
     * allocating a new listener.
     */
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

    /**
     * 62 is the slot count, one more than the highest index 61 in sViewsWithIds, so every mapped
     * view has a slot.
     */
    public ActivityOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects at that position; a slot
     * holding a different view type would fail here with ClassCastException.
     */
    private ActivityOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.support.v7.widget.CardView) bindings[38]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[30]
            , (android.support.v7.widget.RecyclerView) bindings[37]
            , (android.support.v7.widget.RecyclerView) bindings[39]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.support.v7.widget.Toolbar) bindings[8]
            , (android.support.v7.widget.CardView) bindings[59]
            , (android.widget.FrameLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[61]
            , (android.support.v4.widget.NestedScrollView) bindings[10]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[55]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Clears the binding tags mapBindings used to find these six views and the root, leaving
        // those view tags free once the slots are assigned.
        this.btnBuyOrder.setTag(null);
        this.btnCallCustomer.setTag(null);
        this.btnOrderNew.setTag(null);
        this.buttonCallPartner.setTag(null);
        this.linCall.setTag(null);
        this.linChat.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup on the same view can find it.
        setRootTag(root);
        // Ensures the first executeBindings pass runs even if setCommand is never called; in that
        // case the six views get null listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2, which drops a pending 0x1 bit harmlessly because
     * executeBindings treats both bits alike through the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it, so several changes in a row are applied
        // in one pass.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, after invalidateAll or setCommand and before
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know only BR ids; it returns false for any id other than
     * BR.command, signalling that this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.command == variableId) {
            setCommand((id.code.gimidriver.component.ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the command before marking flag 0x1 so the scheduled pass reads the new value;
     * listeners are not touched until that pass runs.
     */
    public void setCommand(@Nullable id.code.gimidriver.component.ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    /**
     * Returns false because no observable local fields are registered, which matches the zero
     * count passed to the parent.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under one lock means a setCommand arriving during this
        // pass sets a fresh bit and triggers another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.code.gimidriver.component.ExecutableCommand command = mCommand;
        OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the listener is
        // rebuilt; with no bits set the whole pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // When command is null the local listener stays null, and the block below gives
                // all six views a null listener, removing any earlier handler.
                if (command != null) {
                    // read command::onCommandExecuted(android.view.View)
                    commandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
                }
        }
        // Same mask as above, so whenever a listener was computed it is also applied to all six
        // click targets.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnBuyOrder.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.btnCallCustomer.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.btnOrderNew.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.buttonCallPartner.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.linCall.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.linChat.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds a single command; after setValue, every view this instance was set on forwards to
         * the new command.
         */
        private id.code.gimidriver.component.ExecutableCommand value;
        public OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener to
            // clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view so the one command can tell the six views apart.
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
