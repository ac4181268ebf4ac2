// Stand-in for SuspensionIndexBar's com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean.
package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * A row whose index letter comes from the Latin spelling of getTarget() (IndexBar fills it in).
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /** false: the row keeps the tag it was given and stays ahead of the sorted rows. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** The text the index letter is taken from (a name, usually). */
    public abstract String getTarget();
}
