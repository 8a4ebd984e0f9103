/*
 * Abstract holder for the location setting screen's views: home, company and place rows, a place
 * list with an add entry, edit icons for home and company, and an ad container. The title bar here
 * is the white variant's binding, not the plain title bar. All fields are final and set once by
 * the constructor from views the subclass has already found.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ActivityLocationSettingBinding extends ViewDataBinding {
    @NonNull public final FrameLayout flAd;
    @NonNull public final ImageView ivCompanyEdit;
    @NonNull public final ImageView ivHomeEdit;
    @NonNull public final IncludeTitleBarWhiteBinding toolbar;
    @NonNull public final LinearLayout layoutPlaceList;
    @NonNull public final ShapeLinearLayout layoutHome;
    @NonNull public final ShapeLinearLayout layoutPlace;
    @NonNull public final ShapeLinearLayout layoutCompany;
    @NonNull public final TextView tvAddPlace;
    @NonNull public final TextView tvCompany;
    @NonNull public final TextView tvHome;

    /**
     * Three parameters use ShapeLinearLayout from com.allen.library, so the matching layout views
     * must be that class or the subclass's casts fail.
     */
    protected ActivityLocationSettingBinding(Object bindingComponent, View root_, int localFieldCount,
            FrameLayout flAd, ImageView ivCompanyEdit, ImageView ivHomeEdit, IncludeTitleBarWhiteBinding toolbar,
            LinearLayout layoutPlaceList, ShapeLinearLayout layoutHome, ShapeLinearLayout layoutPlace,
            ShapeLinearLayout layoutCompany, TextView tvAddPlace, TextView tvCompany, TextView tvHome) {
        super(bindingComponent, root_, localFieldCount);
        this.flAd = flAd;
        this.ivCompanyEdit = ivCompanyEdit;
        this.ivHomeEdit = ivHomeEdit;
        this.toolbar = toolbar;
        this.layoutPlaceList = layoutPlaceList;
        this.layoutHome = layoutHome;
        this.layoutPlace = layoutPlace;
        this.layoutCompany = layoutCompany;
        this.tvAddPlace = tvAddPlace;
        this.tvCompany = tvCompany;
        this.tvHome = tvHome;
    }
}
