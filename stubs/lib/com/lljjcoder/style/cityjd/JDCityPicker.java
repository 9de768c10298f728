// Stands in for com.lljjcoder.style.cityjd.JDCityPicker of citypickerview 4.x (not served): the user picks a
// province, then one of its cities, then one of its districts, each from a list dialog, out of the data in
// cities.json beside this class. Cancelling any of the three dialogs reports onCancel.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.List;
import java.util.Scanner;

public class JDCityPicker {

    private Context context;
    private ProvinceBean[] provinces;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
        try (Scanner scanner = new Scanner(JDCityPicker.class.getResourceAsStream("cities.json"), "UTF-8")) {
            provinces = new Gson().fromJson(scanner.useDelimiter("\\A").next(), ProvinceBean[].class);
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        String[] names = new String[provinces.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces[i].getName();
        }
        choose("选择省份", names, which -> showCities(provinces[which]));
    }

    private void showCities(ProvinceBean province) {
        List<CityBean> cities = province.getCityList();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        choose("选择城市", names, which -> showDistricts(province, cities.get(which)));
    }

    private void showDistricts(ProvinceBean province, CityBean city) {
        List<DistrictBean> districts = city.getDistrictList();
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = districts.get(i).getName();
        }
        choose("选择区县", names, which -> listener.onSelected(province, city, districts.get(which)));
    }

    private void choose(String title, String[] names, Choice choice) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, (dialog, which) -> choice.chosen(which))
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }

    private interface Choice {
        void chosen(int which);
    }
}
