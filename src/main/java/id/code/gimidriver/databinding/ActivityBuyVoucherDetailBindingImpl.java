/*
 * Binds the buy-voucher detail layout to a PointModel and an ExecutableCommand through dirty-bit
 * bookkeeping. Setters and change callbacks only set bits in mDirtyFlags under the object's lock
 * and then ask for a rebind. executeBindings later takes and clears those bits in one step, and
 * its masks decide which of the three texts to re-read and whether to replace the click listeners.
 * The point is registered as local field 0, so its property changes come back through
 * onFieldChange and onChangePoint. invalidateAll, run at the end of construction, sets the one bit
 * that every mask contains, so the first pass fills everything.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.model.point.PointModel;

/**
 * Shows the point's title, point text and content, and sends taps on the six action views to the
 * command. The point is observed; the command is not.
 */
public class ActivityBuyVoucherDetailBindingImpl extends ActivityBuyVoucherDetailBinding {

    /**
     * null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 are the tagged views (three texts and six click targets), so only the
        // id-only views from slot 10 on are listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its slot in the bindings array that mapBindings fills and the
        // private constructor reads; appBarLayout, for example, lands in bindings[10].
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 11);
        sViewsWithIds.put(R.id.imageViewPhoto, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.textViewHowTo, 14);
        sViewsWithIds.put(R.id.textViewHowToView, 15);
        sViewsWithIds.put(R.id.textViewTerm, 16);
        sViewsWithIds.put(R.id.textViewTermView, 17);
        sViewsWithIds.put(R.id.textViewAddressTitle, 18);
        sViewsWithIds.put(R.id.textViewAddressValue, 19);
        sViewsWithIds.put(R.id.imageViewAddress, 20);
        sViewsWithIds.put(R.id.viewDividerAddress, 21);
        sViewsWithIds.put(R.id.textViewProvince, 22);
        sViewsWithIds.put(R.id.textViewProvinceValue, 23);
        sViewsWithIds.put(R.id.viewDividerProvince, 24);
        sViewsWithIds.put(R.id.textViewCity, 25);
        sViewsWithIds.put(R.id.textViewCityValue, 26);
        sViewsWithIds.put(R.id.viewDividerCity, 27);
        sViewsWithIds.put(R.id.textViewNote, 28);
        sViewsWithIds.put(R.id.editTextNote, 29);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    // variables
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

    public ActivityBuyVoucherDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: the root, nine tagged views and twenty id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root CoordinatorLayout; each cast below hands one slot to the matching
     * view field of the base class, so the slot numbers must agree with sViewsWithIds and with the
     * tagged views in slots 1 to 9.
     */
    private ActivityBuyVoucherDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, point in local slot 0.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[11]
            , (android.widget.EditText) bindings[29]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[13]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[24]
            );
        // Clears the tags that mapBindings used to find these views, now that the views are held
        // in fields.
        this.buttonBuy.setTag(null);
        this.frameLayoutCity.setTag(null);
        this.frameLayoutHowToView.setTag(null);
        this.frameLayoutProvince.setTag(null);
        this.frameLayoutTermView.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeLayoutAddress.setTag(null);
        this.textViewDesc.setTag(null);
        this.textViewPrice.setTag(null);
        this.textViewTitle.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // The all-ones field initializer has already run when this body executes, so this
        // overwrites it with 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask in executeBindings, so a full pass refreshes the three
                // texts and the six click listeners.
                mDirtyFlags = 0x20L;
        }
        // Only schedules a pass; the views change later, in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one whose scheduled pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 selects point and 41 selects command. Other ids return false.
        if (BR.point == variableId) {
            // A variable of the wrong type fails this cast with ClassCastException.
            setPoint((PointModel) variable);
        }
        else if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoint(@Nullable PointModel Point) {
        // Moves the change listener from the old point to this one before storing it.
        updateRegistration(0, Point);
        this.mPoint = Point;
        synchronized(this) {
            // 0x1 lies in all three text masks, so a new point re-reads every text; a null point
            // sets all three texts to null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.point);
        super.requestRebind();
    }
    @Override
    public void setCommand(@Nullable ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            // 0x2 reaches only the listener masks, so a new command leaves the texts alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the point registered in setPoint, and the returned value tells
                // the base class whether to rebind.
                return onChangePoint((PointModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole point changed. Ids 13, 44 and 15 set the title, textPoint and
     * content bits 0x4, 0x8 and 0x10, and any other property is ignored.
     */
    private boolean onChangePoint(PointModel Point, int fieldId) {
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
        else if (fieldId == BR.textPoint) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Returning false sets no bit and asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets new bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointTitle = null;
        java.lang.String pointTextPoint = null;
        java.lang.String pointContent = null;
        PointModel point = mPoint;
        ExecutableCommand command = mCommand;
        OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // 0x3d is every bit except command: the point, its three properties and full refresh.
        if (((dirtyFlags & 0x3dL) != 0)) {


                // Worked example: a title change leaves dirtyFlags at 0x4; 0x4 & 0x25 is 0x4,
                // while 0x4 & 0x29 and 0x4 & 0x31 are both 0, so only the title is read and only
                // textViewTitle is set below.
                if (((dirtyFlags & 0x25L) != 0)) {

                        if (point != null) {
                            // read point.title
                            pointTitle = point.getTitle();
                        }
                }
                if (((dirtyFlags & 0x29L) != 0)) {

                        if (point != null) {
                            // read point.textPoint
                            pointTextPoint = point.getTextPoint();
                        }
                }
                if (((dirtyFlags & 0x31L) != 0)) {

                        if (point != null) {
                            // read point.content
                            pointContent = point.getContent();
                        }
                }
        }
        // 0x22 = command (0x2) + invalidate (0x20), so point changes never rebuild the listeners.
        if (((dirtyFlags & 0x22L) != 0) && (command != null)) {
                    // read command::onCommandExecuted
                    commandOnCommandExecutedAndroidViewViewOnClickListener = (mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener;
                    // One OnClickListenerImpl is cached and reused, so a new command only swaps
                    // its value.
                    commandOnCommandExecutedAndroidViewViewOnClickListener = commandOnCommandExecutedAndroidViewViewOnClickListener.setValue(command);
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
                    // With a null command the listener here is null, so this pass removes the
                    // click listeners from all six views instead of leaving the old command
                    // attached.
                    this.buttonBuy.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
                    this.frameLayoutCity.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
                    this.frameLayoutHowToView.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
                    this.frameLayoutProvince.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
                    this.frameLayoutTermView.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
                    this.relativeLayoutAddress.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Each text is written only when its own bit, the point bit or the full-refresh bit is
            // set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDesc, pointContent);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPrice, pointTextPoint);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, pointTitle);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            /**
             * setValue returns null for a null command, so a listener without a command is never
             * attached.
             */
            private ExecutableCommand value;
            public OnClickListenerImpl setValue(ExecutableCommand value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                // All six views call the same command, and the view argument is the only thing
                // that tells the targets apart.
                this.value.onCommandExecuted(view);
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): point
        flag 1 (0x2L): command
        flag 2 (0x4L): point.title
        flag 3 (0x8L): point.textPoint
        flag 4 (0x10L): point.content
        flag 5 (0x20L): null
    flag mapping end*/
}
