/*
 * Stand-in for android.viewbinding.ViewBinding (Android Gradle plugin's viewbinding artifact, not
 * served by Maven Central). The data-binding runtime's ViewDataBinding implements it.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
