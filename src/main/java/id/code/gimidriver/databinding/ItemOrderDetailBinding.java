/*
 * Exposes the five views of the item_order_detail layout as public final fields and offers two
 * ways to get them: inflate builds a new view tree from the layout, and bind wraps a tree that
 * already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, so every path ends in a
 * single DataBindingUtil call with this layout id. The constructor fills the fields once, so the
 * same view objects serve for the whole life of the binding.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.view.LineTextView;

/**
 * Views of one product line of an order. There are no variables: ViewHolderFactoryOrderDetail
 * sets every text and visibility itself.
 */
public abstract class ItemOrderDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LineTextView lineTextViewDiscount;
    @NonNull
    public final TextView textNote;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textProductName;
    @NonNull
    public final TextView textQty;

    /**
     * Takes views that a subclass has already found in the inflated tree; localFieldCount tells
     * the base class how many observed model slots to reserve.
     */
    protected ItemOrderDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LineTextView lineTextViewDiscount
        , TextView textNote
        , TextView textPrice
        , TextView textProductName
        , TextView textQty
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lineTextViewDiscount = lineTextViewDiscount;
        this.textNote = textNote;
        this.textPrice = textPrice;
        this.textProductName = textProductName;
        this.textQty = textQty;
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters for the tree's top view.
     */
    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type argument fixes the result type, so no cast is needed here, unlike in bind.
        return DataBindingUtil.<ItemOrderDetailBinding>inflate(inflater, R.layout.item_order_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Because no parent is given, LayoutInflater ignores the layout_ attributes of the top view.
     */
    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false. The caller must attach the returned root.
     */
    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderDetailBinding>inflate(inflater, R.layout.item_order_detail, null, false, bindingComponent);
    }
    public static ItemOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated item_order_detail layout.
     */
    public static ItemOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the base binding found for this layout id to this type.
        return (ItemOrderDetailBinding)bind(bindingComponent, view, R.layout.item_order_detail);
    }
}
