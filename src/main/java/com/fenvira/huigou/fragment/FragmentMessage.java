/*
 * Shows the message screen and opens the message list from either of its two rows.
 */
package com.fenvira.huigou.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.fenvira.huigou.R;
import com.fenvira.huigou.ui.activity.ActivityMessageList;

public class FragmentMessage extends BaseFragment {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.rel_1,R.id.rel_2})
    void onClick(View view){
        // Both rows start ActivityMessageList with no extras, so they open the same screen.
        switch (view.getId()){
            case R.id.rel_1:
                startActivity(new Intent(getActivity(), ActivityMessageList.class));
                break;

            case R.id.rel_2:
                startActivity(new Intent(getActivity(), ActivityMessageList.class));
                break;
        }
    }

}
