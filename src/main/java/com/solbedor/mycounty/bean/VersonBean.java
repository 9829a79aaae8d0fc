/*
 * A Serializable holder for one app version record: an id, an update URL, a version date as a
 * long, a title, a version string, an identity, the update content, a remark and an isUpdate flag.
 * It holds only getter and setter pairs with no logic, so every check on these values is done by
 * its callers.
 */
package com.solbedor.mycounty.bean;

import java.io.Serializable;

/**
 * Being Serializable, the whole record can be passed as a single Intent extra or Bundle value.
 */
public class VersonBean implements Serializable {
	private int id;
	private String updateUrl;
	private long appVersionDate;
	private String appUpdateTitle;
	private String appVersion;
	private String appIdentity;
	private String appUpdateContent;
	private String appRemark;
	/**
	 * The flag is kept as a string, so callers compare text rather than read a boolean.
	 */
	private String isUpdate;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getUpdateUrl() {
		return updateUrl;
	}
	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}
	public long getAppVersionDate() {
		return appVersionDate;
	}
	public void setAppVersionDate(long appVersionDate) {
		this.appVersionDate = appVersionDate;
	}
	public String getAppUpdateTitle() {
		return appUpdateTitle;
	}
	public void setAppUpdateTitle(String appUpdateTitle) {
		this.appUpdateTitle = appUpdateTitle;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public String getAppIdentity() {
		return appIdentity;
	}
	public void setAppIdentity(String appIdentity) {
		this.appIdentity = appIdentity;
	}
	public String getAppUpdateContent() {
		return appUpdateContent;
	}
	public void setAppUpdateContent(String appUpdateContent) {
		this.appUpdateContent = appUpdateContent;
	}
	public String getAppRemark() {
		return appRemark;
	}
	public void setAppRemark(String appRemark) {
		this.appRemark = appRemark;
	}
	public String getIsUpdate() {
		return isUpdate;
	}
	public void setIsUpdate(String isUpdate) {
		this.isUpdate = isUpdate;
	}


}
