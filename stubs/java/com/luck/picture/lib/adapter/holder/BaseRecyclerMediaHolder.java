// Stand-in for PictureSelector (com.luck.picture.lib): one gallery grid cell, a square thumbnail with a check
// mark (empty, or the pick order when picked). A tap on the cell counts as a tap on the check mark.
package com.luck.picture.lib.adapter.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Locale;

public class BaseRecyclerMediaHolder extends RecyclerView.ViewHolder {
    protected final PictureSelectionConfig config;
    protected final ImageView ivPicture;
    protected final TextView tvCheck;
    protected final TextView tvDuration;

    protected BaseRecyclerMediaHolder(FrameLayout cell, ImageView picture, TextView check, TextView duration,
                                      PictureSelectionConfig config) {
        super(cell);
        this.config = config;
        this.ivPicture = picture;
        this.tvCheck = check;
        this.tvDuration = duration;
        cell.setOnClickListener(v -> tvCheck.performClick());
    }

    /** Builds a cell for the grid. */
    public static BaseRecyclerMediaHolder generate(ViewGroup parent, PictureSelectionConfig config) {
        Context context = parent.getContext();
        FrameLayout cell = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        int margin = dp(context, 1);
        RecyclerView.LayoutParams cellParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cellParams.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(cellParams);
        cell.setBackgroundColor(Color.LTGRAY);

        ImageView picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(picture, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView check = new TextView(context);
        check.setGravity(Gravity.CENTER);
        check.setTextColor(Color.WHITE);
        check.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int size = dp(context, 24);
        FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        checkParams.setMargins(0, dp(context, 4), dp(context, 4), 0);
        cell.addView(check, checkParams);

        TextView duration = new TextView(context);
        duration.setTextColor(Color.WHITE);
        duration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        duration.setShadowLayer(2, 0, 0, Color.BLACK);
        FrameLayout.LayoutParams durationParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        durationParams.setMargins(dp(context, 4), 0, 0, dp(context, 2));
        cell.addView(duration, durationParams);

        return new BaseRecyclerMediaHolder(cell, picture, check, duration, config);
    }

    /**
     * Shows the medium. selectIndex is its place in the current picks (-1 when not picked); a tap on the check
     * mark goes to the listener.
     */
    public void bindData(LocalMedia media, int position, int selectIndex,
                         PictureImageGridAdapter.OnItemClickListener listener) {
        Context context = itemView.getContext();
        if (config.imageEngine != null) {
            // Without an image engine this stub decodes image files itself on the main thread,
            // where PictureSelector leaves loading the grid picture to the engine.
            config.imageEngine.loadGridImage(context, media.getPath(), ivPicture);
        } else if (PictureMimeType.isHasImage(media.getMimeType()) && media.getRealPath() != null) {
            ivPicture.setImageBitmap(decodeThumbnail(media.getRealPath(), dp(context, 120)));
        } else {
            ivPicture.setImageDrawable(null);
        }
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        mark.setStroke(dp(context, 1), Color.WHITE);
        if (selectIndex >= 0) {
            mark.setColor(Color.rgb(0xFA, 0x63, 0x2D));
            tvCheck.setText(String.valueOf(selectIndex + 1));
        } else {
            mark.setColor(Color.argb(0x44, 0, 0, 0));
            tvCheck.setText("");
        }
        tvCheck.setBackground(mark);
        tvCheck.setSelected(selectIndex >= 0);
        itemView.setContentDescription(media.getFileName());
        if (PictureMimeType.isHasVideo(media.getMimeType()) || PictureMimeType.isHasAudio(media.getMimeType())) {
            long seconds = media.getDuration() / 1000;
            tvDuration.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
            tvDuration.setVisibility(View.VISIBLE);
        } else {
            tvDuration.setVisibility(View.GONE);
        }
        tvCheck.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelected(tvCheck, position, media);
            }
        });
    }

    /** The check mark; a tap on it picks or unpicks the medium. */
    public TextView getCheckView() {
        return tvCheck;
    }

    /** Decodes a file scaled down by powers of two to about the given size; null when it can't be read. */
    private static Bitmap decodeThumbnail(String file, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file, options);
    }

    static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
