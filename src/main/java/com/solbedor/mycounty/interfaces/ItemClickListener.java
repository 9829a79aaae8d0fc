/*
 * Position-keyed list callbacks for confirm, new-version confirm, set click and cancel.
 */
package com.solbedor.mycounty.interfaces;

public interface ItemClickListener {
    //更新后的确定之后的

    public void confirm(int position);
//有新版本的确定更新

    public void confirmIsnew(int position);

    public void SetClick(int position);

    public void Cancle(int position);

}
