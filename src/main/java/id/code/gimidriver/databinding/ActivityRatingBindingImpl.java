/*
 * Routes clicks on btnSend of the activity_rating layout to the bound ExecutableCommand. The
 * constructor maps the views into a four-slot array, stores them through the parent and sets dirty
 * bit 0x2. setCommand sets bit 0x1 and requests a rebind. executeBindings swaps mDirtyFlags to
 * zero under the lock. When either bit was set, it gives btnSend a reused OnClickListenerImpl
 * holding the current command, or null when the command is null.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import id.code.gimidriver.BR;

public class ActivityRatingBindingImpl extends ActivityRatingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists only the app bar (slot 2) and the toolbar (slot 3). The root layout and the button fill
   * slots 0 and 1 without an entry here, and their tags are cleared after mapping.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(id.code.gimidriver.R.id.appBar, 2);
    sViewsWithIds.put(id.code.gimidriver.R.id.toolbar, 3);
  }

  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
  // variables
  private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

  public ActivityRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 matches slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.design.widget.AppBarLayout) bindings[2]
        , (android.widget.Button) bindings[1]
        , (android.support.v7.widget.Toolbar) bindings[3]
        );
    this.btnSend.setTag(null);
    this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Leaves flag 0x2 set, so the first pass runs the button branch even without a command.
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
    // Any other id returns false. A value of another type fails the cast with ClassCastException.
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
    this.mCommand = Command;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells property listeners that the command changed, while requestRebind
    // schedules executeBindings.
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
      // Copying then clearing under the lock means a setCommand during binding leaves its bit for
      // a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    id.code.gimidriver.component.ExecutableCommand Command = mCommand;
    id.code.gimidriver.databinding.ActivityRatingBindingImpl.OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null command leaves the listener null, so the click listener on btnSend is removed.
        if (Command != null) {
            // read command::onCommandExecuted(android.view.View)
            commandOnCommandExecutedAndroidViewViewOnClickListener = (mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener;
            commandOnCommandExecutedAndroidViewViewOnClickListener = commandOnCommandExecutedAndroidViewViewOnClickListener.setValue(Command);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.btnSend.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private id.code.gimidriver.component.ExecutableCommand value;
    public OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
      this.value = value;
      // Gives null for a null command. executeBindings only passes a non-null one, so it receives
      // this instance.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Delegates the click, with its view, to the command set by setValue.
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
