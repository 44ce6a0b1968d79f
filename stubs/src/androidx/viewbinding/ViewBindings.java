// Stand-in for androidx.viewbinding:viewbinding (not served at any version here): the lookup the
// generated *Binding.bind methods use for their views.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * View lookups for generated bindings.
 */
public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the view with the id below one of rootView's direct children, searching the children
     * in order; null when rootView is not a ViewGroup or no child's subtree holds the id.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
