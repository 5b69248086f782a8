/*
 * Concrete binding for the activity_receive layout. The constructor maps six view slots, stores
 * them through the parent and marks flag 0x2 dirty. executeBindings only reads and clears
 * mDirtyFlags under the lock and writes nothing to the views. setCommand just stores the command
 * in mCommand: it sets no flag, sends no change notification and schedules no rebind.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import id.code.gimidriver.BR;

public class ActivityReceiveBindingImpl extends ActivityReceiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 5 all come from this id table. Slot 0 is the root layout, whose tag the constructor
   * clears.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(id.code.gimidriver.R.id.appBarLayout, 1);
    sViewsWithIds.put(id.code.gimidriver.R.id.toolbar, 2);
    sViewsWithIds.put(id.code.gimidriver.R.id.textViewDesc, 3);
    sViewsWithIds.put(id.code.gimidriver.R.id.imageViewBarcode, 4);
    sViewsWithIds.put(id.code.gimidriver.R.id.textViewId, 5);
  }

  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout coordinatorLayout;

  public ActivityReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 matches slots 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.design.widget.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.support.v7.widget.Toolbar) bindings[2]
        );
    this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 and requests a rebind; the resulting executeBindings only clears the flag.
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
      // True only between invalidateAll and the next executeBindings, since setCommand never sets
      // a flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false. A value that is not an ExecutableCommand fails the cast.
    if (BR.command == variableId) {
      setCommand((id.code.gimidriver.component.ExecutableCommand) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCommand(@Nullable id.code.gimidriver.component.ExecutableCommand Command) {
    // Only the field changes, so a command set here does not reach any view.
    this.mCommand = Command;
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
      // Nothing is bound after the flags are cleared, so each pass just resets mDirtyFlags to
      // zero.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): command
      flag 1 (0x2L): null
    flag mapping end*/
}
