/*
 * Handles three ReportActivity buttons: type 0 closes the screen, type 1 checks and submits the
 * report, and any other type picks up to three gallery images once storage permission is held.
 * Submitting reads the contact and content fields, is refused while activity.isSubmitting is set
 * or an image still shows its upload progress bar, joins the uploaded image URLs with commas and
 * posts a PostReportApi whose outcome goes to ReportSubmitCallback.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.http.PostReportApi;
import com.bravotor.wallpaper_greenmango.utils.WidgetUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.NetworkUtils;
import app.ads.ToastHelper;
import picker.MultiCallback;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

public final class ReportClickListener implements View.OnClickListener {

    public final ReportActivity activity;

    public final int type;

    public ReportClickListener(ReportActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = 0;
        String s;
        if (this.type != 0) {
            ReportActivity activity = this.activity;
            if (this.type != 1) {
                PermissionCode code2 = PermissionCode.STORAGE_CODE;
                // Without storage permission, a hint is shown and permission is requested; the
                // picker does not open on this click, so the user must tap again after granting.
                if (!activity.hasPermissions(code2)) {
                    NetworkUtils.toastHelper.showStoragePermissionHint(activity);
                    activity.requestPermissions("选择相册图片,需要您提供存储访问权限", code2);
                } else {
                    // Picked images go into a reportImg folder under the app's external pictures
                    // directory, which is created first if it is absent.
                    s = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/reportImg";
                    File file = new File(s);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    PictureSelector mediaSelector = PictureSelector.create(activity);
                    PictureSelectionModel request = mediaSelector.openGallery(SelectMimeType.ofImage());
                    // The camera tile is hidden and 1 to 3 images may be chosen; the result goes
                    // to a MultiCallback of type 7.
                    request.isDisplayCamera(false);
                    request.setMaxSelectNum(3);
                    request.setMinSelectNum(1);
                    request.setImageEngine(WidgetUtils.workerPool);
                    // The picked images are copied into the reportImg folder.
                    request.setSandboxDir(s);
                    request.forResult(new MultiCallback(activity, 7));
                }
            } else {
                int size;
                String s2;
                i = 0;
                // Text is trimmed first, so input of only spaces counts as empty: a toast is shown
                // and nothing is submitted.
                s = activity.binding.mobileText.getText().toString().trim();
                if (s.isEmpty()) {
                    ToastHelper.showToast("请输入您的手机号/微信号/QQ号");
                } else {
                    String content = activity.binding.reportContent.getText().toString().trim();
                    if (content.isEmpty()) {
                        ToastHelper.showToast("请输入举报内容");
                    } else if (activity.isSubmitting) {
                        ToastHelper.showToast("正在处理，请勿重复点击！");
                    } else {
                        PostReportApi postReportApi = new PostReportApi();
                        postReportApi.setMobile(s);
                        // The image URL stays empty unless at least one uploaded URL is collected
                        // below.
                        postReportApi.setImageUrl("");
                        postReportApi.setReportContent(content);
                        postReportApi.setSourceId(String.valueOf(activity.reportId));
                        postReportApi.setReportType(activity.type);
                        postReportApi.setResourceType(activity.resourceType);
                        List urls = new ArrayList();
                        // Each child of imgView is one picked image: its textValue text holds the
                        // uploaded URL, and a visible progressBar means the upload is still
                        // running, which stops the whole submit with a toast and leaves
                        // isSubmitting false.
                        if (!activity.imageList.isEmpty()) {
                            size = activity.binding.imgView.getChildCount();
                            while (i < size) {
                                if (activity.binding.imgView.getChildAt(i).findViewById(R.id.progressBar).getVisibility() == View.VISIBLE) {
                                    s2 = "图片还未上传完完成！";
                                    ToastHelper.showToast(s2);
                                    return;
                                } else {
                                    urls.add((((TextView) activity.binding.imgView.getChildAt(i).findViewById(R.id.textValue)).getText().toString()));
                                }
                                i += 1;
                            }
                        }
                        // Joins with commas and no trailing comma, e.g. URLs a, b, c give "a,b,c";
                        // a single URL stays as it is.
                        if (!urls.isEmpty()) {
                            StringBuilder stringBuilder = new StringBuilder();
                            Iterator iterator = urls.iterator();
                            if (iterator.hasNext()) {
                                while (true) {
                                    stringBuilder.append((CharSequence) iterator.next());
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    stringBuilder.append(",");
                                }
                            }
                            postReportApi.setImageUrl(stringBuilder.toString());
                        }
                        activity.isSubmitting = true;
                        PostReportApi.postReport(postReportApi, new ReportSubmitCallback(activity));
                    }
                }
            }
        } else {
            this.activity.finish();
        }
    }
}
