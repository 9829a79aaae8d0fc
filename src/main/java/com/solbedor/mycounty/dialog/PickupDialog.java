/*
 * Shows a bottom-anchored, full-width sheet with the pickup details for an order. The constructor
 * only stores the seven strings. onCreate, run by the framework on first show, inflates the
 * layout, styles the window, fills each view from those fields and wires the confirm button to
 * dismiss. The fields have no setters, so the content cannot change after construction.
 */
package com.solbedor.mycounty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.GlideUtils;

public class PickupDialog extends Dialog {
    private final Context mContext;
    private String path;
    private String picknumber;
    private String order_num;
    private String shop_name;
    private String shop_address;
    private String shop_phone;

    public PickupDialog(@NonNull Context context, String path, String picknumber, String order_num, String shop_name, String shop_address, String shop_phone) {
        super(context, R.style.dialog);
        // Keeps the application context rather than the passed one; it is used later for display
        // metrics and image loading.
        mContext = context.getApplicationContext();
        this.path = path;
        this.picknumber = picknumber;
        this.order_num = order_num;
        this.shop_name = shop_name;
        this.shop_address = shop_address;
        this.shop_phone = shop_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialog = getLayoutInflater().inflate(R.layout.dialog_pickup, null);
        setContentView(dialog);
        AutoUtils.auto(dialog);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setFormat(PixelFormat.TRANSLUCENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popWindow_animation);
        // Width is the full screen width in pixels, e.g. 1080 on a 1080-pixel-wide display. It is
        // assigned before setAttributes so that it takes effect.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        TextView number = dialog.findViewById(R.id.number);
        number.setText(picknumber);

        ImageView img = dialog.findViewById(R.id.img);
        GlideUtils.getInstance().loadImage(mContext, path, img);

        TextView order_number = dialog.findViewById(R.id.order_number);
        // Java string concatenation turns a null order_num into the text "null"; the same holds
        // for the shop name and address lines below.
        order_number.setText("订单编号: " + order_num);

        TextView shopname = dialog.findViewById(R.id.shopname);
        shopname.setText("自提点: " + shop_name);

        TextView address = dialog.findViewById(R.id.address);
        address.setText("自提地点: " + shop_address);

        TextView phone = dialog.findViewById(R.id.phone);
        // A null or empty phone hides the row with GONE, so the layout closes the gap instead of
        // showing a bare label.
        if (TextUtils.isEmpty(shop_phone)) {
            phone.setVisibility(View.GONE);
        } else {
            phone.setText("联系电话: " + shop_phone);
        }
        TextView ensure = dialog.findViewById(R.id.ensure);
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
