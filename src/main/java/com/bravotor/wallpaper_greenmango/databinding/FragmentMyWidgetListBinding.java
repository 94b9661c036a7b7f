/*
 * Binds a FrameLayout-rooted layout holding a RecyclerView and an included layout, and builds
 * itself from resources. inflate turns the layout resource into a view tree and hands the root to
 * bind. bind finds each required child by id and returns a binding, or throws naming the first id
 * it could not find. The constructor is private, so these static methods are the only way to
 * obtain an instance.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.wallpaper_greenmango.R;

/**
 * View binding of layout fragment_my_widget_list, used by MyWidgetListFragment and the launcher's
 * widget pickers (BaseSelectWidgetActivity).
 */
public final class FragmentMyWidgetListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final IncludeMyWidgetListEmptyBinding emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentMyWidgetListBinding(@NonNull FrameLayout rootView,
            @NonNull IncludeMyWidgetListEmptyBinding emptyLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyWidgetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false, so the inflater uses parent only for layout params. Attaching
        // happens below and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_widget_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyWidgetListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup break out with id still holding the resource it
        // was searching for, so one throw below serves both views. The emptyLayout binding is
        // created before recyclerView is looked up.
        missingId:
        {
            id = R.id.emptyLayout;
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            IncludeMyWidgetListEmptyBinding binding_emptyLayout = IncludeMyWidgetListEmptyBinding.bind(emptyLayout);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new FragmentMyWidgetListBinding((FrameLayout) rootView, binding_emptyLayout, recyclerView);
        }
        // getResourceName yields the full package:type/entry name, so the message names the
        // missing view exactly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
