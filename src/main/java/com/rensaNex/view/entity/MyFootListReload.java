package com.rensaNex.view.entity;

/**
 * RxBus event: a footprint was saved, published or deleted. list names the list that changed:
 * 1 published, 2 drafts.
 */
public class MyFootListReload {
    private int list;

    public MyFootListReload(int list) {
        this.list = list;
    }

    public int getList() {
        return list;
    }
}
