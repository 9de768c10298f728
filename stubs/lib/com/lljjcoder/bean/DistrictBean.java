// Stands in for com.lljjcoder.bean.DistrictBean of citypickerview 4.x (not served): a district of the
// picker's data file.
package com.lljjcoder.bean;

public class DistrictBean {

    private String name;

    public String getName() {
        return name;
    }
}
