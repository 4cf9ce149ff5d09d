/*
 * Adds a loading dialog, a status bar colour setter and permission callbacks on top of the base
 * screen setup. The system permission result is passed to EasyPermissions, which calls back
 * onPermissionsGranted (no action) or onPermissionsDenied (shows a dialog that leads to the app
 * settings screen).
 */
package com.welsalio.eqibao.base;

import dialog.widget.alert.AlertDialog2;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pub.devrel.easypermissions.EasyPermissions;

import com.welsalio.eqibao.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

public abstract class WrapperActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Assigned only after the base onCreate returns, so it is still null while initView runs.
     */
    public AlertDialog2 loadingDialog;//加载中的弹出框


    //设置状体栏颜色
    public void setStatusBarColor(String color) {
        //处理状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//版本不低于6.0
            // Color.parseColor throws on a string it cannot parse, for example anything other than
            // a form like "#3F51B5". Below API 23 the call does nothing.
            getWindow().setStatusBarColor(Color.parseColor(color));
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }


    //权限请求被拒绝
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //重新设置
        new AppSettingsDialog.Builder(this)
                .setTitle("\u63d0\u793a")
                .setRationale("\u9700\u8981\u6388\u4e88\u76f8\u5173\u6743\u9650\uff0c\u8bf7\u5230\u201c\u5e94\u7528\u4fe1\u606f->\u6743\u9650\u201d\u4e2d\u8bbe\u7f6e!")
                .setNegativeButton("\u53d6\u6d88")
                .setPositiveButton("\u53bb\u8bbe\u7f6e")
                .setThemeResId(R.style.Theme_AppCompat_Dialog_Alert)
                .build()
                .show();
    }






    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Runs the full base setup, including initView, before the dialog exists.
        super.onCreate(savedInstanceState);

        //点击对话框之外区域时不可取消
        loadingDialog=new AlertDialog2.AlertDialogBuilder(this, R.style.MDialog)
                .setCancelable(false)
                .setLayoutRes(R.layout.content_loading_dialog)
                .create();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this lets EasyPermissions route the result to the two callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
