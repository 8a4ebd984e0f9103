/*
 * Gives typed access to the title EditText and to the cancel and submit TextViews of
 * dialog_normal_location_title_edit, plus a static inflate factory. The fields are final and a
 * subclass fills them through the protected constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;

public abstract class DialogNormalLocationTitleEditBinding extends ViewDataBinding {
    @NonNull public final EditText etTitle;
    @NonNull public final TextView cancel;
    @NonNull public final TextView submit;

    protected DialogNormalLocationTitleEditBinding(Object bindingComponent, View root_, int localFieldCount,
            EditText etTitle, TextView cancel, TextView submit) {
        super(bindingComponent, root_, localFieldCount);
        this.etTitle = etTitle;
        this.cancel = cancel;
        this.submit = submit;
    }

    @NonNull
    public static DialogNormalLocationTitleEditBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached, so the caller supplies the window or parent view that shows it.
        return ViewDataBinding.<DialogNormalLocationTitleEditBinding>inflateInternal(inflater, R.layout.dialog_normal_location_title_edit, null, false, DataBindingUtil.getDefaultComponent());
    }
}
