package com.solbedor.mycounty.bean;

/**
 * One attribute row of the goods details: a title and its content.
 */
public class AttributesBean {

    private String tittle;
    private String content;

    public AttributesBean() {
    }

    public AttributesBean(String tittle, String content) {
        this.tittle = tittle;
        this.content = content;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
