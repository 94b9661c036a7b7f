// Stand-in for PictureSelector (com.luck.picture.lib): the gallery screen. A title bar (cancel, title, confirm
// with the pick count) over a four-column grid of the device's media, read by LocalMediaLoader.
package com.luck.picture.lib;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.loader.LocalMediaLoader;

import java.util.List;

public class PictureSelectorFragment extends PictureCommonFragment {
    public static final String TAG = "PictureSelectorFragment";

    private PictureImageGridAdapter adapter;
    private TextView tvComplete;
    private TextView tvEmpty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The gallery lies over the host's content; it takes every touch so nothing below reacts.
        root.setClickable(true);
        if (config == null) {
            return root;
        }

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.rgb(0x39, 0x3A, 0x3E));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));

        TextView tvCancel = titleText(context, "取消");
        tvCancel.setOnClickListener(v -> onKeyBackFragmentFinish());
        titleBar.addView(tvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tvTitle = titleText(context, titleFor(config.chooseMode));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        tvComplete = titleText(context, "完成");
        tvComplete.setOnClickListener(v -> onCompleteClick());
        titleBar.addView(tvComplete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout body = new FrameLayout(context);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new PictureImageGridAdapter(config);
        adapter.setSelectedResult(selectedResult);
        // Here a tap anywhere on a cell only picks or unpicks it, whereas PictureSelector, with
        // preview enabled, opens the full-screen preview when the cell itself is tapped.
        adapter.setOnItemClickListener((selectedView, position, media) -> onSelected(media));
        recyclerView.setAdapter(adapter);
        body.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        tvEmpty = new TextView(context);
        tvEmpty.setText("暂无可选的媒体文件");
        tvEmpty.setTextColor(Color.GRAY);
        tvEmpty.setGravity(Gravity.CENTER);
        body.addView(tvEmpty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (config == null) {
            // Restored after its session ended: nothing to show.
            closeSelector();
            return;
        }
        // The stub reads the whole media list in one call on the main thread, with no album
        // folders or paging, where PictureSelector loads media in the background, page by page,
        // and lets the user switch folders.
        List<LocalMedia> media = LocalMediaLoader.load(requireContext(), config.chooseMode);
        adapter.setDataAndDataSetChanged(media);
        tvEmpty.setVisibility(media.isEmpty() ? View.VISIBLE : View.GONE);
        updateCompleteText();
    }

    /** A tap on a cell's check mark: picks or unpicks it within the session's limits. */
    private void onSelected(LocalMedia media) {
        if (selectedResult.remove(media)) {
            adapter.notifyDataSetChanged();
            updateCompleteText();
            return;
        }
        if (config.selectionMode == SelectModeConfig.SINGLE) {
            selectedResult.clear();
        } else if (selectedResult.size() >= config.maxSelectNum) {
            Toast.makeText(requireContext(), "你最多可以选择" + config.maxSelectNum + "个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        selectedResult.add(media);
        adapter.notifyDataSetChanged();
        updateCompleteText();
    }

    private void onCompleteClick() {
        int min = Math.max(1, config.minSelectNum);
        if (selectedResult.size() < min) {
            Toast.makeText(requireContext(), "请至少选择" + min + "个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        dispatchTransformResult();
    }

    private void updateCompleteText() {
        if (config.selectionMode == SelectModeConfig.SINGLE || selectedResult.isEmpty()) {
            tvComplete.setText("完成");
        } else {
            tvComplete.setText("完成(" + selectedResult.size() + "/" + config.maxSelectNum + ")");
        }
        tvComplete.setAlpha(selectedResult.isEmpty() ? 0.5f : 1f);
    }

    private static String titleFor(int chooseMode) {
        switch (chooseMode) {
            case SelectMimeType.TYPE_IMAGE:
                return "选择图片";
            case SelectMimeType.TYPE_VIDEO:
                return "选择视频";
            case SelectMimeType.TYPE_AUDIO:
                return "选择音频";
            default:
                return "相册";
        }
    }

    private static TextView titleText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setContentDescription(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        int padding = dp(context, 14);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
