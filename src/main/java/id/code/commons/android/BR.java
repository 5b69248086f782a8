package id.code.commons.android;

/**
 * Bindable property ids used by the commons views. The values are those of id.code.gimidriver.BR,
 * so a change reported by SearchMenuView reaches the app's bindings under the same id.
 */
public class BR {
    public static final int _all = 0;

    public static final int empty = 5;

    public static final int enabled = 4;

    public static final int searchText = 1;
}
