package app.web;

import android.view.View;

import com.bravotor.lib_base.WebActivity;

public final class WebLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        final int requestCode = WebActivity.REQUEST_CODE;
        return true;
    }
}
