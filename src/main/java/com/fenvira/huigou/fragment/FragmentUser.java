/*
 * Shows the signed-in user's profile and sends each tapped menu entry to its screen. Registration
 * with the default EventBus happens in initView and is undone in onDestroy. In between,
 * avatar-change and login-result events arrive on the main thread and refill the name, balance and
 * phone fields from Global.getUser(), the same way initData does. Taps go through one handler that
 * maps view ids to route paths or, for customer service, to a dial intent.
 */
package com.fenvira.huigou.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.bean.User;
import com.fenvira.huigou.event.ChangeAvatarEvent;
import com.fenvira.huigou.event.LoginResultEvent;
import com.fenvira.huigou.global.Global;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentUser extends BaseFragment {

    private RelativeLayout rel_avatar;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_balance_count)
    TextView text_balance_count;
    @BindView(R.id.text_score_count)
    TextView text_score_count;
    @BindView(R.id.text_fee_count)
    TextView text_fee_count;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.imageView)
    CircleImageView imageView;

    @Override
    protected void initView() {
        // The isRegistered check stops a repeated initView from registering this fragment twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        bindUserData();
    }


    /**
     * Several ids share a target: rel_avatar and image_set both open the user center,
     * text_fee_count and lin_fee both open the fee screen, and the four order entries all open the
     * order screen.
     */
    @OnClick({R.id.text_fee_count, R.id.text_score_count, R.id.text_open,R.id.text_qiandao,R.id.rel_avatar,R.id.image_set,R.id.text_my_feed,R.id.text_my_address,R.id.text_my_kefu,R.id.text_my_set,R.id.text_my_pay,R.id.text_my_shouhuo,R.id.text_my_pingjia,R.id.text_my_shouhou,R.id.lin_fee})
    void onClick(View view) {
        if (view.getId() == R.id.text_fee_count) {
            ARouter.getInstance().build("/user/fee").navigation();
        } else if (view.getId() == R.id.text_score_count) {
            ARouter.getInstance().build("/user/score").navigation();
        } else if (view.getId() == R.id.text_open) {
            ARouter.getInstance().build("/user/vip").navigation();
        }else if(view.getId()==R.id.text_qiandao){
            ARouter.getInstance().build("/user/qiandao").navigation();
        }else if(view.getId()==R.id.rel_avatar){
            ARouter.getInstance().build("/user/center").navigation();
        }else if(view.getId()==R.id.image_set){
            ARouter.getInstance().build("/user/center").navigation();
        }else if(view.getId()==R.id.text_my_feed){
            ARouter.getInstance().build("/user/feed").navigation();
        }else if(view.getId()==R.id.text_my_address){
            ARouter.getInstance().build("/user/address").navigation();
        }else if(view.getId()==R.id.text_my_kefu){
            // Opens the dialer with a fixed number already filled in. ACTION_DIAL only shows the
            // number, and the user must still place the call.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:"+"12345678901"));
            startActivity(intent);
        }else if(view.getId()==R.id.text_my_set){
            ARouter.getInstance().build("/system/set").navigation();
        }else if(view.getId()==R.id.text_my_pay||
                view.getId()==R.id.text_my_shouhuo||
                view.getId()==R.id.text_my_pingjia||
                view.getId()==R.id.text_my_shouhou){

            ARouter.getInstance().build("/user/order").navigation();
        }else if(view.getId()==R.id.lin_fee){
            ARouter.getInstance().build("/user/fee").navigation();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so that events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no user, the fields keep their current text. With a user, the balance field is set to
     * the literal 0 on every call.
     */
    public void bindUserData() {
        User user = Global.getUser();
        if (user != null) {
            text_name.setText(user.getName());
            text_balance_count.setText("0");
            text_phone.setText(user.getPhone());
        }
    }


    /**
     * Both subscribers ignore the event's contents and only re-read Global.getUser(). MAIN
     * delivery lets them update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAvatar(ChangeAvatarEvent event) {
        bindUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeUser(LoginResultEvent event) {
        bindUserData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user;
    }
}
