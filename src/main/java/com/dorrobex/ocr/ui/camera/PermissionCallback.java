/*
 * Declares a single hook that asks for runtime permissions and reports the outcome.
 */
package com.dorrobex.ocr.ui.camera;

public interface PermissionCallback {
    /**
     * 用来申请动态权限
     */
    boolean onRequestPermission();
}
