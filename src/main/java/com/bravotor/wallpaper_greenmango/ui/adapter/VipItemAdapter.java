/*
 * Renders membership plans in a horizontal list. The item at adapter position 0 gets a wider box,
 * larger text and its own fixed content line, and every other item gets the narrow style.
 * selectedPosition decides which item gets the selected background. Prices are formatted to at
 * most two decimals and shown after a yuan sign. Because styling depends on position, callers must
 * rebind items after moving them or after changing the selection.
 */
package com.bravotor.wallpaper_greenmango.ui.adapter;

import android.graphics.Color;
import android.support.v4.media.a_2;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.lib_base.component.GradientTextView;
import com.bravotor.lib_base.data.net.api.GetVipItemsApi;
import com.bravotor.wallpaper_greenmango.R;

import java.text.DecimalFormat;

public class VipItemAdapter extends BaseQuickAdapter<GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no plan is highlighted until the caller sets one and
     * refreshes the list.
     */
    public int selectedPosition = -1;

    public VipItemAdapter() {
        super(R.layout.adapter_vip_item, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO memberListDTO) {
        GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO memberListDTO2 = memberListDTO;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) baseViewHolder.findView(R.id.adapterRootBox);
        TextView textView = (TextView) baseViewHolder.findView(R.id.tvVipItemTitle);
        GradientTextView gradientTextView = (GradientTextView) baseViewHolder.findView(R.id.tvPrice);
        TextView textView2 = (TextView) baseViewHolder.findView(R.id.tvContent);
        // The styling branch depends on position, not on the plan data, so reordering plans moves
        // the large style to whatever plan comes first.
        if (baseViewHolder.getAbsoluteAdapterPosition() == 0) {
            textView2.setText("永久享受所有特权功能");
            ViewGroup.LayoutParams layoutParams = linearLayoutCompat.getLayoutParams();
            layoutParams.width = (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_160);
            linearLayoutCompat.setLayoutParams(layoutParams);
            // Unit 0 is pixels, so the pixel value from getDimension is applied without being
            // scaled again.
            textView.setTextSize(0, getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_14));
            gradientTextView.setTextSize(0, getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_26));
            textView2.setTextSize(0, getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_12));
            // Both branches use the same gradient colors; only the sizes and width differ.
            gradientTextView.setGradientColors(Color.parseColor("#9BE15D"), Color.parseColor("#00E3AE"), 0);
        } else {
            textView2.setText("每年续费享受优惠");
            ViewGroup.LayoutParams layoutParams2 = linearLayoutCompat.getLayoutParams();
            layoutParams2.width = (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_111);
            linearLayoutCompat.setLayoutParams(layoutParams2);
            textView.setTextSize(0, getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_12));
            gradientTextView.setTextSize(0, getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_20));
            textView2.setTextSize(0, getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_10));
            gradientTextView.setGradientColors(Color.parseColor("#9BE15D"), Color.parseColor("#00E3AE"), 0);
        }
        // Every bind sets one of the two backgrounds, so a recycled holder never keeps the
        // selected look.
        if (this.selectedPosition == baseViewHolder.getAbsoluteAdapterPosition()) {
            baseViewHolder.setBackgroundResource(R.id.adapterRootBox, R.drawable.bg_adapter_vip_select);
        } else {
            baseViewHolder.setBackgroundResource(R.id.adapterRootBox, R.drawable.bg_adapter_vip_unselect);
        }
        // The pattern keeps at most two decimals and drops trailing zeros. For example, 12.50
        // becomes "12.5" and 30.0 becomes "30".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // A null or empty corner mark hides the badge; otherwise its text is shown.
        if (TextUtils.isEmpty(memberListDTO2.getCornerMark())) {
            baseViewHolder.setVisible(R.id.tvCornerMark, false);
        } else {
            baseViewHolder.setVisible(R.id.tvCornerMark, true);
            baseViewHolder.setText(R.id.tvCornerMark, memberListDTO2.getCornerMark());
        }
        baseViewHolder.setText(R.id.tvVipItemTitle, memberListDTO2.getMembershipName());
        String format = decimalFormat.format(memberListDTO2.getPrice());
        String format2 = decimalFormat.format(memberListDTO2.getOriginPrice());
        // The check only runs when both strings contain ".0". For example, 9.05 and 19.08 give
        // "9.05" and "19.08", so the price string is passed to a_2.f. Whole prices such as "30"
        // never match.
        if (format.contains(".0") && format2.contains(".0")) {
            format = a_2.f(3, 0, format);
        }
        baseViewHolder.setText(R.id.tvPrice, "￥" + format);
    }
}
