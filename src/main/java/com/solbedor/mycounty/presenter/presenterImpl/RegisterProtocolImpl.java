/*
 * Loads the registration agreement text for a TextActivity. getProtocol asks RegisterProtocolModel
 * for the "agreement" content, tagged with request code 3. onComplete is called back through
 * HttpListener with that same code and hands the first entry's value to the activity. Errors and
 * failures are ignored, so the activity gets no callback in those cases.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import android.text.TextUtils;

import com.solbedor.mycounty.activity.TextActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.RegisterProtocolBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.RegisterProtocolModel;
import com.solbedor.mycounty.presenter.RegisterProtocol;

public class RegisterProtocolImpl implements RegisterProtocol, HttpListener {

    private final RegisterProtocolModel registerProtocolModel;
    private final TextActivity mTextActivity;

    public RegisterProtocolImpl(TextActivity textActivity) {
        mTextActivity = textActivity;
        registerProtocolModel = new RegisterProtocolModel(textActivity);
    }

    @Override
    public void getProtocol() {
        // The 3 comes back as num in onComplete, which acts only on that code.
        registerProtocolModel.getProtocol("agreement", this, 3);
    }

    @Override
    public void onError(Basebean entity, int num) {
    }

    @Override
    public void onComplete(Basebean basebean, int num) {
        switch (num) {
            case 3:
                if (TextUtils.equals(basebean.getStatus(), "1")) {
                    RegisterProtocolBean registerProtocolBean = (RegisterProtocolBean) basebean.getData();
                    // Only the first entry of the content list is passed on, so the list must hold
                    // at least one entry.
                    mTextActivity.onGetProtocolSuccess(registerProtocolBean.getConList().get(0).getValue());
                }
                break;
        }
    }

    @Override
    public void onFail(int num) {
    }
}
