/*
 * Infringement report screen. It shows the reported image from the intent's url with rounded
 * corners. initView copies the intent extras into fields and attaches ReportClickListener
 * instances to the back button, the submit button and the image area, using cases 0, 1 and 2. Each
 * listener receives this activity, so the fields set here are available to them.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bravotor.lib_base.base.BaseMainActivity;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.databinding.ActivityReportBinding;

import java.util.ArrayList;
import java.util.List;

import app.ad.AdWrapper;

public class ReportActivity extends BaseMainActivity<ActivityReportBinding> {
    /**
     * Fallback for the "type" extra when the intent does not carry it.
     */
    public static final int DEFAULT_INT = 0;

    /**
     * Stays -1 when the intent has no "id" extra, because that is also the default passed to
     * getLongExtra.
     */
    public Long reportId = -1L;
    public String url;
    public Integer type;
    public boolean isSubmitting = false;
    public List imageList = new ArrayList<>();

    public Integer resourceType;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflated with no parent; id always names the view being checked, so the exception
        // reports the first one missing.
        View view = layoutInflater.inflate(R.layout.activity_report, null, false);
        int id = R.id.imgPlaceholder;
        LinearLayout imgPlaceholder = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (imgPlaceholder != null) {
            id = R.id.imgView;
            LinearLayout imgView = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (imgView != null) {
                id = R.id.mobileText;
                EditText mobileText = (EditText) ViewBindings.findChildViewById(view, id);
                if (mobileText != null) {
                    id = R.id.reportContent;
                    EditText reportContent = (EditText) ViewBindings.findChildViewById(view, id);
                    if (reportContent != null) {
                        id = R.id.reportImg;
                        ImageView reportImg = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (reportImg != null) {
                            id = R.id.submitBtn;
                            FrameLayout submitBtn = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (submitBtn != null) {
                                id = R.id.topBar;
                                View topBarView = ViewBindings.findChildViewById(view, id);
                                if (topBarView != null) {
                                    BaseIncludeNavigationBinding topBar = BaseIncludeNavigationBinding.bind(topBarView);
                                    id = R.id.topBarLayout;
                                    // topBarLayout must be present, but it is not passed into the
                                    // binding.
                                    if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
                                        return new ActivityReportBinding((FrameLayout) view, imgPlaceholder, imgView,
                                                mobileText, reportContent, reportImg, submitBtn, topBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        super.initView();

        binding.topBar.navTitleContent.setText("侵权举报");
        binding.topBar.navLeftButton.setImageResource(R.drawable.btn_back_black);
        // Converts 12 dp to pixels and rounds to the nearest whole pixel. Example: density 2.75
        // gives 33 + 0.5 = 33.5, which truncates to 33.
        int paddingPx = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
        binding.topBar.navLeftButton.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        binding.topBar.navLeftButton.setOnClickListener(new ReportClickListener(this, 0));

        // Defaults when an extra is absent: id -1, type 0, resourceType 1; url is null.
        reportId = getIntent().getLongExtra("id", -1);
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", DEFAULT_INT);
        resourceType = getIntent().getIntExtra("resourceType", 1);


        Glide.with(binding.reportImg).load(url).into(binding.reportImg);
        // The 16 dp radius is converted the same way, e.g. density 3.0 gives 48.5, which truncates
        // to 48 px.
        int radiusPx = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
        AdWrapper.applyRoundedCorners(radiusPx, binding.reportImg);
        binding.submitBtn.setOnClickListener(new ReportClickListener(this, 1));
        binding.imgView.setOnClickListener(new ReportClickListener(this, 2));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSingleClick(View v) {

    }

}
