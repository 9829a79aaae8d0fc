/*
 * Shows the remarks for one trade, with four buttons that filter them. The trade id comes from the
 * hosting activity's intent extra "tradeId". On creation the views are wired and CommentModel is
 * asked for every remark. Each button click asks again with its own code and restyles all four
 * buttons so only the chosen one is highlighted. Every response lands in onComplete, which refills
 * the list shared with the adapter and writes the counts into the button labels. onError and
 * onFail leave the view unchanged.
 */
package com.solbedor.mycounty.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.CommentAdatper2;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.CommentBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.CommentModel;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.CommonUtils;
import com.solbedor.mycounty.view.MyListview;

import java.util.ArrayList;

public class CommentFragment extends Fragment implements HttpListener, View.OnClickListener {


    /**
     * Filter code of the latest click. Each onClick branch sets it right before passing it to
     * getAllRemark: null for all, or "1", "2" or "3" for the other buttons.
     */
    String remarkCode = "";
    String tradeId;
    /**
     * Passed to the adapter at creation. onComplete clears and refills this same instance rather
     * than replacing it, then calls notifyDataSetChanged.
     */
    ArrayList list = new ArrayList();
    View view;
    MyListview list_comment;
    Button comment_all, comment_good, comment_normol, comment_bad;
    CommentAdatper2 commentAdatper;
    CommentModel commentModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container adds it
        // itself.
        view = inflater.inflate(R.layout.fragment_comment, container, false);
        AutoUtils.auto(view);
        // initView must run first, since initData uses the commentModel and tradeId that initView
        // sets.
        initView();
        initData();
        return view;
    }

    private void initData() {
        // A null code asks for every remark, the same request the all button sends. Tag 0 is the
        // only tag used here, so onComplete never looks at it.
        commentModel.getAllRemark(tradeId, null, this, 0);
    }

    private void initView() {
        // getStringExtra yields null when the activity's intent has no "tradeId" extra, and that
        // null is then sent with every request.
        tradeId = getActivity().getIntent().getStringExtra("tradeId");
        commentModel = new CommentModel(getContext());
        list_comment = view.findViewById(R.id.list_comment);
        comment_all = view.findViewById(R.id.comment_all);
        comment_good = view.findViewById(R.id.comment_good);
        comment_normol = view.findViewById(R.id.comment_normol);
        comment_bad = view.findViewById(R.id.comment_bad);
        commentAdatper = new CommentAdatper2(list, getContext());
        list_comment.setAdapter(commentAdatper);
        comment_all.setOnClickListener(this);
        comment_bad.setOnClickListener(this);
        comment_good.setOnClickListener(this);
        comment_normol.setOnClickListener(this);
    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        // When the data is null, the list and the labels keep what they showed before.
        CommentBean commentBean = (CommentBean) basebean.getData();
        if (commentBean != null) {
            // Both branches clear the list, and the size only decides whether anything is added
            // back. For example, a filter that returns no remarks leaves the list empty.
            if (commentBean.getRemarkList().size() > 0) {
                list.clear();
                list.addAll(commentBean.getRemarkList());
                commentAdatper.notifyDataSetChanged();
            } else {
                list.clear();
                commentAdatper.notifyDataSetChanged();
            }
            // Each label is a fixed prefix plus a count from remarkDTO. A total of 12 gives "全部
            // 12" whichever filter is active.
            comment_all.setText("全部 " + commentBean.getRemarkDTO().getTotalNum());
            comment_good.setText("好评 " + commentBean.getRemarkDTO().getPraiseNum());
            comment_normol.setText("中评 " + commentBean.getRemarkDTO().getNeutralNum());
            comment_bad.setText("差评 " + commentBean.getRemarkDTO().getNegativeCommentNum());
        }
    }

    @Override
    public void onFail(int position) {

    }

    @Override
    public void onClick(View view) {
        // Each case does nothing when CommonUtils.isFastDoubleClick returns true. Otherwise it
        // requests remarks with its code and gives its own button color1AAD19 with the
        // green-stroke background, while the other three get color999999 and shape_f6f6f9.
        switch (view.getId()) {
            case R.id.comment_all:
                if (!CommonUtils.isFastDoubleClick()) {
                    // null rather than "", so this request matches the one initData sends.
                    remarkCode = null;
                    commentModel.getAllRemark(tradeId, remarkCode, this, 0);
                    comment_all.setTextColor(getResources().getColor(R.color.color1AAD19));
                    comment_good.setTextColor(getResources().getColor(R.color.color999999));
                    comment_normol.setTextColor(getResources().getColor(R.color.color999999));
                    comment_bad.setTextColor(getResources().getColor(R.color.color999999));
                    comment_all.setBackgroundResource(R.drawable.shape_stroke_1_green);
                    comment_good.setBackgroundResource(R.drawable.shape_f6f6f9);
                    comment_normol.setBackgroundResource(R.drawable.shape_f6f6f9);
                    comment_bad.setBackgroundResource(R.drawable.shape_f6f6f9);
                }
                break;
            case R.id.comment_good:
                if (!CommonUtils.isFastDoubleClick()) {
                    remarkCode = "1";
                    commentModel.getAllRemark(tradeId, remarkCode, this, 0);
                    comment_all.setTextColor(getResources().getColor(R.color.color999999));
                    comment_good.setTextColor(getResources().getColor(R.color.color1AAD19));
                    comment_normol.setTextColor(getResources().getColor(R.color.color999999));
                    comment_bad.setTextColor(getResources().getColor(R.color.color999999));

                    comment_all.setBackgroundResource(R.drawable.shape_f6f6f9);
                    comment_good.setBackgroundResource(R.drawable.shape_stroke_1_green);
                    comment_normol.setBackgroundResource(R.drawable.shape_f6f6f9);
                    comment_bad.setBackgroundResource(R.drawable.shape_f6f6f9);
                }
                break;
            case R.id.comment_normol:
                if (!CommonUtils.isFastDoubleClick()) {
                    remarkCode = "2";
                    commentModel.getAllRemark(tradeId, remarkCode, this, 0);
                    comment_all.setTextColor(getResources().getColor(R.color.color999999));
                    comment_good.setTextColor(getResources().getColor(R.color.color999999));
                    comment_normol.setTextColor(getResources().getColor(R.color.color1AAD19));
                    comment_bad.setTextColor(getResources().getColor(R.color.color999999));

                    comment_all.setBackgroundResource(R.drawable.shape_f6f6f9);
                    comment_good.setBackgroundResource(R.drawable.shape_f6f6f9);
                    comment_normol.setBackgroundResource(R.drawable.shape_stroke_1_green);
                    comment_bad.setBackgroundResource(R.drawable.shape_f6f6f9);
                }
                break;
            case R.id.comment_bad:
                // This branch sets the code before the click check. Because remarkCode is read
                // only inside each branch right after being set, the order makes no visible
                // difference.
                remarkCode = "3";
                if (!CommonUtils.isFastDoubleClick()) {
                    commentModel.getAllRemark(tradeId, remarkCode, this, 0);
                    comment_all.setTextColor(getResources().getColor(R.color.color999999));
                    comment_good.setTextColor(getResources().getColor(R.color.color999999));
                    comment_normol.setTextColor(getResources().getColor(R.color.color999999));
                    comment_bad.setTextColor(getResources().getColor(R.color.color1AAD19));

                    comment_all.setBackgroundResource(R.drawable.shape_f6f6f9);
                    comment_good.setBackgroundResource(R.drawable.shape_f6f6f9);
                    comment_normol.setBackgroundResource(R.drawable.shape_f6f6f9);
                    comment_bad.setBackgroundResource(R.drawable.shape_stroke_1_green);
                }
                break;
        }
    }

}
