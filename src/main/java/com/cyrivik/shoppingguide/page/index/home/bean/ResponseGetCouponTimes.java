/*
 * Models a paged response made of cac_id, page, size, total, status, server_time and a nested data
 * object. DataBean holds a list of TotalSavingBean entries, and each entry pairs a coupon count
 * with a timestamp. The nested classes are static, so they can be created without an outer
 * instance.
 */
package com.cyrivik.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 描述：领券次数统计响应
 */

public class ResponseGetCouponTimes {

    private String cac_id;
    private DataBean data;
    private int page;
    /**
     * Held as a long, so timestamps beyond the int range fit.
     */
    private long server_time;
    private int size;
    private int status;
    private int total;

    public String getCac_id() {
        return cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Its list stays null until setTotal_saving is called.
     */
    public static class DataBean {

        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            /**
             * Both values are long, so counts or timestamps above Integer.MAX_VALUE are kept
             * without overflow.
             */
            private long coupon_num; // 领券数量
            private long time; // 时间戳

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }

}
