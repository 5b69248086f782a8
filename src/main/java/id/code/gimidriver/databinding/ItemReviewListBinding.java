/*
 * Exposes the rating bar, the date and review texts and the nested service list of a review row.
 * It also provides static helpers that inflate or bind the item_review_list layout. The protected
 * constructor only stores the views handed in by ItemReviewListBindingImpl. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and every path ends in DataBindingUtil with
 * this layout.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import id.code.gimidriver.R;

/**
 * Only exposes the views of a review row on the review list. It has no variables, so callers
 * fill in the rating, texts and service list themselves.
 */
public abstract class ItemReviewListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RatingBar ratingBar;
    /**
     * The nested RecyclerView is exposed so the caller can give it its own adapter and layout
     * manager.
     */
    @NonNull
    public final RecyclerView recyclerViewServiceDriver;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textReview;

    /**
     * localFieldCount is the number of observable slots. ItemReviewListBindingImpl passes 0.
     */
    protected ItemReviewListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RatingBar ratingBar
        , RecyclerView recyclerViewServiceDriver
        , TextView textDate
        , TextView textReview
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ratingBar = ratingBar;
        this.recyclerViewServiceDriver = recyclerViewServiceDriver;
        this.textDate = textDate;
        this.textReview = textReview;
    }

    @NonNull
    public static ItemReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return DataBindingUtil.<ItemReviewListBinding>inflate(inflater, R.layout.item_review_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReviewListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false. The caller must attach the returned root.
     */
    @NonNull
    public static ItemReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemReviewListBinding>inflate(inflater, R.layout.item_review_list, null, false, bindingComponent);
    }
    public static ItemReviewListBinding bind(@NonNull View view) {
        // Delegates to the component overload below, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated item_review_list layout.
     */
    public static ItemReviewListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding is cast to this type, so it is valid only for a root of this
        // layout.
        return (ItemReviewListBinding)bind(bindingComponent, view, R.layout.item_review_list);
    }
}
