/*
 * Checks a phone number and a new password pair on the device before sending a reset request
 * through FindPwdModel, then reports the result back to SetPwdActivity. setPwd shows a centered
 * toast for the first check that fails and stops there. Only input that passes every check is
 * sent, tagged with code 3. onComplete calls setPwdSuccess when that request returns status "1".
 * Errors and failures produce no callback.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import android.text.TextUtils;

import com.solbedor.mycounty.activity.SetPwdActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.FindPwdModel;
import com.solbedor.mycounty.presenter.SetPwdPresenter;
import com.solbedor.mycounty.utils.StringUtils;
import com.solbedor.mycounty.utils.ToastUtil;

public class SetPwdPresenterImpl implements SetPwdPresenter, HttpListener {

    private final FindPwdModel findPwdModel;
    private final SetPwdActivity mSetPwdActivity;

    public SetPwdPresenterImpl(SetPwdActivity setPwdActivity) {
        mSetPwdActivity = setPwdActivity;
        findPwdModel = new FindPwdModel(setPwdActivity);
    }

    @Override
    public void setPwd(String etPhone, String etPassword1, String etPassword2, String pwdType) {
        // The checks run in a fixed order, so only one toast appears at a time: empty phone, phone
        // format, empty password, Chinese characters, then mismatch. A null etPhone or etPassword1
        // throws here instead of showing a toast.
        if ((etPhone == "") || (etPhone.length() == 0)) {
            ToastUtil.showCenter(mSetPwdActivity, "手机号不能为空");
        } else if (!StringUtils.checkPhone(etPhone)) {
            ToastUtil.showCenter(mSetPwdActivity, "手机号不符合规范，请重新输入");
        } else if ((etPassword1 == "") || (etPassword1.length() == 0)) {
            ToastUtil.showCenter(mSetPwdActivity, "密码不能为空");
        } else if (StringUtils.isChinese(etPassword1)) {
            ToastUtil.showCenter(mSetPwdActivity, "不能包含中文字符");
        } else if (!etPassword1.equals(etPassword2)) {
            ToastUtil.showCenter(mSetPwdActivity, "两次输入的密码不相同");
        } else {
            findPwdModel.findPwd(etPhone, etPassword1, etPassword2, pwdType, this, 3);
        }
    }

    @Override
    public void onError(Basebean entity, int num) {

    }

    @Override
    public void onComplete(Basebean basebean, int num) {
        switch (num) {
            case 3:
                if (TextUtils.equals("1", basebean.getStatus())) {
                    mSetPwdActivity.setPwdSuccess();
                }
                break;
        }
    }

    @Override
    public void onFail(int num) {

    }
}
