/*
 * Wires clicks on the send button of the activity_rate_partner_wet_market layout to the bound
 * ExecutableCommand. The constructor collects the views into a slot array through mapBindings,
 * hands them to the parent and marks the binding dirty. setCommand sets a dirty bit and requests a
 * rebind. executeBindings reads and clears the bits under the lock. If either bit was set, it
 * points the button at a cached OnClickListenerImpl holding the current command, or at null when
 * there is none.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import id.code.gimidriver.BR;

public class ActivityRatePartnerWetMarketBindingImpl extends ActivityRatePartnerWetMarketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slots in the array that mapBindings fills. Slot 0 (the root layout) and
   * slot 1 (the button) have no entry here, and the constructor clears their tags after mapping.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(id.code.gimidriver.R.id.toolbar, 2);
    sViewsWithIds.put(id.code.gimidriver.R.id.textViewTitle, 3);
    sViewsWithIds.put(id.code.gimidriver.R.id.textViewTime, 4);
    sViewsWithIds.put(id.code.gimidriver.R.id.swipeRefreshLayoutContainer, 5);
    sViewsWithIds.put(id.code.gimidriver.R.id.nestedScrollViewContent, 6);
    sViewsWithIds.put(id.code.gimidriver.R.id.recyclerViewRatePartnerWetMarket, 7);
  }

  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
  // variables
  private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

  public ActivityRatePartnerWetMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: indices 0 to 7 are all read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityRatePartnerWetMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.support.v4.widget.NestedScrollView) bindings[6]
        , (android.support.v7.widget.RecyclerView) bindings[7]
        , (android.support.v4.widget.SwipeRefreshLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.support.v7.widget.Toolbar) bindings[2]
        );
    this.buttonSend.setTag(null);
    this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Leaves flag 0x2 set, so the first executeBindings runs the button branch even if setCommand
    // is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x2 alone is enough because executeBindings tests 0x3: 0x2 &
        // 0x3 = 2, which is non-zero, so the listener is rebuilt.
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
    // Any other variable id returns false and changes nothing. A value that is not an
    // ExecutableCommand fails the cast with ClassCastException.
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
      // Bit 0x1 marks the command as changed; the OR keeps any bit that is already pending.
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
    // The flags are copied and zeroed under the lock, so a setCommand that arrives mid-binding
    // sets a fresh bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    id.code.gimidriver.component.ExecutableCommand Command = mCommand;
    id.code.gimidriver.databinding.ActivityRatePartnerWetMarketBindingImpl.OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null command the local listener stays null, so the button's click listener is
        // removed.
        if (Command != null) {
            // read command::onCommandExecuted(android.view.View)
            commandOnCommandExecutedAndroidViewViewOnClickListener = (mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener;
            commandOnCommandExecutedAndroidViewViewOnClickListener = commandOnCommandExecutedAndroidViewViewOnClickListener.setValue(Command);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.buttonSend.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private id.code.gimidriver.component.ExecutableCommand value;
    /**
     * Returns null for a null command. executeBindings only passes a non-null one, so it gets this
     * instance back.
     */
    public OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Forwards the clicked view to the command stored by setValue.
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
