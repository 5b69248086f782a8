/*
 * Concrete binding for activity_top_up_vat: it locates every view once at construction, then keeps
 * a dirty-flag word recording whether the command or the whole binding needs rebinding. setCommand
 * and invalidateAll set bits and request a rebind. executeBindings later snapshots and clears
 * those bits under the object lock, and if either bit was set it installs one shared click
 * listener on buttonPay, frameLayoutTotalTopUp and relativeLayoutHowToTransfer. That listener
 * forwards each click to the current command's onCommandExecuted, and it is removed when the
 * command is null.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ActivityTopUpVatBindingImpl extends ActivityTopUpVatBinding  {

  /**
   * There are no included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 4 to 32 of the bindings array. Slots 0 to 3 are absent because the root
   * and the three listener views are found by their tags instead, which is why the constructor
   * clears those tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.swipeRefreshLayoutContainer, 6);
    sViewsWithIds.put(R.id.linearLayoutContent, 7);
    sViewsWithIds.put(R.id.textViewMinTopUpTitle, 8);
    sViewsWithIds.put(R.id.textViewMinTopUpValue, 9);
    sViewsWithIds.put(R.id.textViewTotalTopUp, 10);
    sViewsWithIds.put(R.id.linearLayoutTotalTopUp1, 11);
    sViewsWithIds.put(R.id.editTextTotalTopUp, 12);
    sViewsWithIds.put(R.id.viewDividerTotalTopUp, 13);
    sViewsWithIds.put(R.id.linearLayoutTotalTopUp2, 14);
    sViewsWithIds.put(R.id.textViewTotalTopUp2, 15);
    sViewsWithIds.put(R.id.timeTitle, 16);
    sViewsWithIds.put(R.id.textViewTimeValue, 17);
    sViewsWithIds.put(R.id.textViewNoVirtualAccountTitle, 18);
    sViewsWithIds.put(R.id.textViewNoVirtualAccountValue, 19);
    sViewsWithIds.put(R.id.textViewNoOrderTitle, 20);
    sViewsWithIds.put(R.id.textViewNoOrderValue, 21);
    sViewsWithIds.put(R.id.imageViewPermata, 22);
    sViewsWithIds.put(R.id.textViewPaymentCodePermata, 23);
    sViewsWithIds.put(R.id.imageViewAlfa, 24);
    sViewsWithIds.put(R.id.textViewPaymentCodeAlfa, 25);
    sViewsWithIds.put(R.id.imageViewSinarmas, 26);
    sViewsWithIds.put(R.id.textViewPaymentCodeSinarmas, 27);
    sViewsWithIds.put(R.id.cardViewHowToTransfer, 28);
    sViewsWithIds.put(R.id.imageViewHowToTransfer, 29);
    sViewsWithIds.put(R.id.expandableLayoutHowToTransfer, 30);
    sViewsWithIds.put(R.id.linearLayoutPay, 31);
    sViewsWithIds.put(R.id.textViewLink, 32);
  }
  /**
   * The root CoordinatorLayout from slot 0. It is kept only so its tag can be cleared and is not
   * exposed to callers.
   */
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * Created on the first rebind that has a non-null command, then reused; each later rebind only
   * swaps the command it targets.
   */
  private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

  public ActivityTopUpVatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 is the slot count, one for each index from 0 to 32 used above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each slot into the parent constructor's parameters in order; for example, bindings[3]
   * becomes buttonPay and bindings[1] becomes frameLayoutTotalTopUp. The local field count is 0
   * because nothing observable is tracked, which matches onFieldChange returning false.
   */
  private ActivityTopUpVatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[4]
        , (Button) bindings[3]
        , (CardView) bindings[28]
        , (EditText) bindings[12]
        , (ExpandableLayout) bindings[30]
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[24]
        , (ImageView) bindings[29]
        , (ImageView) bindings[22]
        , (ImageView) bindings[26]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[31]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[14]
        , (RelativeLayout) bindings[2]
        , (SwipeRefreshLayout) bindings[6]
        , (TextView) bindings[32]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[25]
        , (TextView) bindings[23]
        , (TextView) bindings[27]
        , (TextView) bindings[17]
        , (TextView) bindings[10]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (Toolbar) bindings[5]
        , (View) bindings[13]
        );
    // Clears the tags that marked these views for lookup, now that the views are captured.
    this.buttonPay.setTag(null);
    this.frameLayoutTotalTopUp.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.relativeLayoutHowToTransfer.setTag(null);
    // Ties this binding to the root view so later bind calls on that view can find it.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings installs the listeners.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener commandOnCommandExecutedAndroidViewViewOnClickListener = null;
    id.code.gimidriver.component.ExecutableCommand command = mCommand;

    if ((dirtyFlags & 0x3L) != 0) {

        // setValue returns null for a null command. In that case the three views receive a null
        // listener, which clears their click handling.
        if (command != null) {
            // read command::onCommandExecuted
            commandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // All three views share the same listener instance.
        this.buttonPay.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        this.frameLayoutTotalTopUp.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        this.relativeLayoutHowToTransfer.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
    }
  }

  // Forwards clicks to the bound command; yields no listener for a null command
  public static class OnClickListenerImpl implements View.OnClickListener {
    /**
     * The command that clicks are forwarded to; setValue replaces it on every rebind that has a
     * non-null command.
     */
    private ExecutableCommand value;

    /**
     * Returns this only when value is non-null, so the caller can pass the result straight to
     * setOnClickListener.
     */
    public OnClickListenerImpl setValue(ExecutableCommand value) {
      this.value = value;
      return value == null ? null : this;
    }

    /**
     * Runs only on a listener that setValue returned, and setValue returns one only for a non-null
     * value.
     */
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
