/*
 * Holds one past egg exchange: id, insert time, egg count, the recipient and address fields, a
 * status code, and a logistics id and name. The address field names match those of AddressBean,
 * but this class is not Parcelable and offers getters only.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 兑换记录
 */
public class RedemptionHistoryBean {

    private int id;
    /**
     * The insert time is kept as a string and is not parsed into a date type here.
     */
    private String insTime;
    private int eggCount;
    private String tName;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Status is a plain int code, and this class defines no meaning for its values.
     */
    private int status;
    private String logisticsId;
    private String logisticsName;

    public int getId() {
        return id;
    }

    public String getInsTime() {
        return insTime;
    }

    public int getEggCount() {
        return eggCount;
    }

    public String getTName() {
        return tName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public String getLogisticsName() {
        return logisticsName;
    }
}
