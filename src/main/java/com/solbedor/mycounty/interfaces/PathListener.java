/*
 * Single callback through which an implementer receives a path string.
 */
package com.solbedor.mycounty.interfaces;

public interface PathListener {
    public void setPath(String path);
}
