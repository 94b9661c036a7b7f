// Stand-in for PictureSelector (com.luck.picture.lib): the gallery grid of the device's media.
package com.luck.picture.lib.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.adapter.holder.BaseRecyclerMediaHolder;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PictureImageGridAdapter extends RecyclerView.Adapter<BaseRecyclerMediaHolder> {
    /** Told when the user taps a cell's check mark. */
    public interface OnItemClickListener {
        void onSelected(View selectedView, int position, LocalMedia media);

        /** A tap on the camera cell; this gallery shows no camera cell, so there is nothing to open. */
        default void openCameraClick() {
        }
    }

    private final PictureSelectionConfig config;
    private final List<LocalMedia> data = new ArrayList<>();
    private List<LocalMedia> selectedResult = Collections.emptyList();
    private OnItemClickListener listener;

    public PictureImageGridAdapter(PictureSelectionConfig config) {
        this.config = config;
    }

    public void setDataAndDataSetChanged(List<LocalMedia> media) {
        data.clear();
        data.addAll(media);
        notifyDataSetChanged();
    }

    public List<LocalMedia> getData() {
        return data;
    }

    /** The current picks, in pick order; cells show their place in it. */
    public void setSelectedResult(List<LocalMedia> selected) {
        selectedResult = selected;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return listener;
    }

    @NonNull
    @Override
    public BaseRecyclerMediaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BaseRecyclerMediaHolder.generate(parent, config);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerMediaHolder holder, int position) {
        LocalMedia media = data.get(position);
        holder.bindData(media, position, selectedResult.indexOf(media), listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
