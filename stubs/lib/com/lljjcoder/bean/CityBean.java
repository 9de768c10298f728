// Stands in for com.lljjcoder.bean.CityBean of citypickerview 4.x (not served): a city of the picker's data
// file with its districts.
package com.lljjcoder.bean;

import java.util.List;

public class CityBean {

    private String name;
    private List<DistrictBean> districtList;

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }
}
