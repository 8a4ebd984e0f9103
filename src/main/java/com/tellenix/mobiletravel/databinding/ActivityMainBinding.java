/*
 * Abstract holder for the main screen, exposing a tab bar and a ViewPager2 as final fields set
 * once by the constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout tabBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The tab bar comes before the pager here, while the subclass's table places the pager in slot
     * 1 and the tab bar in slot 2.
     */
    protected ActivityMainBinding(Object bindingComponent, View root_, int localFieldCount, LinearLayout tabBar,
                                  ViewPager2 viewPager) {
        super(bindingComponent, root_, localFieldCount);
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }
}
