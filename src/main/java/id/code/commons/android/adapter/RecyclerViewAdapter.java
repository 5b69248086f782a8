package id.code.commons.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adapter whose rows are ModelViewHolders. InputValidationUtility reads a row's validation error
 * through ModelViewHolder.getError.
 */
public abstract class RecyclerViewAdapter<VH extends RecyclerViewAdapter.ModelViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * A row that can report the validation error of its input.
     */
    public static class ModelViewHolder extends RecyclerView.ViewHolder {

        public ModelViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Null when the row's input is valid. Rows that hold an input override this.
         */
        public String getError() {
            return null;
        }
    }
}
