/*
 * Declares one no-argument callback, onPermissionResult, which passes no permission data to its
 * implementer.
 */
package com.bravotor.lib_base.dialog;

public interface PermissionResultCallback {

    void onPermissionResult();
}
