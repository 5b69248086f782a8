/*
 * Concrete binding for the withdraw password screen. The constructor pulls the views out of the
 * inflated tree. setCommand and invalidateAll raise bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits and attaches the command's click listener to the confirm
 * button alone. mDirtyFlags, guarded by synchronized(this), is the single piece of state linking
 * the setters to executeBindings. The nested listener forwards each click to the stored command.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.BR;

public class ActivityWithdrawPasswordBindingImpl extends ActivityWithdrawPasswordBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot indexes for the views located by id; slot 0 (root) and slot 1 (confirm button) have no
    // entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(id.code.gimidriver.R.id.toolbar, 2);
    sViewsWithIds.put(id.code.gimidriver.R.id.textViewDesc, 3);
    sViewsWithIds.put(id.code.gimidriver.R.id.constraintLayoutPassword, 4);
    sViewsWithIds.put(id.code.gimidriver.R.id.editTextPassword, 5);
  }
  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout rootLayout;
  /**
   * Reused on every rebind; only its wrapped command changes.
   */
  private id.code.gimidriver.databinding.ActivityWithdrawPasswordBindingImpl.OnClickListenerImpl commandOnClickListener;
  // dirty flags: 0x1L = command changed, 0x2L = full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityWithdrawPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 6 covers slots 0 through 5, which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityWithdrawPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.support.constraint.ConstraintLayout) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.support.v7.widget.Toolbar) bindings[2]
        );
    // Clears the view tags on the two views without an entry in sViewsWithIds, then tags the root
    // with this binding.
    this.buttonConfirm.setTag(null);
    this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // A full rebind makes the first pass set the button's listener, to null when no command has
    // been stored.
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
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCommand(@Nullable ExecutableCommand Command) {
    this.mCommand = Command;
    synchronized(this) {
      // Raises only the command bit; either this bit or the full-rebind bit passes the 0x3 test in
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.command);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing here ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed together under the lock; a setCommand during this pass raises a
    // new bit and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    id.code.gimidriver.databinding.ActivityWithdrawPasswordBindingImpl.OnClickListenerImpl commandOnClickListener = null;
    ExecutableCommand command = mCommand;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null command leaves the listener null, which removes the button's click listener. For
        // example, setCommand(null) sets 0x1, this branch is skipped, and setOnClickListener(null)
        // runs.
        if (command != null) {
            // read command::onCommandExecuted(view)
            commandOnClickListener = (((this.commandOnClickListener == null) ? (this.commandOnClickListener = new id.code.gimidriver.databinding.ActivityWithdrawPasswordBindingImpl.OnClickListenerImpl()) : this.commandOnClickListener).setValue(command));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.buttonConfirm.setOnClickListener(commandOnClickListener);
    }
  }
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private ExecutableCommand value;
    public id.code.gimidriver.databinding.ActivityWithdrawPasswordBindingImpl.OnClickListenerImpl setValue(ExecutableCommand value) {
      this.value = value;
      // Null in, null out, so a missing command attaches no listener rather than one whose onClick
      // would dereference null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Relies on value being non-null, which holds whenever setValue returned this listener to be
      // attached.
      this.value.onCommandExecuted(arg0);
    }
  }
}
