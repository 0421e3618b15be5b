/*
 * Pairs one article category with the articles filed under it, so that a two-level list can be
 * shown. ActivityHighQualStrategyModel builds one instance per category from its zipped category
 * and article responses.
 */
package com.rensaNex.view.entity;

import com.rensaNex.network.entity.ArticleCateResult;
import com.rensaNex.network.entity.ArticleListPageResult;

import java.util.List;

public class HighQualityStrategtResult {
    private ArticleCateResult.DataBean levelOne;
    /**
     * Holds only the articles whose cate_id matched levelOne's id. It is empty, not null, when the
     * model finds no match.
     */
    private List<ArticleListPageResult.DataBean> levelTwoList;

    public ArticleCateResult.DataBean getLevelOne() {
        return levelOne;
    }

    public void setLevelOne(ArticleCateResult.DataBean levelOne) {
        this.levelOne = levelOne;
    }

    public List<ArticleListPageResult.DataBean> getLevelTwoList() {
        return levelTwoList;
    }

    public void setLevelTwoList(List<ArticleListPageResult.DataBean> levelTwoList) {
        this.levelTwoList = levelTwoList;
    }
}
