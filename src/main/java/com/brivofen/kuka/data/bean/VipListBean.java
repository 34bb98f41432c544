package com.brivofen.kuka.data.bean;

import java.util.List;

/** A membership level for sale; kukaDuration is its product id. */
public class VipListBean {
    private String kukaDuration;
    private int money;
    private String name;
    private List<VipListitemBean> explain;

    public String getKukaDuration() {
        return kukaDuration;
    }

    public int getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public List<VipListitemBean> getExplain() {
        return explain;
    }
}
