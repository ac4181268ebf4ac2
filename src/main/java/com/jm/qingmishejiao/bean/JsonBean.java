package com.jm.qingmishejiao.bean;

import java.util.List;

/**
 * A province of the address picker with its cities and, per city, the district names. Built by
 * SelectAddressDialog from assets/address.json.
 */
public class JsonBean {
    private String name;
    private List<CityBean> cityList;

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * The picker wheel shows an item's toString(), so a province shows its name.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * A city and the names of its districts.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
