/*
 * Builds the home screen: initView starts the countdown and creates the category grid adapter and
 * three horizontal goods rows, then initData loads ten fixed categories and requests three goods
 * lists, each response replacing the contents of its own row. Taps on categories, goods cells and
 * the fixed header and banner views all end in navigation, either by ARouter path or by an
 * explicit Intent. initData uses the adapters that initView creates, so initView has to run first.
 * FragmentHome_ViewBinding wires the header and banner taps and forwards each one to onClick.
 */
package com.fenvira.huigou.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daidingkang.SnapUpCountDownTimerView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.luck.picture.lib.permissions.RxPermissions;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.BigTypeBean;
import com.fenvira.huigou.bean.Goods;
import com.fenvira.huigou.bean.StudyBean;
import com.fenvira.huigou.bean.Teacher;
import com.fenvira.huigou.ui.activity.ActivityGetFee;
import com.fenvira.huigou.ui.activity.ActivityGoodsDetail;
import com.fenvira.huigou.ui.activity.ActivityMain;
import com.fenvira.huigou.ui.activity.ActivityTeacherList;
import com.fenvira.huigou.widget.CustomRecyclerView;
import com.fenvira.huigou.widget.NoScrollGridView;
import com.squareup.picasso.Picasso;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends BaseFragment {
    @BindView(R.id.text_search)
    TextView text_search;
    @BindView(R.id.gridView_type)
    NoScrollGridView gridView_type;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.RushBuyCountDownTimerView)
    SnapUpCountDownTimerView rushBuyCountDownTimerView;
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.recyclerView_remai)
    CustomRecyclerView recyclerView_remai;
    @BindView(R.id.recyclerView_cai)
    CustomRecyclerView recyclerView_cai;
    private QuickAdapter<Teacher> tAdapter;
    private QuickAdapter<BigTypeBean> typeAdapter;
    private QuickAdapter<StudyBean> mAdapter;

    /**
     * One GoodsAdapter per horizontal row. Each holds its own list, so a response for one row
     * never touches another.
     */
    GoodsAdapter msAdapter;
    GoodsAdapter rmAdapter;
    GoodsAdapter caiAdapter;


    /**
     * Sets up views and adapters only; no data is loaded here. TargetApi only quiets lint about
     * newer-API calls and adds no run-time version check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initView() {

        // The countdown starts from the same three fixed arguments every time initView runs, not
        // from any loaded value.
        rushBuyCountDownTimerView.setTime(23,55,40);
        rushBuyCountDownTimerView.start();

        // Each category cell shows its drawable and name. A tap opens the goods list route with
        // that same name as the keyword extra, so the display name doubles as the search term.
        typeAdapter = new QuickAdapter<BigTypeBean>(getActivity(), R.layout.item_home_big_type) {
            @Override
            protected void convert(BaseAdapterHelper helper, BigTypeBean item) {
                helper.setImageDrawable(R.id.imageView, item.getImage());
                helper.setText(R.id.text_name, item.getName());
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/goods/list")
                                .withString("keyword",item.getName())
                                .navigation();
                    }
                });
            }
        };
        gridView_type.setAdapter(typeAdapter);

        // Each row needs its own LinearLayoutManager, because RecyclerView rejects a layout
        // manager that is already attached to another RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        msAdapter = new GoodsAdapter();
        recyclerView.setAdapter(msAdapter);


        LinearLayoutManager layoutManager_remai = new LinearLayoutManager(getActivity());
        layoutManager_remai.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_remai.setLayoutManager(layoutManager_remai);
        rmAdapter = new GoodsAdapter();
        recyclerView_remai.setAdapter(rmAdapter);


        LinearLayoutManager layoutManager_cai = new LinearLayoutManager(getActivity());
        layoutManager_cai.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_cai.setLayoutManager(layoutManager_cai);
        caiAdapter = new GoodsAdapter();
        recyclerView_cai.setAdapter(caiAdapter);



    }

    /**
     * Fills the category grid synchronously, then fires the three goods requests. They are not
     * chained to one another, so the rows can fill in any order.
     */
    @Override
    protected void initData() {
        initTypeData();
        getMSGoodsList();
        getRMGoodsList();
        getCaiGoodsData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    /**
     * Every id listed here must also be wired in FragmentHome_ViewBinding, or clicks on it never
     * reach this method.
     */
    @OnClick({R.id.text_search, R.id.text_teacher_all, R.id.image_scan, R.id.image_msg,
            R.id.image_a, R.id.image_b, R.id.image_c,R.id.image_ad_fee})
    void onClick(View view) {
        // Dispatches on the tapped view's id. An id with no case here does nothing.
        switch (view.getId()) {
            // The banner images open fixed goods: image_a opens goods 75, and image_b falls
            // through into image_c, so both open goods 76.
            case R.id.image_a:{
                Intent intent = new Intent(getActivity(), ActivityGoodsDetail.class);
                intent.putExtra("goodsId", 75);
                startActivity(intent);
                break;
            }
            case R.id.image_b:
            case R.id.image_c: {
                Intent intent = new Intent(getActivity(), ActivityGoodsDetail.class);
                intent.putExtra("goodsId", 76);
                startActivity(intent);
                break;
            }
            case R.id.text_search:
                ARouter.getInstance().build("/goods/search").navigation();
                break;
            case R.id.text_teacher_all:
                startActivity(new Intent(getActivity(), ActivityTeacherList.class));
                break;
            // The scanner starts only if RxPermissions reports the camera permission as granted; a
            // denial shows a toast instead. Request code 1 is what arrives in onActivityResult.
            case R.id.image_scan:
                new RxPermissions(getActivity())
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                startActivityForResult(intent, 1);
                            } else {
                                Toast.makeText(getActivity(), "请开启拍照权限后再行扫码", Toast.LENGTH_SHORT).show();
                            }

                        });
                break;
            // Requires the host to be ActivityMain, since the cast throws ClassCastException under
            // any other activity. It switches the host's pager to index 2, the third page, instead
            // of starting a new screen.
            case R.id.image_msg:
                ((ActivityMain) getActivity()).viewPager.setCurrentItem(2);
                break;
            case R.id.image_ad_fee:
                startActivity(new Intent(getActivity(), ActivityGetFee.class));
                break;
        }
    }

    /**
     * Rebuilds the grid from ten fixed drawable and name pairs. The clear() first keeps a repeated
     * call from doubling the grid. getActivity() is dereferenced ten times, so this has to run
     * while the fragment is attached.
     */
    public void initTypeData() {
        typeAdapter.clear();
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_sucai), "蔬菜蛋品"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_roulei), "精选肉类"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_fish), "海鲜水产"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_shuiguo), "新鲜水果"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_hongpei), "面点烘焙"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_liangyou), "乳品冷饮"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_sushi), "方便速食"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_lingshi), "特色零食"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_huoguo), "火锅丸子"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_fuli), "新人福利"));
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the list for the first row. Only onNext is overridden, so failures are left to
     * HttpSubscriber's own handling.
     */
    public void getMSGoodsList() {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getMSGoodsList())
                .subscribe(new HttpSubscriber<List<Goods>>() {

                    @Override
                    public void onNext(List<Goods> goodsList) {
                        // clear() empties the current list before setGoodsList swaps in the new
                        // one, so each response replaces the row rather than appending to it.
                        msAdapter.clear();
                        msAdapter.setGoodsList(goodsList);
                    }
                });
    }

    /**
     * Same pattern as getMSGoodsList, for the second row.
     */
    public void getRMGoodsList() {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getRMGoodsList())
                .subscribe(new HttpSubscriber<List<Goods>>() {

                    @Override
                    public void onNext(List<Goods> goodsList) {
                        rmAdapter.clear();
                        rmAdapter.setGoodsList(goodsList);
                    }
                });
    }

    /**
     * Same pattern for the third row. The three loaders differ only in the service call and the
     * adapter they fill.
     */
    public void getCaiGoodsData() {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getCaiGoodsData())
                .subscribe(new HttpSubscriber<List<Goods>>() {

                    @Override
                    public void onNext(List<Goods> goodsList) {
                        caiAdapter.clear();
                        caiAdapter.setGoodsList(goodsList);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Toast.makeText(getActivity(), "二维码识别错误", Toast.LENGTH_SHORT).show();
    }

    /**
     * Adapter used by all three goods rows. setGoodsList keeps the list it is given rather than a
     * copy, so a later clear() empties that same list object. Each cell opens the goods detail
     * screen for its own item.
     */
    public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {

        /**
         * Starts empty so getItemCount returns 0 before the first response.
         */
        private List<Goods> mGoodsList = new ArrayList<>();

        /**
         * Expects a non-null list, because getItemCount and clear both call methods on it.
         */
        public void setGoodsList(List<Goods> list) {
            mGoodsList = list;
            notifyDataSetChanged();
        }

        public void clear() {
            mGoodsList.clear();
            notifyDataSetChanged();
        }

        @Override
        public GoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, because RecyclerView attaches the cell itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_ms_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GoodsAdapter.ViewHolder holder, int position) {
            // goods is final so that the listener below captures this position's item. The
            // listener is replaced on every bind, so a recycled holder never opens the item it
            // showed before.
            final Goods goods = mGoodsList.get(position);
            // Picasso loads the image asynchronously, and a new load into a recycled ImageView
            // replaces that view's earlier request.
            Picasso.with(getActivity()).load(goods.getBig_image()).into(holder.imageView);
            holder.text_name.setText(goods.getName());
            holder.text_price.setText(goods.getPrice());
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ActivityGoodsDetail.class);
                    intent.putExtra("goodsId", goods.getId());
                    startActivity(intent);
                }
            });


        }

        @Override
        public int getItemCount() {
            return mGoodsList.size();
        }

        /**
         * Looks up each child view once per holder, so binding does not search the layout again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            TextView text_old_price;
            TextView text_price;
            TextView text_name;
            LinearLayout container;

            public ViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageView);
                text_name = view.findViewById(R.id.text_name);
                text_price = view.findViewById(R.id.text_price);
                text_old_price = view.findViewById(R.id.text_old_price);
                container = view.findViewById(R.id.container);

            }
        }
    }
}
