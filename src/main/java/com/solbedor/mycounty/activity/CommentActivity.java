/*
 * Lets the user rate an order with one of three levels plus required text, then submits it through
 * OrderDetailsModel and closes. The contract id and an image path arrive as intent extras, and the
 * image is shown at the top. Tapping a level updates remarkCode, remarkDesc and three icons
 * together, and tapping release sends them with the typed text. A successful reply posts two
 * refresh events before finishing.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.evnent.OrderDetailsEvent;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.OrderDetailsModel;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends BaseActivity implements HttpListener{
    @BindView(R.id.iv_item_comment)
    ImageView ivItemComment;
    @BindView(R.id.iv_hp_item_comment)
    ImageView ivHpItemComment;
    @BindView(R.id.iv_zp_item_comment)
    ImageView ivZpItemComment;
    @BindView(R.id.iv_cp_item_comment)
    ImageView ivCpItemComment;
    @BindView(R.id.et_item_comment)
    EditText etItemComment;
    /**
     * remarkCode and remarkDesc start at the first level, so a user who never taps a level submits
     * that one; every level tap sets both as a matching pair.
     */
    private String remarkCode="1";
    private String remarkDesc="好评";
    private String remarkComments;
    private String contractId;
    private String imgPath;
    private OrderDetailsModel orderDetailsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        AutoUtils.auto(this);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        // Either extra may be absent, leaving contractId or imgPath null; nothing here checks them
        // before use.
        contractId=intent.getStringExtra("contractId");
        imgPath=intent.getStringExtra("imgPath");
        GlideUtils.getInstance().loadImage(this,imgPath,ivItemComment);
        // The model reports back to this activity through the HttpListener methods below.
        orderDetailsModel=new OrderDetailsModel(this);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initData() {
        super.initData();

    }

    /**
     * Errors and failures do nothing, so the screen stays open with the text intact and the user
     * can tap release again.
     */
    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        // position is ignored because insertComment is the only request this screen sends; the two
        // posted events let EventBus subscribers reload before the screen finishes.
        ToastUtil.showCenter(CommentActivity.this,"评价成功");
        EventBus.getDefault().post(new UpdateEvent(100));
        EventBus.getDefault().post(new OrderDetailsEvent(101));
        finish();
    }

    @Override
    public void onFail(int position) {

    }
    @OnClick({R.id.ll_back_comment, R.id.ll_hp_item_comment, R.id.ll_zp_item_comment, R.id.ll_cp_item_comment, R.id.tv_release_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_comment:
                finish();
                break;
            case R.id.ll_hp_item_comment:
                // Each level branch highlights its own icon and greys the other two, so exactly
                // one icon looks selected at a time.
                remarkCode="1";
                remarkDesc="好评";
                ivHpItemComment.setBackgroundDrawable(getResources().getDrawable(R.drawable.hp));
                ivZpItemComment.setBackgroundDrawable(getResources().getDrawable(R.drawable.zp_hui));
                ivCpItemComment.setBackgroundDrawable(getResources().getDrawable(R.drawable.cp_hui));
                break;
            case R.id.ll_zp_item_comment:
                remarkCode="2";
                remarkDesc="中评";
                ivHpItemComment.setBackgroundDrawable(getResources().getDrawable(R.drawable.hp_hui));
                ivZpItemComment.setBackgroundDrawable(getResources().getDrawable(R.drawable.zp));
                ivCpItemComment.setBackgroundDrawable(getResources().getDrawable(R.drawable.cp_hui));
                break;
            case R.id.ll_cp_item_comment:
                remarkCode="3";
                remarkDesc="差评";
                ivHpItemComment.setBackgroundDrawable(getResources().getDrawable(R.drawable.hp_hui));
                ivZpItemComment.setBackgroundDrawable(getResources().getDrawable(R.drawable.zp_hui));
                ivCpItemComment.setBackgroundDrawable(getResources().getDrawable(R.drawable.cp));
                break;
            case R.id.tv_release_comment:
                remarkComments=etItemComment.getText().toString();
                // TextUtils.isEmpty only rejects a null or zero-length string, so text made only
                // of spaces is still submitted.
                if(!TextUtils.isEmpty(remarkComments))
                {
                    // The second argument is passed as null, and the token comes from the shared
                    // Constants field, which must be set before this tap.
                    orderDetailsModel.insertComment(this,null,contractId,remarkCode,remarkDesc,remarkComments, Constants.token);
                }else
                {
                    ToastUtil.showCenter(this,"请输入评价！");
                }

                break;
        }
    }
}
