/*
 * Validates a password change on the device and sends it through UpdatePwdModel, and also asks
 * whether a payment password is set. Replies come back to UpdatePwdActivity through HttpListener,
 * with code 3 for the update and 4 for the payment-password check. onComplete reports success for
 * either code without looking at status. onError treats status "0" separately: for code 4 it calls
 * getPayPwdFail. For any other status it toasts the message on code 4 and closes the dialog.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import android.text.TextUtils;

import com.solbedor.mycounty.activity.UpdatePwdActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.UpdatePwdModel;
import com.solbedor.mycounty.presenter.UpdatePwdPresenter;
import com.solbedor.mycounty.utils.ToastUtil;

public class UpdatePwdPresenterImpl implements UpdatePwdPresenter, HttpListener {
    private final UpdatePwdModel updatePwdModel;
    private final UpdatePwdActivity activity;

    public UpdatePwdPresenterImpl(UpdatePwdActivity activity) {
        this.activity = activity;
        updatePwdModel = new UpdatePwdModel(activity);
    }

    @Override
    public void updatePwd(String token, String oldPwd, String newPwd, String newPwd2, String pwdType, String flag) {
        // flag "1" requires the old password
        if (TextUtils.equals(flag, "1") && TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showCenter(activity, "旧密码为空,请输入旧密码");
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showCenter(activity, "新密码为空,请输入旧密码");
        } else if (!TextUtils.equals(newPwd, newPwd2)) {
            ToastUtil.showCenter(activity, "两次输入的新密码不相同,请重新输入");
        } else {
            // An empty pwdType throws instead of showing a toast. It is checked only after all the
            // user input has passed.
            if (TextUtils.isEmpty(pwdType)) {
                throw new RuntimeException("设置的密码类型不能为空");
            }
            updatePwdModel.updatePwd(token, oldPwd, newPwd, newPwd2, pwdType, flag, this, 3);
        }
    }

    @Override
    public void isSetPayPwd(String token) {
        updatePwdModel.isSetPayPwd(token, this, 4);
    }

    @Override
    public void onError(Basebean entity, int num) {
        // A status "0" error on the update request (code 3) does nothing, and any dialog stays
        // open.
        if (TextUtils.equals(entity.getStatus(), "0")) {
            if (num == 4) {
                activity.getPayPwdFail();
            }
        } else {
            if (num == 4) {
                ToastUtil.showCenter(activity, entity.getMsg());
            }
            activity.dismissDialog();
        }
    }

    @Override
    public void onComplete(Basebean basebean, int num) {
        switch (num) {
            case 3:
                activity.onUpdateSccess();
                break;
            case 4:
                activity.getPayPwdSuccess();
                break;
        }
    }

    @Override
    public void onFail(int num) {
        activity.dismissDialog();
    }
}
