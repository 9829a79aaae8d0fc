package com.solbedor.mycounty.interfaces;

/**
 * This is a single callback that carries the index of the selected entry.
 */
public interface SelectListener {
    /**
     * Select
     * 选择当前下标的值
     *
     * @param position
     */
    void Select(int position);
}
