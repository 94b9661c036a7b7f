/*
 * Base class for the app's screens, typed by their view binding. onCreate builds the binding
 * through the subclass's inflateBinding, sets its root as content, calls initView and then
 * initData, and registers the activity with ActivityTracker through a weak reference so it hears
 * when the app returns to the foreground; onDestroy removes that entry. Each resume reapplies the
 * status-bar styling and closes any permission window held by the shared ToastHelper. It also
 * forwards permission results to EasyPermissions and turns a PermissionCode into a request code.
 */
package com.bravotor.lib_base.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.ads.ActivityResumeListener;
import app.ads.ActivityTracker;
import app.ads.NetworkUtils;
import app.ads.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;
import ui.SingleClickListener;

import com.hjq.window.EasyWindow;
import com.bravotor.lib_base.config.PermissionCode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements SingleClickListener, EasyPermissions.PermissionCallbacks, ActivityResumeListener {

    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Set in onCreate and null before it, so subclasses must not read it earlier.
     */
    public VB binding;

    /* 初始化 ViewBinding */
    public abstract ViewBinding inflateBinding(LayoutInflater layoutInflater);

    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast: inflateBinding must return an instance of VB, or the failure shows up
        // later where binding is used as VB.
        binding = (VB) inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        // Views are set up before data is loaded, so initData can write into them.
        initView();
        initData();
        // 登记当前页面，接收回到前台的回调
        ArrayList listeners = ActivityTracker.listeners;
        // Locks the shared list itself, the same lock onDestroy takes while removing.
        synchronized (listeners) {
            // A weak reference keeps the tracker from holding this activity alive.
            listeners.add(new WeakReference(this));
        }
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance reloads its data for the new intent, so initData must tolerate being
        // called more than once.
        initData();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied;
        // this method is final so that routing can't be skipped.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onDestroy() {
        ArrayList listeners = ActivityTracker.listeners;
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference reference = (WeakReference) iterator.next();
                if (reference == null) {
                    continue;
                }
                ActivityResumeListener listener = (ActivityResumeListener) reference.get();
                // Entries whose activity was already collected are skipped, not pruned; only the
                // entry for this instance is removed.
                if (listener == null || !equals(listener)) {
                    continue;
                }
                iterator.remove();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackToForeground(Activity activity) {
        Log.i("BaseActivity", "生命周期：onApplicationForeground");
    }

    @Override
    public void onResume() {
        super.onResume();
        // 初始化沉浸式
        initImmersionBar();

        ToastHelper toastHelper = NetworkUtils.toastHelper;
        EasyWindow<?> permissionWindow = toastHelper.permissionWindow;
        if (permissionWindow != null) {
            // A pending permission window is closed and the shared field cleared, so it is
            // cancelled at most once.
            permissionWindow.cancel();
        }
        toastHelper.permissionWindow = null;
    }

    @Override
    public void onSingleClick(@NonNull View view) {}

    public final boolean hasPermissions(PermissionCode permissionCode) {
        // Returns false at the first permission not granted; an empty list yields true.
        for (String per : permissionCode.getPerms()) {
            if (ContextCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(@NonNull String rationale, PermissionCode permissionCode) {
        // The request code is the enum ordinal plus 15830, e.g. ordinal 2 gives 15832, so
        // reordering the enum constants changes the codes.
        int requestCode = permissionCode.ordinal() + 15830;
        requestPermissions(rationale, requestCode, permissionCode.getPerms());
    }

    public void requestPermissions(@NonNull String rationale, int requestCode, @NonNull @Size(min = 1) String... perms) {
        // A destroyed activity can't show the request, so the request is only logged.
        if (!isDestroyed()) {
            EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
        } else {
            Log.e("BaseActivity", "Activity is Destroyed !");
        }
    }

}
