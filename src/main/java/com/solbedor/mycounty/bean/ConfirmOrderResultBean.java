/*
 * Holds result and tips strings, package-private, with no accessors.
 */
package com.solbedor.mycounty.bean;

public class ConfirmOrderResultBean {
    String result;
    String tips;//错误提示
}
