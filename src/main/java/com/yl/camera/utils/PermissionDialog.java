/*
 * A permission notice dialog, with four button layouts chosen by a type string. The constructors
 * only store the texts and callbacks. onCreate inflates the layout and, depending on type, sets
 * the button labels and which callback each button fires. Each type expects its matching
 * constructor, because some branches call their callback without a null check.
 */
package com.yl.camera.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yl.camera.R;

/**
 * Permission notices. Types: "request_per" (explain, agree or refuse), "reject_authorization"
 * (refused: settings or close), "cancel_authorization" (plain notice); without a type it explains
 * all-files access.
 */
public class PermissionDialog extends Dialog {
    /**
     * Read once in onCreate to pick the button layout.
     */
    private String type;
    private String title;
    private String content;
    /**
     * Used by "reject_authorization", where it may be null, and by the default branch, where it
     * must be set.
     */
    private Listener listener;
    /**
     * Needed by "request_per", which reports agree or refuse as true or false.
     */
    private Listener_Result listenerResult;
    /**
     * When it is present, "reject_authorization" shows a settings button that fires it.
     */
    private Listener_Intent listenerIntent;

    public PermissionDialog(Context context, String type, String title, String content) {
        super(context, R.style.CustomDialog);
        this.type = type;
        this.title = title;
        this.content = content;
    }

    public PermissionDialog(Context context, Listener listener) {
        // Passes the empty string as type, so onCreate takes the default branch, which calls
        // listener.
        this(context, "", "权限申请", "为了读取和保存您的照片，请在接下来的设置页面中允许本应用访问所有文件");
        this.listener = listener;
    }

    /**
     * The constructor to use for "request_per", since that branch calls listenerResult unguarded.
     */
    public PermissionDialog(Context context, String type, String title, String content, Listener_Result listener) {
        this(context, type, title, content);
        this.listenerResult = listener;
    }

    /**
     * The constructor to use for "reject_authorization" with a settings button. Either callback
     * may be null here.
     */
    public PermissionDialog(Context context, String type, String title, String content, Listener listener, Listener_Intent listenerIntent) {
        this(context, type, title, content);
        this.listener = listener;
        this.listenerIntent = listenerIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.dialog_permission);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        // type must not be null, because switching on a null String throws NullPointerException.
        switch (type) {
            case "request_per":
                tvCancel.setText("拒绝");
                tvConfirm.setText("同意");
                tvCancel.setOnClickListener(v -> {
                    // The dialog closes first and then reports the choice, so the callback runs
                    // with the dialog already gone.
                    dismiss();
                    listenerResult.success(false);
                });
                tvConfirm.setOnClickListener(v -> {
                    dismiss();
                    listenerResult.success(true);
                });
                break;
            case "reject_authorization":
                tvCancel.setText("关闭");
                tvCancel.setOnClickListener(v -> {
                    // Close may have no listener in this branch, so the call is guarded.
                    if (listener != null) {
                        listener.success();
                    }
                    dismiss();
                });
                // Stays open while the settings screen is shown; the caller cancels it on return.
                // Without a settings callback only the close button is offered.
                if (listenerIntent != null) {
                    tvConfirm.setText("前往设置");
                    tvConfirm.setOnClickListener(v -> listenerIntent.success());
                } else {
                    tvConfirm.setVisibility(View.GONE);
                }
                break;
            case "cancel_authorization":
                // A one-button notice. The cancel button is hidden, and OK only closes the dialog.
                tvCancel.setVisibility(View.GONE);
                tvConfirm.setText("确定");
                tvConfirm.setOnClickListener(v -> dismiss());
                break;
            default:
                tvCancel.setText("取消");
                tvConfirm.setText("去开启");
                tvCancel.setOnClickListener(v -> dismiss());
                tvConfirm.setOnClickListener(v -> {
                    dismiss();
                    // The default branch calls listener without a check, so it must come from the
                    // Listener constructor.
                    listener.success();
                });
                break;
        }
    }

    public interface Listener {
        void success();
    }

    public interface Listener_Result {
        void success(boolean suc);
    }

    public interface Listener_Intent {
        void success();
    }
}
