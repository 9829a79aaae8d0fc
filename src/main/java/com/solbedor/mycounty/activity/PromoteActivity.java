/*
 * Shows the signed-in account, run through Utils.SetencryptPhone, and the promoter QR code image
 * fetched through PromoteModel. initView sets the name text and starts the request, with this
 * activity as the HttpListener2 callback. onComplete2 casts the payload to PromoterCodeBean and,
 * when its platform list is non-empty, loads imagePath + "/" + the first entry's qrCodeUrl into
 * the image view. onError2 does nothing, so a failed request leaves the image empty.
 */
package com.solbedor.mycounty.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean2;
import com.solbedor.mycounty.bean.PromoterCodeBean;
import com.solbedor.mycounty.http.listener.HttpListener2;
import com.solbedor.mycounty.model.PromoteModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.utils.Utils;

public class PromoteActivity extends BaseActivity implements HttpListener2{
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.name)
    TextView name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_promote);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        super.initView();
        // Shows Constants.userAccount as returned by Utils.SetencryptPhone.
        name.setText(Utils.SetencryptPhone(Constants.userAccount));
        PromoteModel promoteModel = new PromoteModel(this);
        promoteModel.getPromoterCode(this,Constants.userAccount);
    }
    @Override
    public void onError2(Basebean2 memberbean, int position) {

    }

    @Override
    public void onComplete2(Basebean2 memberbean, int position) {
        PromoterCodeBean bean = (PromoterCodeBean) memberbean.getData();
        // Only the first platform entry's QR code is used. An empty list leaves the image unset.
        if(bean.getMallPromotersPlatform().size()!= 0){
            GlideUtils.getInstance().loadImage(PromoteActivity.this,bean.getImagePath()+"/"+bean.getMallPromotersPlatform().get(0).getQrCodeUrl(), pic);
        }
    }
}
