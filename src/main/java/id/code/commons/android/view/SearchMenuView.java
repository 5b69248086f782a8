/*
 * Drives a search action view inside a menu item and turns typed queries into debounced calls to a
 * listener. Each text change restarts a one-second timer on a Handler. When the timer fires, run
 * passes the latest text to the listener and notifies the bound searchText and empty properties,
 * while submitting or clearing runs at once. setMenu must come before clearSearch or expansion,
 * and the query listener is attached only by enable and by expansion.
 */
package id.code.commons.android.view;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.MenuItem;

import id.code.commons.android.BR;

public class SearchMenuView extends BaseObservable implements SearchView.OnQueryTextListener, Runnable, MenuItemCompat.OnActionExpandListener {

    /**
     * Debounce delay in milliseconds, passed to postDelayed.
     */
    private static final int QUERY_INPUT_DELAY = 1000;

    /**
     * Created with the object, so it posts to the looper of the thread that built this instance.
     */
    private Handler handler = new Handler();

    private MenuItem menuItem;
    private SearchView searchView;

    private boolean enabled;

    private String searchText;

    private final OnSearchTextEnteredListener listener;

    @Bindable
    public boolean isEmpty() {
        return TextUtils.isEmpty(searchText);
    }

    @Bindable
    public String getSearchText() {
        return searchText;
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    public SearchMenuView(OnSearchTextEnteredListener listener) {
        this.listener = listener;
    }

    public void setMenu(MenuItem menuItem, String queryHint) {
        if (searchView != null) {
            searchView.setOnQueryTextListener(null);
        }

        MenuItemCompat.setOnActionExpandListener(menuItem, this);

        this.searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        this.searchView.setQueryHint(queryHint);
        this.menuItem = menuItem;
        // A new menu starts with no search text.
        this.searchText = null;
    }

    public void disable() {
        enabled = false;
        super.notifyPropertyChanged(BR.enabled);

        if (searchView != null) {
            searchView.setEnabled(false);
            searchView.setOnQueryTextListener(null);
        }

        if (menuItem != null) {
            MenuItemCompat.collapseActionView(menuItem);
            menuItem.setVisible(false);
        }
    }

    public void enable() {
        enabled = true;
        super.notifyPropertyChanged(BR.enabled);

        if (menuItem != null) {
            menuItem.setVisible(true);
        }

        if (searchView != null) {
            searchView.setEnabled(true);
            searchView.setOnQueryTextListener(this);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        handler.removeCallbacksAndMessages(null);
        searchText = query;
        run();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty change while the text is already empty starts no timer, so the listener is not
        // called again with empty text.
        if (TextUtils.isEmpty(newText) && isEmpty()) {
            return true;
        }

        // Cancelling before posting means only the last change within a second reaches run. Typing
        // "a" and then "ab" 500 ms later fires once, 1000 ms after "ab".
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this, QUERY_INPUT_DELAY);
        searchText = newText;

        return false;
    }

    @Override
    public void run() {
        listener.onSearchTextEntered(searchText);
        super.notifyPropertyChanged(BR.searchText);
        super.notifyPropertyChanged(BR.empty);
    }

    public void clearSearch() {
        menuItem.collapseActionView();
        handler.removeCallbacksAndMessages(null);
        searchText = null;
        run();
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // The expand listener is detached so the nested expand call does not re-enter this method.
        // The query listener is detached while the stored text is restored, so setQuery does not
        // restart the timer.
        MenuItemCompat.setOnActionExpandListener(item, null);
        MenuItemCompat.expandActionView(item);
        searchView.setOnQueryTextListener(null);
        searchView.setQuery(searchText, false);
        searchView.setOnQueryTextListener(this);
        MenuItemCompat.setOnActionExpandListener(item, this);
        return false;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Detaching on collapse keeps query changes made while collapsed from reaching the timer.
        searchView.setOnQueryTextListener(null);
        return true;
    }

    public interface OnSearchTextEnteredListener {
        void onSearchTextEntered(String searchText);
    }
}
