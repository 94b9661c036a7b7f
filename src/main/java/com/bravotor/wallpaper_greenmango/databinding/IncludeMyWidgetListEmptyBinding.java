/*
 * Wraps the include_my_widget_list_empty layout in typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and throws if one is absent, so a
 * returned binding always holds every view. The root itself serves as emptyContainer.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.wallpaper_greenmango.R;

/** View binding of layout include_my_widget_list_empty, the empty state of the widget and wallpaper lists. */
public final class IncludeMyWidgetListEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView emptyButton;
    /** The root itself (id emptyContainer, which an include's own id replaces). */
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final TextView tvTip;

    private IncludeMyWidgetListEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyButton,
            @NonNull LinearLayout emptyContainer, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.emptyButton = emptyButton;
        this.emptyContainer = emptyContainer;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeMyWidgetListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeMyWidgetListEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attaching, because the view is added to parent
        // just below; the returned binding wraps the layout's own root, and attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.include_my_widget_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeMyWidgetListEmptyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block ends in a return once both children are found; each break leaves id
        // set to the child that was not found, for the message after the block.
        missingId:
        {
            id = R.id.emptyButton;
            TextView emptyButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyButton == null) {
                break missingId;
            }
            // emptyContainer is not looked up: it is the root itself, and this cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout emptyContainer = (LinearLayout) rootView;
            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            return new IncludeMyWidgetListEmptyBinding((LinearLayout) rootView, emptyButton, emptyContainer, tvTip);
        }
        // Turns the missing id into its full resource name, such as a package prefix then
        // id/tvTip, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
