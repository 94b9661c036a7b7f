package com.bravotor.lib_base.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import ui.SingleClickListener;
import app.ads.NetworkUtils;
import app.ads.ToastHelper;

import com.hjq.window.EasyWindow;
import com.bravotor.lib_base.config.PermissionCode;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * VB is the binding type and A the host activity type that onAttach casts the context to.
 */
public abstract class BaseFragment<VB extends ViewBinding, A extends BaseActivity<? extends ViewBinding>> extends Fragment implements SingleClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * 绑定
     */
    public VB binding;
    /**
     * 当前 Activity
     */
    public A activity;
    /**
     * 是否已执行过首次 onResume
     */
    public boolean hasResumed;

    /**
     * 创建绑定器（子类实现）
     */
    public abstract ViewBinding createBinding(LayoutInflater inflater);

    /**
     * 初始化数据
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public final View getView() {
        // Returns null before onCreateView has built the binding.
        return (binding != null ? binding.getRoot() : null);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Unchecked cast; after erasure it checks only for BaseActivity, so a host of any other
        // type throws ClassCastException here.
        activity = (A) context;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast to VB is unchecked, so a wrong binding type from createBinding shows up only
        // where the field is used as VB.
        binding = (VB) createBinding(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Cleared so the first-resume flag starts over for a new creation.
        hasResumed = false;
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reports back through onPermissionsGranted and onPermissionsDenied on
        // this fragment, and both are final and empty.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The onVisible hook runs on every resume, before the floating window is closed.
        onVisible();
        // 关闭已显示的悬浮窗
        ToastHelper toastHelper = NetworkUtils.toastHelper;
        EasyWindow permissionWindow = toastHelper.permissionWindow;
        if (permissionWindow != null) {
            permissionWindow.cancel();
        }
        // The shared reference is cleared even when no window was set, so a later resume finds
        // nothing to cancel.
        toastHelper.permissionWindow = null;
        // The first resume only sets the flag; later resumes look at the host's lifecycle state,
        // and neither branch does anything.
        if (!hasResumed) {
            hasResumed = true;
        } else {
            if (activity != null) {
                if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    // 可以知晓回到前台，没有destroyed
                } else if (activity.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    // 关闭app
                }
            }
        }
    }

    public void onVisible() {

    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public final void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onSingleClick(View view) {

    }

    public void requestPermissions(@NonNull String userMessage, @NonNull PermissionCode permCode) {
        // 请求码以 15830 为基数，加上权限枚举序号
        requestPermissions(userMessage, permCode.ordinal() + 15830, permCode.getPerms());
    }

    public void requestPermissions(@NonNull String userMessage, int requestCode, @NonNull @Size(min = 1) String... perms) {
        // Requests are made only while the fragment is not hidden; otherwise an error is logged
        // and no request is made.
        if (!isHidden()) {
            EasyPermissions.requestPermissions(this, userMessage, requestCode, perms);
        } else {
            Log.e("BaseFragment", "Activity is Destroyed !");
        }
    }

}
