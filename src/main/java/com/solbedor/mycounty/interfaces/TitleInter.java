/*
 * Implemented by anything that can report a title string on demand.
 */
package com.solbedor.mycounty.interfaces;

public interface TitleInter {
    /**
     * 获取标题
     */
    String getTitle();
}
