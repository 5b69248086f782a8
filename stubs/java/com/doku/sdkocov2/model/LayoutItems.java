/*
 * Stand-in for com.doku.sdkocov2.model.LayoutItems (DOKU payment SDK): the look of the payment
 * screen, kept as given.
 */
package com.doku.sdkocov2.model;

public class LayoutItems {

    private String toolbarColor;

    public void setToolbarColor(String toolbarColor) {
        this.toolbarColor = toolbarColor;
    }
}
