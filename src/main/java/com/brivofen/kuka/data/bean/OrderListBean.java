/*
 * One page of orders from api/order/list. ListDTO is also the answer type of api/order/create and
 * api/order/paid. Every order field, price included, arrives as a String.
 */
package com.brivofen.kuka.data.bean;

import java.util.List;

/** One page of the user's orders. */
public class OrderListBean {
    /**
     * Null when the JSON has no list key.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /** One order, with the fields the order-detail screen shows. */
    public static class ListDTO {
        private String id;
        private String status;
        private String price;
        private String name;
        private String type;
        /**
         * The spelling creatTime must match the JSON key, since fields are filled by name.
         */
        private String creatTime;
        private String payTime;
        private String number;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getNumber() {
            return number;
        }
    }
}
