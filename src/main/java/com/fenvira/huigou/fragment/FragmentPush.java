/*
 * Form screen for entering details before publishing. onCreateView inflates the layout, looks up
 * every field and calls initEvent, which routes clicks on the button and the two pickers to
 * onClick. The place row opens a three-level province/city/district picker that writes the joined
 * names into text_place. The time row opens a date picker that writes a yyyy-MM-dd date into
 * text_lose_time. The button runs doPushGoods, which checks that the place and the reason are
 * filled in.
 */
package com.fenvira.huigou.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.fenvira.huigou.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FragmentPush extends Fragment implements View.OnClickListener{

    private Button btn_ok;
    private EditText text_name,text_age,text_address,text_reason,text_des,text_remark;
    private RadioButton rb_boy,rb_girl;
    private TextView text_place,text_lose_time;
    private RelativeLayout rel_place,rel_lose_time;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragment_push,null);

        btn_ok = view.findViewById(R.id.btn_ok);
        text_name = view.findViewById(R.id.text_name);
        text_age = view.findViewById(R.id.text_age);
        rb_boy = view.findViewById(R.id.rb_boy);
        rb_girl = view.findViewById(R.id.rb_girl);
        text_place = view.findViewById(R.id.text_place);
        text_address = view.findViewById(R.id.text_address);
        text_reason = view.findViewById(R.id.text_reason);
        text_remark = view.findViewById(R.id.text_remark);
        text_des = view.findViewById(R.id.text_des);
        rel_place = view.findViewById(R.id.rel_place);
        rel_lose_time = view.findViewById(R.id.rel_lose_time);
        text_lose_time = view.findViewById(R.id.text_lose_time);

        // Views must be looked up before initEvent, which attaches listeners to btn_ok, rel_place
        // and rel_lose_time.
        initEvent();
        return view;
    }

    public void initEvent(){
        btn_ok.setOnClickListener(this);
        rel_place.setOnClickListener(this);
        rel_lose_time.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all three clickable views and dispatches on the view id. Other ids
        // fall through and do nothing.
        switch (v.getId()){
            case R.id.btn_ok:
                doPushGoods();
                break;
            case R.id.rel_lose_time:
                showPickerView();
                break;
            case R.id.rel_place:
                // A new picker is built on every tap, so no selection state is kept between
                // openings.
                JDCityPicker cityPicker = new JDCityPicker();
                cityPicker.init(getActivity());
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {

                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // 省份province
                        // 城市city
                        // 区县district
                        text_place.setText(province.getName() + city.getName() + district.getName());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                //显示
                cityPicker.showCityPicker();
                break;
        }
    }

    /**
     * 发布物品
     * */
    public void doPushGoods(){
        // The place is checked before the reason, so when both are empty only the place toast
        // appears.
        if (TextUtils.isEmpty(text_place.getText().toString())){
            Toast.makeText(getActivity(),"请选择失踪城市",Toast.LENGTH_SHORT).show();
            return;
        }
        // Reason must be non-empty too. When both checks pass, the method returns without further
        // action.
        if (TextUtils.isEmpty(text_reason.getText().toString())){
            Toast.makeText(getActivity(),"请填写失踪原因",Toast.LENGTH_SHORT).show();
            return;
        }

    }

    public void showPickerView() {// 弹出时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The pattern yyyy-MM-dd drops the time of day. For example, a pick of 5 March
                // 2020 at 14:30 shows as 2020-03-05.
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                sdf.setLenient(false);
                String formatTime = sdf.format( date );
                text_lose_time.setText(formatTime);
            }
        });

        // A fresh picker is built and shown on each tap of rel_lose_time.
        pvTime.build().show();
    }
}
