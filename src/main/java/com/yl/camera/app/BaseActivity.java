/*
 * Base for activities that fixes the startup order, forwards results to fragments and runs a
 * runtime-permission flow. onCreate applies the title bar setting, sets the layout from
 * intiLayout, binds ButterKnife views, then calls initView and initData. A permission request
 * stores the permissions and code in the fields per and requestCode. The three result launchers
 * read these back when the system or settings screen returns. A path that ends with every
 * permission granted calls onPermissionsResult with that stored code, which subclasses override.
 */
package com.yl.camera.app;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.yl.camera.utils.PermissionDialog;
import com.yl.camera.utils.PermissionHelp;
import com.yl.camera.utils.TitleBarUtils;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity{

	/** 状态栏是否隐藏 */
	private boolean immersionBar = true;

	/** 标题栏是否需要显示 */
	private boolean isShowTitleBar = true;



	/**
	 * 初始化布局
	 * @return
	 */
	protected abstract int intiLayout();

	/**
	 * 初始化控件
	 */
	protected void initView(){}

	/**
	 * 初始化数据
	 */
	protected abstract void initData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		// Both flags are read only here, so setImmersionBar and setShowTitleBar count only if a
		// subclass calls them before super.onCreate; with immersionBar false the title bar is left
		// alone.
		if (immersionBar){
			if (isShowTitleBar)
				TitleBarUtils.hideTitle(false,this);
			else
				TitleBarUtils.hideTitle(true,this);
		}
		// The layout must exist before ButterKnife.bind looks up the annotated views; initView
		// then runs before initData.
		setContentView(intiLayout());
		//此处调用了ButterKnife，快捷申明了findViewById，监听时直接对视图添加注释，不需要写findViewById了，而是添加注解以及监听器即可
		ButterKnife.bind(this);

			initView();

		initData();

	}


	@Override
	protected void onResume() {

		super.onResume();


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every non-null fragment gets each result whatever its requestCode, so fragments must
		// filter by code themselves.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		if (fragments == null) {
			return;
		}

		for (Fragment fragment : fragments) {
			if (fragment != null) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		if (fragments == null) {
			return;
		}

		for (Fragment fragment : fragments) {
			if (fragment != null) {
				fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		}
	}

	private PermissionDialog dialog;
	/**
	 * Permissions and code of the latest request; a new request replaces what a pending callback
	 * will check.
	 */
	String[] per = {};

	int requestCode = -1;


	//region ---------------------------新->权限申请 android11--------------------------------------------
	//11、授权回调
	boolean eleven = false;
	/**
	 * Registered as field initializers, which meets the rule that registerForActivityResult be
	 * called before the activity is started.
	 */
	ActivityResultLauncher<Intent> settingResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
		@Override
		public void onActivityResult(ActivityResult result) {
			try {
				boolean isGranted = true;
				// On return from app settings all grants are rechecked; only if all hold is the
				// refusal dialog closed and onPermissionsResult called, otherwise that dialog
				// stays. An empty per counts as granted.
				for (int i = 0; i < per.length; i++) {
					if (!PermissionHelp.justCheckPermission(BaseActivity.this, per[i])) {
						isGranted = false;
					}
				}

				if (isGranted) {
					if (dialog != null) {
						dialog.cancel();
					}
					onPermissionsResult( requestCode);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	});

	//普通授权回调（非权限、拒绝权限回调）
	//授权回调
	ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {
		try {
			boolean isGranted = true;
			// Example: per {CAMERA, WRITE_EXTERNAL_STORAGE} on Android 11 with all-files access
			// and a map {CAMERA: true, WRITE_EXTERNAL_STORAGE: false} counts as granted.
			for (int i = 0; i < per.length; i++) {
				// From Android 11 all-files access holds the storage permissions, whatever the
				// runtime request answers for them.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager() && per[i].endsWith("_EXTERNAL_STORAGE")) {
					continue;
				}
				Boolean result;
				result = map.get(per[i]);

				// A permission absent from the result map counts as refused.
				if (!Boolean.TRUE.equals(result)) {
					isGranted = false;
				}
			}
			if (isGranted) {
				onPermissionsResult(requestCode);
			} else {
				// A local dialog, not the dialog field, so settingResult cannot cancel it.
				PermissionDialog dialog = new PermissionDialog(BaseActivity.this, "reject_authorization", "权限申请结果", "您拒绝了权限申请，无法使用此功能，您可以点击'前往设置'打开权限");
				dialog.show();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	});


	ActivityResultLauncher<Intent> allFilesAccessLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
		@Override
		public void onActivityResult(ActivityResult result) {
			// Below Android 11 nothing happens; with all-files access the runtime request for the
			// same per follows, so both steps must pass before onPermissionsResult.
			if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.R){
				if (Environment.isExternalStorageManager()) {
					permissionLauncher.launch(per);
				} else {
					new PermissionDialog(BaseActivity.this, "cancel_authorization", "权限申请结果", "您取消了授权所有文件的管理权限").show();

				}
			}
		}
	});





	/**
	 * 权限申请结果
	 *
	 * @param type
	 */
	protected   void onPermissionsResult(int type){

	}

	//endregion

	protected void requestPermission() {
		// Requests write storage with request code 0.
		requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}


	/**
	 * 第一次请求权限
	 *
	 * @param per 权限
	 */
	protected void requestPermission(String per) {
		requestPermission(per, 0);
	}


	/**
	 * 第一次请求权限(11.0 也使用这个 new String[]{MANAGE_EXTERNAL_STORAGE} )
	 *
	 * @param per 权限
	 */
	protected void requestPermission(String per, int requestCode) {

		String[] permissions = {per};
		requestPermission(permissions, requestCode);

	}

	protected void requestPermission(String[] per) {
		requestPermission(per, 0);
	}


	/**
	 * 第一次请求权限：
	 * 1、非11.0以后的系统：申请指定权限
	 * 2、11.0以后的系统：
	 * 1-有管理所有文件权限：申请指定非权限（从Intent中调用申请）
	 * 2-没有管理所有文件权限：都申请，去掉MANAGE_EXTERNAL_STORAGE授权之外，再申请MANAGE_EXTERNAL_STORAGE授权

	 * @param per 权限
	 */
	protected void requestPermission(String[] per, int requestCode) {
		// Stored before anything launches because the callbacks read them; a null or empty array
		// is stored and then no callback ever runs.
		this.requestCode = requestCode;
		this.per = per;
		if (per != null && per.length > 0) {
			// When checkPermissionEleven accepts the array, the all-files screen opens first and
			// the runtime request waits for allFilesAccessLauncher; with eleven false, its
			// starting value, the screen opens without an explaining dialog.
			if (PermissionHelp.checkPermissionEleven(per)) {

				if (eleven) {
					PermissionDialog dialog = new PermissionDialog(this, new PermissionDialog.Listener() {
						@Override
						public void success() {
							Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
							intent.setData(Uri.parse("package:" + BaseActivity.this.getPackageName()));
							allFilesAccessLauncher.launch(intent);
						}
					});
					dialog.show();
				} else {
					Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
					intent.setData(Uri.parse("package:" + BaseActivity.this.getPackageName()));
					allFilesAccessLauncher.launch(intent);
				}

			}else {
				permissionLauncher.launch(per);
			}
		}
	}



	/**
	 * 非第一次请求权限（此方法也可以替代上面的方法）
	 *
	 * @param permissions 权限
	 * @param requestCode 请求码
	 */
	protected void requestPermission(String[] permissions, int requestCode, boolean checkFirst) {
		requestPermission(permissions, requestCode, checkFirst, false);
	}

	protected void requestPermission(String[] per, int requestCode, boolean checkFirst, boolean back) {
		// checkFirst false skips the check and dialogs, acting as the two-argument overload.
		if (!checkFirst) {
			requestPermission(per, requestCode);
		} else {
			// Stored for settingResult, which reads them on return from the settings screen.
			this.per = per;
			this.requestCode = requestCode;
			// Already granted permissions go straight to onPermissionsResult; a null array throws
			// inside the try and only prints the trace.
			boolean isGranted = true;
			try {
				for (int i = 0; i < per.length; i++) {
					if (!PermissionHelp.justCheckPermission(this, per[i])) {
						isGranted = false;
					}
				}
				if (isGranted) {
					onPermissionsResult(requestCode);
				} else {

					PermissionDialog dialog = new PermissionDialog(this, "request_per", "权限申请", "当前操作需要您授权相应权限,否则可能无法正常使用此功能", new PermissionDialog.Listener_Result() {
						@Override
						public void success(boolean suc) {

							// Accepting runs the normal request; refusing builds a second dialog,
							// stored in the dialog field so settingResult can cancel it when
							// grants come back.
							if (suc) {
								requestPermission(per, requestCode);
							} else {
								//拒绝了权限申请，去掉“触摸取消，返回键取消”,强制用户进行操作，来获取权限
								BaseActivity.this.dialog = new PermissionDialog(BaseActivity.this, "reject_authorization", "权限申请结果", "您拒绝了权限申请，无法使用此功能，您可以点击'前往设置'打开权限", new PermissionDialog.Listener() {
									@Override
									public void success() {
										// back decides whether this button also finishes the
										// activity.
										if (back) {
											finish();
										}
									}
								}, new PermissionDialog.Listener_Intent() {
									@Override
									public void success() {
										Intent intent = new Intent();
										intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
										intent.setData(Uri.fromParts("package", getPackageName(), null));
										// Opens this app's details settings; settingResult
										// rechecks the stored per on return.
										settingResult.launch(intent);
									}
								});
								BaseActivity.this.dialog.setCanceledOnTouchOutside(false);
								BaseActivity.this.dialog.setCancelable(false);
								BaseActivity.this.dialog.show();
							}
						}
					});
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.show();
				}
			}catch (Exception e){
				e.printStackTrace();

			}

		}
	}


	public void setImmersionBar(boolean suc) {

		immersionBar = suc;
	}

	public void setShowTitleBar(boolean suc) {

		// Read only in onCreate while immersionBar is true; false there means hideTitle(true,
		// this).
		isShowTitleBar=suc;
	}



	
}
