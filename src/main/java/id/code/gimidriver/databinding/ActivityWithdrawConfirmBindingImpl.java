/*
 * Concrete binding for the withdraw confirmation screen. The constructor collects the views from
 * the inflated tree. setCommand and invalidateAll raise bits in mDirtyFlags and request a rebind,
 * and executeBindings later consumes those bits and wires one shared click listener onto the
 * confirm button and the resend text. The dirty flags are the only state shared between the
 * setters and executeBindings, and they are guarded by synchronized(this). The nested listener
 * forwards every click to the stored command.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.BR;

public class ActivityWithdrawConfirmBindingImpl extends ActivityWithdrawConfirmBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array built by mapBindings; slots 0 to 2 hold the root,
    // the confirm button and the resend text, which have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(id.code.gimidriver.R.id.appBarLayout, 3);
    sViewsWithIds.put(id.code.gimidriver.R.id.toolbar, 4);
    sViewsWithIds.put(id.code.gimidriver.R.id.textViewTitle, 5);
    sViewsWithIds.put(id.code.gimidriver.R.id.viewDivider, 6);
    sViewsWithIds.put(id.code.gimidriver.R.id.textViewDesc, 7);
    sViewsWithIds.put(id.code.gimidriver.R.id.textViewTime, 8);
    sViewsWithIds.put(id.code.gimidriver.R.id.viewDividerTime, 9);
    sViewsWithIds.put(id.code.gimidriver.R.id.constraintLayoutCode, 10);
    sViewsWithIds.put(id.code.gimidriver.R.id.editTextCode, 11);
  }
  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout rootLayout;
  /**
   * Cached across rebinds, so a new command only swaps the wrapped value instead of allocating
   * another listener.
   */
  private id.code.gimidriver.databinding.ActivityWithdrawConfirmBindingImpl.OnClickListenerImpl commandOnClickListener;
  // dirty flags: 0x1L = command changed, 0x2L = full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityWithdrawConfirmBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 12 covers slots 0 through 11, all of which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityWithdrawConfirmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.design.widget.AppBarLayout) bindings[3]
        , (android.widget.Button) bindings[1]
        , (android.support.constraint.ConstraintLayout) bindings[10]
        , (android.widget.EditText) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.support.v7.widget.Toolbar) bindings[4]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[9]
        );
    // Clears the view tags on the three views without an entry in sViewsWithIds, then tags the
    // root with this binding.
    this.buttonConfirm.setTag(null);
    this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textViewResend.setTag(null);
    setRootTag(root);
    // Starts with a full rebind, so the first executeBindings sets both listeners even if
    // setCommand is never called; with no command they are set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces whatever bits were pending, including the all-ones start
        // value, because the full-rebind bit already passes the 0x3 test in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones initial value, means executeBindings still has work to
      // do.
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
      // Raises only the command bit; executeBindings treats it and the full-rebind bit alike
      // through the 0x3 mask.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the property hear of the change at once, but the views change only when the
    // scheduled executeBindings runs.
    notifyPropertyChanged(BR.command);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since this binding observes no fields and the constructor registers zero of
    // them.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags in one locked step, so a setCommand arriving during this pass
    // raises a fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    id.code.gimidriver.databinding.ActivityWithdrawConfirmBindingImpl.OnClickListenerImpl commandOnClickListener = null;
    ExecutableCommand command = mCommand;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null command leaves the local listener null. For example, setCommand(null) after
        // setCommand(c) sets bit 0x1, this branch is skipped, and both views get
        // setOnClickListener(null). The cached instance keeps c but is no longer attached.
        if (command != null) {
            // read command::onCommandExecuted(view)
            commandOnClickListener = (((this.commandOnClickListener == null) ? (this.commandOnClickListener = new id.code.gimidriver.databinding.ActivityWithdrawConfirmBindingImpl.OnClickListenerImpl()) : this.commandOnClickListener).setValue(command));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both views share one listener, so the command receives the clicked view and has to tell
        // the two apart by it.
        this.buttonConfirm.setOnClickListener(commandOnClickListener);
        this.textViewResend.setOnClickListener(commandOnClickListener);
    }
  }
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private ExecutableCommand value;
    /**
     * Returns null for a null command so that no listener is attached; otherwise returns this for
     * use as the listener.
     */
    public id.code.gimidriver.databinding.ActivityWithdrawConfirmBindingImpl.OnClickListenerImpl setValue(ExecutableCommand value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Has no null check; it relies on setValue having stored a non-null command, which is the
      // only case in which this listener gets attached.
      this.value.onCommandExecuted(arg0);
    }
  }
}
