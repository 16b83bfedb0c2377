/*
 * Models a three-level region tree: a province lists its cities in districts, and each city lists
 * its own districts in a field also named districts. The same field name therefore means a
 * different level at each depth. Each level carries an int selection state with a setter, so list
 * screens can mark what the user picks without rebuilding the tree.
 */
package com.fenrevan.xiaoji.android.bean;

import java.util.List;

/**
 * 省 -> 市 -> 区
 */
public class PlaceBean {

    private String name;
    private List<DistrictsBeanX> districts;
    //是否选中 1：选中
    private int provinceState;

    public String getName() {
        return name;
    }

    public List<DistrictsBeanX> getDistricts() {
        return districts;
    }

    public int getProvinceState() {
        return provinceState;
    }

    public void setProvinceState(int provinceState) {
        this.provinceState = provinceState;
    }

    /**
     * City level. Its districts list holds DistrictsBean entries, which form the third and last
     * level.
     */
    public static class DistrictsBeanX {

        private String name;
        private List<DistrictsBean> districts;
        private int cityState;

        public String getName() {
            return name;
        }

        public List<DistrictsBean> getDistricts() {
            return districts;
        }

        public int getCityState() {
            return cityState;
        }

        public void setCityState(int cityState) {
            this.cityState = cityState;
        }

        /**
         * Leaf level: a district name and its own selection state, with no further children.
         */
        public static class DistrictsBean {

            private String name;
            private int districtState;

            public String getName() {
                return name;
            }

            public int getDistrictState() {
                return districtState;
            }

            public void setDistrictState(int districtState) {
                this.districtState = districtState;
            }
        }
    }
}
