package com.jm.qingmishejiao.bean;

import java.util.List;

/**
 * A province of assets/address.json as Gson reads it: id, name and its cities in data, each city
 * with its districts in data. The ids are the ones the address picker reports.
 */
public class ProvinceCityBean {
    private int id;
    private String name;
    private List<DataBeanX> data;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public String getPickerViewText() {
        return name;
    }

    /**
     * A city.
     */
    public static class DataBeanX {
        private int id;
        private String name;
        private List<DataBean> data;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DataBean> getData() {
            return data;
        }

        public String getPickerViewText() {
            return name;
        }

        /**
         * A district.
         */
        public static class DataBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
