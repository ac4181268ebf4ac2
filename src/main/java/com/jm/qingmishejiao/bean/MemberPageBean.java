/*
 * Holds the settings of a membership purchase page as a plain mutable object. These are background
 * image URLs for the page and for each plan, prices and display numbers for monthly, yearly and
 * permanent membership, the purchase-rules text, and the months given for uploading an ID card and
 * avatar. Getters and setters only read and write the fields; nothing converts, formats or
 * validates them.
 */
package com.jm.qingmishejiao.bean;

public class MemberPageBean {

    private String yearUrl; //年卡背景图片
    private String bgUrl; //会员界面背景图
    private String alwaysUrl; //永久会员背景图
    private String monthUrl; //初级包月背景图
    private String explain; //购买时查询规则
    /**
     * alwaysNew and alwaysOld are ints, whereas the permanent price always is a double; the class
     * does not relate them to each other.
     */
    private int alwaysNew; //永久新开会员
    private int id;
    private int alwaysOld; //永久续费会员
    private int monthS; //初级包月上方文字
    /**
     * monthC and yearC are ints in yuan, while month, year and always are doubles, so this object
     * holds its numbers in two numeric types.
     */
    private int monthC; //封面1包月(元)
    private int yearC; //封面1年费(元)
    private int yearS; //年卡上方文字
    /**
     * The underscored name carries into getIdCard_give_month and setIdCard_give_month, so renaming
     * the field does not rename its accessors.
     */
    private int idCard_give_month; //上传身份证和头像赠送月
    private double month;
    private double always; //永久会员（元）
    private double year;


    public double getAlways() {
        return always;
    }

    public void setAlways(double always) {
        this.always = always;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getIdCard_give_month() {
        return idCard_give_month;
    }

    public void setIdCard_give_month(int idCard_give_month) {
        this.idCard_give_month = idCard_give_month;
    }

    public int getMonthS() {
        return monthS;
    }

    public void setMonthS(int monthS) {
        this.monthS = monthS;
    }

    public double getYear() {
        return year;
    }

    public void setYear(double year) {
        this.year = year;
    }

    public String getYearUrl() {
        return yearUrl;
    }

    public void setYearUrl(String yearUrl) {
        this.yearUrl = yearUrl;
    }

    public int getAlwaysNew() {
        return alwaysNew;
    }

    public void setAlwaysNew(int alwaysNew) {
        this.alwaysNew = alwaysNew;
    }

    public int getYearS() {
        return yearS;
    }

    public void setYearS(int yearS) {
        this.yearS = yearS;
    }

    public int getAlwaysOld() {
        return alwaysOld;
    }

    public void setAlwaysOld(int alwaysOld) {
        this.alwaysOld = alwaysOld;
    }

    public String getMonthUrl() {
        return monthUrl;
    }

    public void setMonthUrl(String monthUrl) {
        this.monthUrl = monthUrl;
    }

    public int getMonthC() {
        return monthC;
    }

    public void setMonthC(int monthC) {
        this.monthC = monthC;
    }

    public double getMonth() {
        return month;
    }

    public void setMonth(double month) {
        this.month = month;
    }

    public String getAlwaysUrl() {
        return alwaysUrl;
    }

    public void setAlwaysUrl(String alwaysUrl) {
        this.alwaysUrl = alwaysUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getYearC() {
        return yearC;
    }

    public void setYearC(int yearC) {
        this.yearC = yearC;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }
}
