/*
 * Base for fragments that inflates the layout from getLayoutResId and calls subclass hooks in
 * lifecycle order: initArgs on attach, initWidget on view creation, then initData once the view
 * exists. It also runs a runtime-permission flow built on three activity-result launchers, which
 * share the per, requestCode and dialog fields. Each request overwrites those fields and the
 * launcher callbacks read them later, so only the latest request's result is reported. Storage
 * requests that PermissionHelp.checkPermissionEleven flags first go through the all-files-access
 * settings screen, then the ordinary runtime prompt. Success for all permissions is reported
 * through onPermissionsResult.
 */
package com.yl.camera.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.yl.camera.utils.PermissionDialog;
import com.yl.camera.utils.PermissionHelp;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDetach, so it is null before the first view is built
     * and after detach.
     */
    protected Activity activity;

    /**
     * Layout inflated by onCreateView each time the view is created.
     */
    public abstract int getLayoutResId();

    /**
     * Does nothing when mStatusBar is null; b turns on ImmersionBar keyboard handling, and white
     * set to true asks for dark status-bar text.
     */
    public void setStatusBarView(View mStatusBar, boolean b, boolean white) {
        if (mStatusBar != null)
            ImmersionBar.with(this).keyboardEnable(b).statusBarView(mStatusBar).statusBarDarkFont(white).init();
    }
    protected void initData(View root) {
    }

    protected void initData(Bundle savedInstanceState){}

    protected void initWidget(View root) {
    }

    /**
     * Runs the single-argument hooks in order, view first and then bundle, once per view
     * creation.
     */
    protected void initData(View root, Bundle savedInstanceState) {
        initData(root);
        initData(savedInstanceState);
    }

    /**
     * Receives getArguments() from onAttach, which is null when no arguments were set, and runs
     * before onCreate and before any view hook.
     */
    protected void initArgs(Bundle bundle) {
    }

    public BaseFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initArgs(getArguments());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would give the view a parent twice.
        View root = inflater.inflate(getLayoutResId(), container, false);
        activity = getActivity();
        // Runs before onViewCreated triggers initData, so widgets exist before the data hooks use
        // them.
        initWidget(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view , savedInstanceState);
        initData(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not keep a detached activity alive.
        activity = null;
    }
    /**
     * Permissions of the latest request, read by all three launcher callbacks when their results
     * arrive.
     */
    String[] per = new String[]{};
    /**
     * Code of the latest request, passed back to onPermissionsResult; -1 until a request is made.
     */
    int requestCode = -1;

    /**
     * Refusal dialog from the showDialog flow, kept so settingResult can cancel it once
     * permissions are granted on the settings screen.
     */
    private PermissionDialog dialog;
    /**
     * Launchers are registered while the fragment is constructed, as the Activity Result API
     * requires registration before the fragment is started. This one handles return from the
     * app-details settings screen: it rechecks every stored permission and, only if all are held,
     * cancels the refusal dialog and reports success; otherwise nothing changes and the
     * non-cancelable dialog stays up.
     */
    ActivityResultLauncher<Intent> settingResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        boolean ok = true;
                        for (int i = 0; i < per.length; i++) {
                            if (!PermissionHelp.justCheckPermission(getActivity(), per[i])) {
                                ok = false;
                            }
                        }
                        if (ok) {
                            if (dialog != null) {
                                dialog.cancel();
                            }
                            onPermissionsResult(requestCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    /**
     * Handles the system multi-permission prompt. For example, per = {CAMERA, RECORD_AUDIO} with
     * RECORD_AUDIO denied leaves ok false and shows the refusal dialog, while an empty per reports
     * success at once.
     */
    ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranteds -> {
        try {
            boolean ok = true;
            for (int i = 0; i < per.length; i++) {
                // From Android 11 all-files access holds the storage permissions, whatever the
                // runtime request answers for them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager() && per[i].endsWith("_EXTERNAL_STORAGE")) {
                    continue;
                }
                // A permission missing from the map counts as refused.
                if (!Boolean.TRUE.equals(isGranteds.get(per[i]))) {
                    ok = false;
                }
            }
            if (ok) {
                onPermissionsResult(requestCode);
            } else {
                PermissionDialog dialog = new PermissionDialog(getActivity(), "reject_authorization", "权限申请结果", "您拒绝了权限申请，无法使用此功能，您可以点击'前往设置'打开权限");
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    });
    /**
     * When true, a PermissionDialog confirmation comes before the all-files-access settings
     * screen; false by default, so the screen opens directly.
     */
    boolean eleven = false;
    /**
     * After the all-files-access settings screen returns, continues to the runtime prompt for the
     * stored permissions only if access was granted; below Android 11 the result is ignored.
     */
    ActivityResultLauncher<Intent> allFilesAccessLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            permissionLauncher.launch(per);
                        } else {
                            PermissionDialog dialog = new PermissionDialog(getActivity(), "cancel_authorization",
                                    "权限申请结果", "您取消了授权所有文件的管理权限");
                            dialog.show();
                        }
                    }
                }
            });


    /**
     * Defaults to WRITE_EXTERNAL_STORAGE with request code 0.
     */
    protected void requestPermission() {
        String per[] = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermission(per);
    }

    protected void requestPermission(String per) {
        requestPermission(per, 0);
    }

    protected void requestPermission(String permission, int requestCode) {
        String per[] = new String[]{permission};
        requestPermission(per, requestCode);
    }

    protected void requestPermission(String[] per) {
        requestPermission(per, 0);
    }

    /**
     * Stores per and requestCode before the empty check, so even an ignored request replaces the
     * previous request's state.
     */
    protected void requestPermission(String[] per, int requestCode) {
        this.requestCode = requestCode;
        this.per = per;
        if (per == null || per.length <= 0) {
            return;
        }
        // Flagged requests go to all-files-access settings first, and allFilesAccessLauncher then
        // runs the runtime prompt.
        if (PermissionHelp.checkPermissionEleven(per)) {
            if (eleven) {
                new PermissionDialog(getActivity(), new PermissionDialog.Listener() {
                    @Override
                    public void success() {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        allFilesAccessLauncher.launch(intent);
                    }
                }).show();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                allFilesAccessLauncher.launch(intent);
            }
        } else {
            permissionLauncher.launch(per);
        }
    }

    protected void requestPermission(String[] per, int requestCode, boolean showDialog) {
        requestPermission(per, requestCode, showDialog, false);
    }

    /**
     * With showDialog, permissions already held are reported at once. Otherwise an explanatory
     * dialog comes before the system prompt, and a refusal leads to a second dialog that can open
     * app settings or, when isBack is true, finish the host activity. Both dialogs are
     * non-cancelable, so the user must choose a button.
     */
    protected void requestPermission(String[] per, int requestCode, boolean showDialog, boolean isBack) {
        if (showDialog) {
            // Stored for settingResult, which reads them on return from the settings screen.
            this.per = per;
            this.requestCode = requestCode;
            try {
                boolean ok = true;
                for (int i = 0; i < per.length; i++) {
                    if (!PermissionHelp.justCheckPermission(getActivity(), per[i])) {
                        ok = false;
                    }
                }
                if (ok) {
                    onPermissionsResult(requestCode);
                } else {
                    PermissionDialog dialog = new PermissionDialog(getActivity(), "request_per", "权限申请", "当前操作需要您授权相应权限,否则可能无法正常使用此功能", new PermissionDialog.Listener_Result() {
                        @Override
                        public void success(boolean isSuccess) {
                            if (isSuccess) {
                                requestPermission(per, requestCode);
                            } else {
                                // Kept in the field rather than a local so settingResult can close
                                // it after the user grants permissions in settings.
                                BaseFragment.this.dialog = new PermissionDialog(getActivity(), "reject_authorization", "权限申请结果", "您拒绝了权限申请，无法使用此功能，您可以点击'前往设置'打开权限"
                                        , new PermissionDialog.Listener() {
                                            @Override
                                            public void success() {
                                                if (isBack) {
                                                    getActivity().finish();
                                                }
                                            }
                                        }
                                        , new PermissionDialog.Listener_Intent() {
                                    @Override
                                    public void success() {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                        intent.setData(uri);
                                        settingResult.launch(intent);
                                    }
                                });
                                BaseFragment.this.dialog.setCanceledOnTouchOutside(false);
                                BaseFragment.this.dialog.setCancelable(false);
                                BaseFragment.this.dialog.show();
                            }
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without showDialog, skips the pre-check and the explanation and goes straight to the
            // system flow.
            requestPermission(per, requestCode);
        }
    }

    /**
     * Called only when every permission of the request is held; requestCode tells which request
     * succeeded.
     */
    protected void onPermissionsResult(int requestCode) {
    }
}
