/*
 * Callback reporting a chosen model together with its list position.
 */
package id.code.commons.android.model;

public interface OnModelSelectedListener<M extends BaseModel> {
    void onModelSelected(int position, M model);
}
