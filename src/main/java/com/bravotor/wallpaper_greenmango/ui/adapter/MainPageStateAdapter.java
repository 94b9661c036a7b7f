/*
 * Supplies a ViewPager2 with fragments taken by position from the public fragments list, and
 * reports that list's size as the page count. The caller must fill the list before the pager first
 * asks for a page or the count.
 */
package com.bravotor.wallpaper_greenmango.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class MainPageStateAdapter extends FragmentStateAdapter {

    /**
     * Holds Fragment objects. Each one is returned as it stands when its page is requested, and no
     * new instance is built.
     */
    public ArrayList fragments;

    public MainPageStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
