// Stand-in for the Baidu search SDK: a transit route query; the city is the start node's.
package com.baidu.mapapi.search.route;

public class MassTransitRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public MassTransitRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public MassTransitRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
