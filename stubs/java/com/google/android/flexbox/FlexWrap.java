/*
 * Stand-in for com.google.android.flexbox.FlexWrap (flexbox-layout library; the served versions
 * are AndroidX-only): the wrap modes of FlexboxLayoutManager.
 */
package com.google.android.flexbox;

public final class FlexWrap {

    /** All items on one line. */
    public static final int NOWRAP = 0;

    /** Items go on to a new line when the current one is full. */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
