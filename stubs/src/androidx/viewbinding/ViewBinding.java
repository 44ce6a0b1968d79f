// Stand-in for androidx.viewbinding:viewbinding (not served at any version here): the interface
// every generated *Binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A view binding: gives the root view of the layout it was bound to.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
