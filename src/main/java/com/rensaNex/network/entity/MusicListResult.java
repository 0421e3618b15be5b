package com.rensaNex.network.entity;

import java.util.List;

public class MusicListResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
