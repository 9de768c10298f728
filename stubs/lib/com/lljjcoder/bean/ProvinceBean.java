// Stands in for com.lljjcoder.bean.ProvinceBean of citypickerview 4.x (not served): a province of the
// picker's data file with its cities.
package com.lljjcoder.bean;

import java.util.List;

public class ProvinceBean {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
