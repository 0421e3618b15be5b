// Stand-in for the Baidu search SDK: a route end given by city and place name.
package com.baidu.mapapi.search.route;

public class PlanNode {
    final String city;
    final String name;

    private PlanNode(String city, String name) {
        this.city = city;
        this.name = name;
    }

    public static PlanNode withCityNameAndPlaceName(String city, String placeName) {
        return new PlanNode(city, placeName);
    }
}
