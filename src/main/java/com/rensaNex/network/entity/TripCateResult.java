package com.rensaNex.network.entity;

import java.util.List;

public class TripCateResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
