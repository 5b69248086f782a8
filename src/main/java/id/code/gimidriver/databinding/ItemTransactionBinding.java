/*
 * Declares the six views of a transaction item and two bindable variables, a TransactionModel and
 * an ExecutableCommand. It also provides static helpers that inflate or bind the item_transaction
 * layout. The constructor only stores the views it is handed. Both setters are abstract and left
 * to a subclass, while the getters return the protected fields as last set, or null before any
 * set.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.R;
import id.code.gimidriver.model.TransactionModel;

/**
 * Views of a transaction card, bound to a TransactionModel and a command. textViewPrice is
 * filled by TransactionAdapter, the other texts by the binding.
 */
public abstract class ItemTransactionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout relativeLayoutContainer;
    @NonNull
    public final TextView textViewId;
    @NonNull
    public final TextView textViewPrice;
    @NonNull
    public final TextView textViewStatus;
    @NonNull
    public final TextView textViewTime;
    @NonNull
    public final TextView textViewType;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;
    @Bindable
    protected TransactionModel mTransaction;

    /**
     * localFieldCount is the number of observable slots. ItemTransactionBindingImpl passes 1,
     * for the TransactionModel.
     */
    protected ItemTransactionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout relativeLayoutContainer
        , TextView textViewId
        , TextView textViewPrice
        , TextView textViewStatus
        , TextView textViewTime
        , TextView textViewType
    ) {
        // Only stores the six views; binding the variables is left to the subclass setters.
        super(bindingComponent, root, localFieldCount);
        this.relativeLayoutContainer = relativeLayoutContainer;
        this.textViewId = textViewId;
        this.textViewPrice = textViewPrice;
        this.textViewStatus = textViewStatus;
        this.textViewTime = textViewTime;
        this.textViewType = textViewType;
    }
    //getters and setters
    /**
     * This command type is id.code.commons.android.ExecutableCommand, as in
     * ItemTransactionBindingImpl.
     */
    public abstract void setCommand(@Nullable ExecutableCommand Command);
    @Nullable
    public ExecutableCommand getCommand() {
        // Returns the field as stored, which is null until setCommand runs. Nothing is read back
        // from the container's listener.
        return mCommand;
    }
    public abstract void setTransaction(@Nullable TransactionModel Transaction);
    @Nullable
    public TransactionModel getTransaction() {
        // Reads the field only. Calling this does not refresh any view.
        return mTransaction;
    }

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload below, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return DataBindingUtil.<ItemTransactionBinding>inflate(inflater, R.layout.item_transaction, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false. The caller must attach the returned root.
     */
    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTransactionBinding>inflate(inflater, R.layout.item_transaction, null, false, bindingComponent);
    }
    public static ItemTransactionBinding bind(@NonNull View view) {
        // Delegates to the component overload below, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated item_transaction layout.
     */
    public static ItemTransactionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The base bind result is cast to this type, so callers receive the transaction item
        // binding directly.
        return (ItemTransactionBinding)bind(bindingComponent, view, R.layout.item_transaction);
    }
}
