/*
 * Asks the user at runtime, through RxPermissions, for one or more Android permissions on behalf
 * of an activity. With several names each permission's outcome is handled on its own, and a toast
 * appears only for a denial the user marked as final. With a single name one combined boolean
 * arrives and neither branch acts.
 */
package com.dw.bossreport.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.support.annotation.Size;
import android.support.v7.app.AppCompatActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionsUtil {
    private static final String TAG = "PermissionsUtil";

    public static final int CODE_WRITE_EXTERNAL_STORAGE = 1;
    public static final int CODE_READ_PHONE_STATE = 2;
    public static final int CODE_CAMERA = 3;
    public static final int CODE_MULTI_PERMISSION = 100;

    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;

    /**
     * Holds the three permission strings, so it can be passed whole as the varargs; its length of
     * 3 takes the per-permission branch.
     */
    public static final String[] allPermissions = {PERMISSION_READ_PHONE_STATE, PERMISSION_CAMERA, PERMISSION_WRITE_EXTERNAL_STORAGE};

    /**
     * The Disposable that subscribe returns is discarded, which is why the CheckResult lint is
     * silenced.
     */
    @SuppressLint("CheckResult")
    public static void requestPermissions(final AppCompatActivity activity, @Size(min = 1) final String... permissionNames) {
        // A new RxPermissions bound to the given activity is made on each call.
        final RxPermissions rxPermissions = new RxPermissions(activity);

        // With two names, requestEach emits two Permission results, one per name; with one name,
        // request emits a single Boolean. An empty array would also fall to the else branch.
        if (permissionNames.length > 1) {
            rxPermissions.requestEach(permissionNames)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                // 用户已经同意该权限
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』
                                ToastUtil.showShortToast(activity, "用户拒绝了该权限，并且选中『不再询问』，请在设置中授权");
                            }
                        }
                    });
        } else {
            rxPermissions.request(permissionNames)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) {
                            // Only the denial case needs to differ here, since both branches are
                            // empty.
                            if (granted) {
                                // 权限已通过
                            } else {
                                // 有权限没有通过
                            }
                        }
                    });
        }


    }

}
