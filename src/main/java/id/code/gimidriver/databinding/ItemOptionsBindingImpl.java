/*
 * Concrete binding for item_options: it shows a CheckModel's name in textViewName, shows
 * imageViewCheck only while the model reports itself checked, and forwards container clicks to an
 * ExecutableCommand. The setters and the observable callbacks OR bits into mDirtyFlags and request
 * a rebind. executeBindings takes and clears the mask and touches only the views whose bits are
 * set. Bits: 0x1 model replaced, 0x2 command replaced, 0x4 name, 0x8 check property, 0x10 full
 * invalidation.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.BR;
import id.code.gimidriver.model.CheckModel;

public class ItemOptionsBindingImpl extends ItemOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so every slot in the bindings array is found by its binding
        // tag.
        sViewsWithIds = null;
    }
    // variables
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;
    // dirty flag bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root container at 0, the name text at 1 and the check image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views. The container sits in slot 0, so
        // it is the root view itself.
        this.imageViewCheck.setTag(null);
        this.relativeLayoutContainer.setTag(null);
        this.textViewName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask read in executeBindings (0x1d, 0x15, 0x19, 0x12), so
                // this one bit forces a full rewrite.
                mDirtyFlags = 0x10L;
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
        if (BR.check == variableId) {
            setCheck((CheckModel) variable);
        }
        else if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCheck(@Nullable CheckModel Check) {
        // Moves the slot-0 listener to the new model before storing it, so property changes from
        // the old model no longer mark this row dirty.
        updateRegistration(0, Check);
        this.mCheck = Check;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.check);
        super.requestRebind();
    }
    public void setCommand(@Nullable ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheck((CheckModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheck(CheckModel Check, int fieldId) {
        // In this callback BR.check names the model's checked property, not the layout variable it
        // names in setVariable. Setting only bit 0x8 means just the image visibility is
        // recomputed, while the name is left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.check) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass set fresh bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String checkName = null;
        boolean checkCheck = false;
        id.code.gimidriver.model.CheckModel check = mCheck;
        int checkCheckImageViewCheckAndroidViewVisibleImageViewCheckAndroidViewGone = 0;
        ExecutableCommand command = mCommand;

        // 0x1d groups the bits that need a model read; a command-only change (0x2) skips every
        // getter.
        if ((dirtyFlags & 0x1dL) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {

                            if (check != null) {
                                // read check.name
                                checkName = check.getName();
                            }
                }
                // 0x19 is full invalidation, check property and model replaced. With a null model
                // checkCheck stays false, so the image ends up hidden.
                if ((dirtyFlags & 0x19L) != 0) {

                            if (check != null) {
                                // read check.check
                                checkCheck = check.isCheck();
                            }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(checkCheck) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read check.check ? View.VISIBLE : View.GONE
                        checkCheckImageViewCheckAndroidViewVisibleImageViewCheckAndroidViewGone = ((checkCheck) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Reuses one listener object and points it at the current command. A null command
            // makes setValue return null, which removes the click listener.
            this.relativeLayoutContainer.setOnClickListener(command == null ? null : ((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // GONE rather than INVISIBLE, so an unchecked row gives up the image's space.
            this.imageViewCheck.setVisibility(checkCheckImageViewCheckAndroidViewVisibleImageViewCheckAndroidViewGone);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.textViewName, checkName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ExecutableCommand value;
        /**
         * Returns itself for direct use in setOnClickListener, or null when there is no command to
         * run.
         */
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached while installed, and setValue installs the listener only for a non-null
            // command.
            this.value.onCommandExecuted(arg0);
        }
    }
}
