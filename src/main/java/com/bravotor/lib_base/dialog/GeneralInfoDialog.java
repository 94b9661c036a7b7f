/*
 * Inflates a fixed layout into a view binding, holds its styling values in public fields, and
 * routes button clicks to optional callbacks. inflateBinding must succeed before initView or
 * setRightClickListener, because both read binding. Clicks arrive in onSingleClick, which matches
 * the view by identity and calls the left or right callback when that callback is non-null.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.databinding.BaseDialogGeneralInfoBinding;

/**
 * Dialog with two buttons. Its colors and backgrounds are read from theme attributes in
 * onThemeSet and applied to the views in initView.
 */
public class GeneralInfoDialog extends BaseDialog<BaseDialogGeneralInfoBinding> {

    /**
     * Fallback for color attributes the style does not define. As an ARGB int, 0 is fully
     * transparent black, so an unset text color makes that text invisible.
     */
    public static final int DEFAULT_STATE = 0;

    @DrawableRes
    public int bgDialogBox;
    @ColorInt
    public int colorTitle;
    @ColorInt
    public int colorContent;
    @ColorInt
    public int colorBtnLeft;
    @DrawableRes
    public int bgBtnLeft;
    @ColorInt
    public int colorBtnRight;
    @DrawableRes
    public int bgBtnRight;

    /**
     * Invoked from onSingleClick. A null field means a click on that button does nothing.
     */
    public GeneralInfoClickCallback leftClickListener;
    public GeneralInfoClickCallback rightClickListener;

    public GeneralInfoDialog(Activity activity) {
        super(activity, R.style.BaseGeneralInfoDialog);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated without a parent. The dialog width comes from getWidth, not from the layout.
        View view = inflater.inflate(R.layout.base_dialog_general_info, null, false);
        // id always holds the last ID looked up, and lookups stop at the first null, so the
        // exception names the first required child missing from the layout.
        int id = R.id.btnLeft;
        TextView btnLeft = ViewBindings.findChildViewById(view, id);
        if (btnLeft != null) {
            id = R.id.btnRight;
            TextView btnRight = ViewBindings.findChildViewById(view, id);
            if (btnRight != null) {
                id = R.id.tvInfoContent;
                TextView tvInfoContent = ViewBindings.findChildViewById(view, id);
                if (tvInfoContent != null) {
                    id = R.id.tvInfoTitle;
                    TextView tvInfoTitle = ViewBindings.findChildViewById(view, id);
                    if (tvInfoTitle != null) {
                        // The root is cast to ConstraintLayout, so the layout's root must be one
                        // or this throws ClassCastException.
                        return new BaseDialogGeneralInfoBinding((ConstraintLayout) view, btnLeft, btnRight, tvInfoContent, tvInfoTitle);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getWidth() {
        // getDimension returns pixels as a float for the current density, and the cast truncates,
        // so a value of 657.25 becomes 657.
        return (int) getContext().getResources().getDimension(R.dimen.base_dp_239);
    }

    @Override
    public final void onThemeSet(int theme) {
        // Attributes are read from the style resource passed in, not from the activity theme.
        // Colors missing from it fall back to DEFAULT_STATE, and drawables missing from it fall
        // back to base_transparent.
        TypedArray typedArray = getContext().obtainStyledAttributes(theme, R.styleable.base_GeneralInfoDialogAttrs);
        bgDialogBox = typedArray.getResourceId(R.styleable.base_GeneralInfoDialogAttrs_base_bgDialogBox, R.drawable.base_transparent);
        colorTitle = typedArray.getColor(R.styleable.base_GeneralInfoDialogAttrs_base_colorTitle, DEFAULT_STATE);
        colorContent = typedArray.getColor(R.styleable.base_GeneralInfoDialogAttrs_base_colorContent, DEFAULT_STATE);
        colorBtnLeft = typedArray.getColor(R.styleable.base_GeneralInfoDialogAttrs_base_colorBtnLeft, DEFAULT_STATE);
        bgBtnLeft = typedArray.getResourceId(R.styleable.base_GeneralInfoDialogAttrs_base_bgBtnLeft, R.drawable.base_transparent);
        colorBtnRight = typedArray.getColor(R.styleable.base_GeneralInfoDialogAttrs_base_colorBtnRight, DEFAULT_STATE);
        bgBtnRight = typedArray.getResourceId(R.styleable.base_GeneralInfoDialogAttrs_base_bgBtnRight, R.drawable.base_transparent);
        // Recycled only after every read, because the TypedArray must not be used once recycled.
        typedArray.recycle();
    }

    @Override
    public final void initView() {
        // Uses the fields filled by onThemeSet. If that has not run yet, colors are 0 and
        // backgrounds are resource ID 0.
        binding.getRoot().setBackgroundResource(bgDialogBox);
        binding.tvInfoTitle.setTextColor(colorTitle);
        binding.tvInfoContent.setTextColor(colorContent);
        binding.btnLeft.setTextColor(colorBtnLeft);
        binding.btnRight.setTextColor(colorBtnRight);
        binding.btnLeft.setBackgroundResource(bgBtnLeft);
        binding.btnRight.setBackgroundResource(bgBtnRight);
    }

    /**
     * Stores the callback and attaches a new click listener to the right button. It dereferences
     * binding, so call it only after the binding exists. Calling it again replaces both the
     * callback and the listener.
     */
    public final void setRightClickListener(GeneralInfoClickCallback rightClickListener) {
        this.rightClickListener = rightClickListener;
        binding.btnRight.setOnClickListener(new GeneralInfoClickListener(this, 1));
    }

    @Override
    public final void onSingleClick(View view) {
        // Views are compared by reference against the bound buttons, and any other view is
        // ignored.
        if (view == binding.btnLeft) {
            if (leftClickListener != null) leftClickListener.onButtonClick(this, view);
        } else if (view == binding.btnRight) {
            if (rightClickListener != null) rightClickListener.onButtonClick(this, view);
        }
    }
}
