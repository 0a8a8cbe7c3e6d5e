/*
 * Shows the user agreement screen. It supplies the agreement layout, sets the title, binds the
 * views, then replaces placeholder words in the agreement text with the app name and company
 * details; the back arrow closes the screen.
 */
package com.yl.camera.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yl.camera.R;
import com.yl.camera.app.BaseActivity;
import com.yl.camera.utils.AppUtil;

/**
 * description 用户协议
 */
public class Activity_Teamwork extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textview)
    TextView textview;

    @Override
    protected int intiLayout() {
        return R.layout.activity_teamwork_layout;
    }

    @Override
    protected void initData() {
        tvTitle.setText("用户协议");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before textview is read, otherwise the field is still null.
        ButterKnife.bind(this);
        //获取textview中的内容 并修改获变 记住要赋值
        String content = textview.getText().toString();
        // replaceAll treats its first argument as a regex and its second as a replacement pattern,
        // so every occurrence is replaced, and a $ or backslash inside a substituted value is
        // interpreted specially.
        content = content.replaceAll("app_name", getResources().getString(R.string.app_name));
        content = content.replaceAll("company_name", AppUtil.getCompanyName(Activity_Teamwork.this));
        content = content.replaceAll("company_tel", AppUtil.getPhone(Activity_Teamwork.this));
        content = content.replaceAll("company_address", AppUtil.getAddress(Activity_Teamwork.this));
        textview.setText(content);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
