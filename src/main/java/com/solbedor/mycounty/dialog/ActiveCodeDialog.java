/*
 * Shows a centred help dialog with fixed, numbered help steps for getting the code, and closes on
 * the confirm button. onCreate builds everything each time the dialog is created; no data comes in
 * from the caller except the Context.
 */
package com.solbedor.mycounty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.utils.AutoUtils;

/**
 * 获取激活码规则说明弹窗
 */

public class ActiveCodeDialog extends Dialog {
    private String msg;
    @NonNull
    private final Context context;

    public ActiveCodeDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gravity on the dialog window centres the whole content view on screen.
        getWindow().setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.item_active_code_dialog, null);
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        // Html.fromHtml turns the markup into styled text, so each paragraph shows as its own
        // numbered line instead of raw tags.
        tv_msg.setText(Html.fromHtml("<div class=\"register-text\"><p><span><p><span>1.</span>请检查短信是否被手机安全软件拦截</p><p><span>2.</span>若手机已停用，建议换一张卡绑定，或联系工商银行客服处理</p><p><span>3.</span>由于运营商网络原因，可能存在延迟，请耐心等待或重新获取</p><p><span>5.</span>获取更多帮助，请拨打400-000-0000</p>"));
        setContentView(view);
        AutoUtils.auto(view);
        Button btSure = view.findViewById(R.id.bt_sure);
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only closes the dialog; nothing is reported back to the caller.
                dismiss();
            }
        });

    }
}
