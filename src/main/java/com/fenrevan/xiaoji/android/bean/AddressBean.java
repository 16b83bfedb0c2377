/*
 * Carries one delivery address: id, recipient name, phone, province, city, district, street line,
 * a default flag and a selection flag. It can be written to an Android Parcel and rebuilt from
 * one, so it can travel inside an Intent. writeToParcel and the Parcel constructor must handle the
 * fields in the same order and with the same types, because a Parcel stores no field names.
 * CREATOR is the hook Android uses to rebuild instances and arrays.
 */
package com.fenrevan.xiaoji.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收件地址（编辑时通过 Intent 传递）
 */
public class AddressBean implements Parcelable {

    private int id;
    private String tName;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * AddressAdapter compares this with 1 to decide whether to show the default label.
     */
    private int isDefault;
    //兑换时是否选中
    private boolean check;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must be added
     * at the same position in both methods.
     */
    protected AddressBean(Parcel in) {
        id = in.readInt();
        tName = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        isDefault = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        check = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(tName);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeInt(isDefault);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String gettName() {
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

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
