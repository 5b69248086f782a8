/*
 * Shows a PointModel's title, content and textPoint in three TextViews, and sends clicks on the
 * container to an ExecutableCommand. The PointModel is observed in slot 0. Replacing it sets one
 * dirty bit, and each property change it reports sets its own bit. executeBindings takes the bits
 * under the lock and updates only the views whose inputs changed. The container's click listener
 * is one OnClickListenerImpl, retargeted whenever the command changes.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class ItemBuyVoucherBindingImpl extends ItemBuyVoucherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are mapped to array slots 5 to 9. The
        // bound views in slots 0 to 4 are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBackground, 5);
        sViewsWithIds.put(R.id.linearLayoutDesc, 6);
        sViewsWithIds.put(R.id.linearLayoutBuy, 7);
        sViewsWithIds.put(R.id.frameLayoutBuy, 8);
        sViewsWithIds.put(R.id.textViewBuy, 9);
    }
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    /**
     * Cached click listener, reused across rebinds so that changing the command does not create a
     * new listener.
     */
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

    public ItemBuyVoucherBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: five views located by tag (0 to 4) and five by id (5 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBuyVoucherBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the PointModel.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged, bound views have their tags cleared. The id-only views never carried
        // one.
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeLayoutContainer.setTag(null);
        this.textViewContent.setTag(null);
        this.textViewPoint.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Every mask in executeBindings includes it, so the
                // pass after invalidateAll refreshes all three texts and the listener.
                mDirtyFlags = 0x20L;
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
        if (BR.point == variableId) {
            setPoint((id.code.gimidriver.model.point.PointModel) variable);
        }
        else if (BR.command == variableId) {
            setCommand((id.code.gimidriver.component.ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPoint(@Nullable id.code.gimidriver.model.point.PointModel Point) {
        // Stops observing the previous PointModel and registers on the new one in slot 0, so the
        // new model's property changes reach onFieldChange.
        updateRegistration(0, Point);
        this.mPoint = Point;
        synchronized(this) {
            // 0x1 stands for the whole point changing, and every point-related mask includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.point);
        super.requestRebind();
    }
    public void setCommand(@Nullable id.code.gimidriver.component.ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, and notifications from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePoint((id.code.gimidriver.model.point.PointModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePoint(id.code.gimidriver.model.point.PointModel Point, int fieldId) {
        // BR._all means every property may have changed, so it sets 0x1, which refreshes all three
        // texts.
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
        else if (fieldId == BR.textPoint) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String pointTextPoint = null;
        java.lang.String pointTitle = null;
        java.lang.String pointContent = null;
        id.code.gimidriver.model.point.PointModel point = mPoint;
        id.code.gimidriver.component.ExecutableCommand command = mCommand;
        OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // 0x3d = 0x1 | 0x4 | 0x8 | 0x10 | 0x20, which covers every point-related bit and the
        // full-rebind bit.
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x31 = point | textPoint | full rebind. For example, a title change sets only 0x4,
            // and 0x4 & 0x31 is 0, so getTextPoint is skipped and textViewPoint is left alone.
            if ((dirtyFlags & 0x31L) != 0) {
                    // A null point leaves the string null, which clears the TextView's text.
                    if (point != null) {
                        // read point.textPoint
                        pointTextPoint = point.getTextPoint();
                    }
            }
            // 0x29 = point (0x1) | content (0x8) | full rebind (0x20).
            if ((dirtyFlags & 0x29L) != 0) {
                    if (point != null) {
                        // read point.content
                        pointContent = point.getContent();
                    }
            }
            // 0x25 = point (0x1) | title (0x4) | full rebind (0x20).
            if ((dirtyFlags & 0x25L) != 0) {
                    if (point != null) {
                        // read point.title
                        pointTitle = point.getTitle();
                    }
            }
        }
        // 0x22 = command (0x2) | full rebind (0x20). Property changes on the point never rewire
        // the listener.
        if ((dirtyFlags & 0x22L) != 0) {
            if (command != null) {
                // read command::onCommandExecuted(android.view.View)
                mCommandOnCommandExecutedAndroidViewViewOnClickListener = ((this.mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (this.mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command);
            }
        }
        // When the command is null the listener stays null, and the container stops handling
        // clicks.
        if ((dirtyFlags & 0x22L) != 0) {
            this.relativeLayoutContainer.setOnClickListener(mCommandOnCommandExecutedAndroidViewViewOnClickListener);
        }
        // Each TextView is written only under its own mask, so each text is set only when its
        // input or the whole point changed.
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewContent, pointContent);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPoint, pointTextPoint);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, pointTitle);
        }
    }

    /**
     * Forwards the container's click to the stored command. Because setValue returns null for a
     * null command, its result can go straight into setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private id.code.gimidriver.component.ExecutableCommand value;
        public OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCommandExecuted(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): point
        flag 1 (0x2L): command
        flag 2 (0x4L): point.title
        flag 3 (0x8L): point.content
        flag 4 (0x10L): point.textPoint
        flag 5 (0x20L): null
    flag mapping end*/
}
