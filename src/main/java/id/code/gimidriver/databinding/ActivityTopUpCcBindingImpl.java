package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * One dirty-flag word tracks what must be re-applied. Bit 0x1 is set by setCommand and bit 0x2 by
 * a full invalidate.
 */
public class ActivityTopUpCcBindingImpl extends ActivityTopUpCcBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the bindings array. Slots 0 to 2 have no entry because the root and
   * the two clickable views are not looked up by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.swipeRefreshLayoutContainer, 4);
    sViewsWithIds.put(R.id.linearLayoutContent, 5);
    sViewsWithIds.put(R.id.textViewMinTopUpValue, 6);
    sViewsWithIds.put(R.id.editTextTotalTopUp, 7);
    sViewsWithIds.put(R.id.viewDividerTotalTopUp, 8);
    sViewsWithIds.put(R.id.textViewLink, 9);
  }
  @NonNull
  private final CoordinatorLayout mboundView0;
  private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

  public ActivityTopUpCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root, the two tagged click views and the seven id entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityTopUpCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (EditText) bindings[7]
        , (FrameLayout) bindings[1]
        , (LinearLayout) bindings[5]
        , (SwipeRefreshLayout) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (Toolbar) bindings[3]
        , (View) bindings[8]
        );
    // The tag only served to locate the view while mapping bindings.
    this.buttonPay.setTag(null);
    this.frameLayoutTotalTopUp.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first rebind, so the listener state is applied even if setCommand is never called.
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
    // 41 must match the id passed to notifyPropertyChanged in setCommand. Any other id is reported
    // as not handled.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset under one lock, so a setCommand racing this call is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener commandOnCommandExecutedAndroidViewViewOnClickListener = null;
    id.code.gimidriver.component.ExecutableCommand command = mCommand;

    if ((dirtyFlags & 0x3L) != 0) {

        // One cached listener is reused across rebinds; only its target command changes.
        if (command != null) {
            // read command::onCommandExecuted
            commandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both views share one listener, so the command tells clicks apart by the view it
        // receives.
        this.buttonPay.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        this.frameLayoutTotalTopUp.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
    }
  }

  // Forwards clicks to the bound command; yields no listener for a null command
  public static class OnClickListenerImpl implements View.OnClickListener {
    private ExecutableCommand value;

    public OnClickListenerImpl setValue(ExecutableCommand value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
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
