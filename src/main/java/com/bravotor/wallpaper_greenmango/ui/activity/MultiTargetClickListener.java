/*
 * One click handler reused for many unrelated views: the type fixed at construction decides how
 * target is cast and what a click does, from relaunching MainActivity or closing a picture
 * selector to tab switching in several tab-layout kinds. The tab cases share one pattern: find the
 * clicked position, and if it differs from the current tab, select it and call onTabSelect,
 * otherwise call onTabReselect. The cast happens only inside onClick, so a wrong pairing of type
 * and target throws ClassCastException at click time, not at construction.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.m.x.d;
import com.alipay.sdk.m.x.e;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.adapter.holder.BaseRecyclerMediaHolder;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.bravotor.lib_base.component.CursorSlidingTabLayout;
import com.bravotor.lib_base.component.GradientCommonTabLayout;
import com.bravotor.wallpaper_greenmango.ui.fragment.MyWidgetListFragment;

import android.app.Dialog;
import com.flyco.tablayout.listener.OnTabSelectListener;
import task.DelayedTask;

// Click listener shared by several views; type selects the action and the kind of target.
public final class MultiTargetClickListener implements View.OnClickListener {

    /**
     * Values 0 to 10 have their own cases; every other value is handled as a
     * GradientCommonTabLayout click.
     */
    public final int type;

    /**
     * Must be the object kind that the case for type expects.
     */
    public final Object target;

    public MultiTargetClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type)  {
            case 0:
                // Relaunches MainActivity from MyWallpaperActivity with the same flags and srcPage
                // extra as case 1, so MainActivity receives both launches the same way.
                MyWallpaperActivity activity1 = (MyWallpaperActivity) this.target;
                Intent intent = new Intent(activity1, MainActivity.class);
                intent.setFlags(268468224);
                intent.putExtra("srcPage", "MyWidgetListFragment");
                activity1.startActivity(intent);
                break;
            case 1:
                MyWidgetListFragment activity = (MyWidgetListFragment) this.target;
                // The fragment's context builds the intent, but the fragment itself starts it.
                Intent intent1 = new Intent(activity.getContext(), MainActivity.class);
                intent1.setFlags(268468224);
                intent1.putExtra("srcPage", "MyWidgetListFragment");
                activity.startActivity(intent1);
                break;
            case 2:
                PictureCommonFragment selectorFragment = (PictureSelectorFragment) this.target;
                // Runs the picture selector's back-key finish path, as a back press would.
                selectorFragment.onKeyBackFragmentFinish();
                break;
            case 3:
                // The tab index is read from the view's tag, so each tab view must carry an
                // Integer tag; a missing tag throws NullPointerException on unboxing.
                int position = ((Integer)v.getTag()).intValue();
                CommonTabLayout tab = (CommonTabLayout) this.target;
                // Compared before setCurrentTab changes it: with current tab 1, tapping tag 2
                // gives setCurrentTab(2) then onTabSelect(2), and tapping 2 again gives
                // onTabReselect(2).
                if (tab.mCurrentTab != position) {
                    tab.setCurrentTab(position);
                    if (tab.mListener != null) {
                        tab.mListener.onTabSelect(position);
                    }
                } else if (tab.mListener != null) {
                    tab.mListener.onTabReselect(position);
                }
                break;
            case 4:
                // Same tag-based flow as case 3, for SegmentTabLayout.
                int position1 = ((Integer)v.getTag()).intValue();
                SegmentTabLayout tab1 = (SegmentTabLayout) this.target;
                if (tab1.mCurrentTab != position1) {
                    tab1.setCurrentTab(position1);
                    if (tab1.mListener != null) {
                        tab1.mListener.onTabSelect(position1);
                    }
                } else if (tab1.mListener != null) {
                    tab1.mListener.onTabReselect(position1);
                }
                break;
            case 5:
                SlidingTabLayout tab2 = (SlidingTabLayout) this.target;
                // The position is the view's index in the tabs container rather than a tag; a view
                // outside the container gives -1 and the click is ignored.
                int position2 = tab2.mTabsContainer.indexOfChild(v);
                if (position2 != -1) {
                    // The current tab comes from the ViewPager, so selecting a new tab means
                    // moving the pager.
                    if (tab2.mViewPager.getCurrentItem() != position2) {
                        // mSnapOnTabClick selects a jump without smooth scrolling.
                        if (tab2.mSnapOnTabClick) {
                            tab2.mViewPager.setCurrentItem(position2, false);
                        } else {
                            tab2.mViewPager.setCurrentItem(position2);
                        }
                        if (tab2.mListener != null) {
                            tab2.mListener.onTabSelect(position2);
                        }
                    } else if (tab2.mListener != null) {
                        tab2.mListener.onTabReselect(position2);
                    }
                }
                break;
            case 6:
                // With no item listener registered, the click is dropped.
                PictureImageGridAdapter.OnItemClickListener listener = ((PictureImageGridAdapter)this.target).getOnItemClickListener();
                if (listener != null) {
                    // The camera cell: the gallery's listener opens the camera (and drops taps that
                    // come too quickly).
                    listener.openCameraClick();
                }
                break;
            // Forwards the click to the holder's check view, so a tap on the item runs the check
            // view's own click handling.
            case 7:
                ((BaseRecyclerMediaHolder)this.target).getCheckView().performClick();
                break;
            case 8:
                ((Dialog)this.target).dismiss();
                break;
            case 9:
                e webWindow = (e)this.target;
                d callback = webWindow.i;
                // Nothing happens while the target's field i is null.
                if (callback != null) {
                    // A disabled view gets no further clicks until it is enabled again; a
                    // DelayedTask for the view is posted on e.k to run 256 ms later.
                    v.setEnabled(false);
                    e.k.postDelayed(new DelayedTask(v, 12), 256L);
                    e currentWindow = (e)this.target;
                    // The clicked view is matched by identity against the target's fields a and
                    // c_3; any other view is only disabled and handed to the delayed task.
                    if (v == currentWindow.a) {
                        d client = (d) callback;
                        // The call on the callback and, in the other branch, the reload both run
                        // while holding the callback's monitor.
                        synchronized (client) {
                            client.i();
                        }
                    } else if (v == currentWindow.c_3) {
                        synchronized ((d) callback) {
                            currentWindow.getWebView().reload();
                            // INVISIBLE, so the refresh button keeps its layout space.
                            currentWindow.getRefreshButton().setVisibility(View.INVISIBLE);
                        }
                    }
                }
                break;
            case 10:
                CursorSlidingTabLayout cursorTab = (CursorSlidingTabLayout) this.target;
                // As in case 5, the index comes from the tabs container, and -1 ends the click.
                int position3 = cursorTab.tabsContainer.indexOfChild(v);
                if (position3 != -1) {
                    // Without a ViewPager, currentTab is compared: a new position is selected
                    // through selectTab(position, true) and the same position gets onTabReselect,
                    // both only when tabSelectListener is set.
                    if (cursorTab.viewPager == null) {
                        boolean sameTab1 = true;
                        if (position3 != cursorTab.currentTab) {
                            sameTab1 = false;
                        }
                        if (cursorTab.tabSelectListener != null) {
                            if (sameTab1) {
                                ((OnTabSelectListener) cursorTab.tabSelectListener).onTabReselect(position3);
                            } else {
                                cursorTab.selectTab(position3, true);
                            }
                        }
                    } else if (cursorTab.viewPager.getCurrentItem() != position3) {
                        if (cursorTab.snapOnTabClick) {
                            cursorTab.viewPager.setCurrentItem(position3, false);
                        } else {
                            cursorTab.viewPager.setCurrentItem(position3);
                        }
                        if (cursorTab.tabSelectListener != null) {
                            ((OnTabSelectListener) cursorTab.tabSelectListener).onTabSelect(position3);
                        }
                    } else if (cursorTab.tabSelectListener != null) {
                        ((OnTabSelectListener) cursorTab.tabSelectListener).onTabReselect(position3);
                    }
                }
                break;
            default:
                // Every other type value lands here and expects a GradientCommonTabLayout with
                // Integer-tagged tab views, in the same flow as case 3.
                int position4 = ((Integer)v.getTag()).intValue();
                GradientCommonTabLayout gradientTab = (GradientCommonTabLayout) this.target;
                if (gradientTab.currentTab != position4) {
                    gradientTab.setCurrentTab(position4);
                    if (gradientTab.tabSelectListener != null) {
                        ((OnTabSelectListener) gradientTab.tabSelectListener).onTabSelect(position4);
                    }
                } else if (gradientTab.tabSelectListener != null) {
                    ((OnTabSelectListener) gradientTab.tabSelectListener).onTabReselect(position4);
                }
        }
    }
}
