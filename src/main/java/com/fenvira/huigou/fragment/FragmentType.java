/*
 * Shows a two-pane category browser: a ListView of top-level categories on the left and a GridView
 * of their subcategories on the right. initData fills leftData and rightData with fixed entries,
 * where rightData's list at index i holds the subcategories of leftData's entry at index i, and
 * then selects the first category. Tapping a left row swaps the grid's contents to the matching
 * list and moves the single checked flag to that row, which drives its highlight. Tapping a grid
 * cell opens the goods list route with that subcategory's name as the search keyword.
 */
package com.fenvira.huigou.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.bean.BigTypeBean;
import com.fenvira.huigou.bean.SmallTypeBean;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FragmentType extends BaseFragment {


    /**
     * Both adapters are created in initView, and initData and the click handlers refill them, so
     * initView must run before initData.
     */
    private QuickAdapter<BigTypeBean> leftAdapter;
    private  QuickAdapter<SmallTypeBean> rightAdapter;

    /**
     * Parallel lists: leftData.get(i) and rightData.get(i) describe the same category, so their
     * order and sizes must stay aligned or a tap shows the wrong subcategories or goes out of
     * range.
     */
    private List<BigTypeBean> leftData = new ArrayList<>();
    private List<List<SmallTypeBean>> rightData = new ArrayList<>();

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.gridView)
    GridView gridView;


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void initView() {

        // Each left row shows a category name, and its look depends only on the bean's checked
        // flag.
        leftAdapter = new QuickAdapter<BigTypeBean>(getActivity(),R.layout.item_type_left) {
            @Override
            protected void convert(final BaseAdapterHelper helper, BigTypeBean bean) {
                helper.setText(R.id.text_name,bean.getName());

                // Both branches set the marker and the colour because list rows are recycled, so a
                // row left unchecked could otherwise keep a highlight from an earlier bind.
                if(bean.isCheck()){
                    helper.setVisible(R.id.lin_bg,true);
                    helper.setTextColor(R.id.text_name,getActivity().getColor(R.color.colorPrimary));
                }else {
                    helper.setVisible(R.id.lin_bg,false);
                    helper.setTextColor(R.id.text_name,getActivity().getColor(R.color.colorCommon));
                }

                // helper.getPosition() is this row's index, which is used both to pick the
                // subcategory list and to mark the row checked.
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replaces the grid with the tapped category's subcategories. For example,
                        // tapping the third row (position 2) shows the seven entries of data_3.
                        rightAdapter.clear();
                        rightAdapter.addAll(rightData.get(helper.getPosition()));
                        rightAdapter.notifyDataSetChanged();

                        // Afterwards exactly one category is checked: the tapped index gets true
                        // and every other index gets false.
                        for (int i = 0; i < leftData.size(); i++) {
                           if(i==helper.getPosition()){
                               leftData.get(i).setCheck(true);
                           }else {
                               leftData.get(i).setCheck(false);
                           }
                        }
                        // Reloading leftData and notifying redraws every row, so the old highlight
                        // goes away and the new one appears.
                        leftAdapter.clear();
                        leftAdapter.addAll(leftData);
                        leftAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        listView.setAdapter(leftAdapter);

        // Each grid cell shows a subcategory's name and round image and opens a search for that
        // name when tapped.
        rightAdapter = new QuickAdapter<SmallTypeBean>(getActivity(),R.layout.item_type_right) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final SmallTypeBean item) {
                helper.setText(R.id.text_name,item.getName());
                // Picasso loads the image URL in the background and shows the logo until it
                // arrives. The cast requires the imageView in item_type_right to be a
                // CircleImageView.
                Picasso.with(getActivity()).load(item.getImage()).placeholder(R.drawable.logo).into((CircleImageView) helper.getView(R.id.imageView));
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the goods list route and passes the subcategory name as the
                        // "keyword" extra.
                        ARouter.getInstance().build("/goods/list").
                                withString("keyword",item.getName()).
                                navigation();
                    }
                });
            }
        };
        gridView.setAdapter(rightAdapter);

    }

    /**
     * Builds the fixed catalogue: nine categories, then nine subcategory lists (data_1 to data_9)
     * holding 12, 6, 7, 9, 4, 2, 1, 1 and 1 entries. It writes into leftAdapter and rightAdapter,
     * so those must already exist from initView.
     */
    @Override
    protected void initData() {
        leftData.clear();
        // Each BigTypeBean pairs an icon drawable with a category name. The order here fixes the
        // row order and must match the order of the lists added to rightData below.
        leftData.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_sucai),"蔬菜蛋品"));
        leftData.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_roulei),"精选肉类"));
        leftData.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_fish),"海鲜水产"));
        leftData.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_shuiguo),"新鲜水果"));
        leftData.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_hongpei),"面点烘培"));
        leftData.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_liangyou),"乳品冷饮"));
        leftData.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_sushi),"方便速食"));
        leftData.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_lingshi),"特色零食"));
        leftData.add(new BigTypeBean(getActivity().getResources().getDrawable(R.drawable.icon_type_huoguo),"火锅丸子"));

        // Each SmallTypeBean pairs a subcategory name with an image URL that the grid loads
        // through Picasso.
        List<SmallTypeBean> data_1 = new ArrayList<>();
        data_1.add(new SmallTypeBean("鸡蛋","https://m.360buyimg.com/babel/jfs/t3085/108/8988304602/20863/903e8af4/58cba98bNa564ffd3.png"));
        data_1.add(new SmallTypeBean("喜蛋","https://m.360buyimg.com/babel/jfs/t3109/193/8972670296/22835/68b4459b/58cba9bcNb2a11e89.png"));
        data_1.add(new SmallTypeBean("鸭蛋","https://m.360buyimg.com/babel/jfs/t4360/232/2122052593/27695/59311ec0/58cba9a5N3db85f90.png"));
        data_1.add(new SmallTypeBean("山药","https://m.360buyimg.com/babel/jfs/t4615/72/225057031/41642/9c1d643d/58cbaa18N4646ff36.png"));
        data_1.add(new SmallTypeBean("萝卜","https://m.360buyimg.com/babel/jfs/t4606/364/618248263/36005/4ee100a/58d25edaNa2dbf31c.png"));
        data_1.add(new SmallTypeBean("地瓜/红薯","https://m.360buyimg.com/babel/jfs/t8893/4/959365364/50289/a389a3cb/59b9f5c8Nf5fe88fc.png"));
        data_1.add(new SmallTypeBean("香菇","https://m.360buyimg.com/babel/jfs/t4030/230/2181326506/23449/2d1a2870/58cbaa2cN55615724.png"));
        data_1.add(new SmallTypeBean("叶菜类","https://m.360buyimg.com/babel/jfs/t4465/28/207943664/43280/1689ae7e/58cba86bN041645ee.png"));
        data_1.add(new SmallTypeBean("根茎类","https://m.360buyimg.com/babel/jfs/t3886/260/2162437709/33488/a6ea3ff/58cba88cN2e94fdff.png"));
        data_1.add(new SmallTypeBean("玉米","https://m.360buyimg.com/babel/jfs/t3214/323/8894566443/24380/16ec9e97/58cbaa05N027233af.png"));
        data_1.add(new SmallTypeBean("茄果瓜类","https://m.360buyimg.com/babel/jfs/t4591/206/215552871/27200/3200fbe0/58cba8acN51fa1469.png"));
        data_1.add(new SmallTypeBean("葱姜蒜椒","https://m.360buyimg.com/babel/jfs/t4468/256/204793751/18462/4f6bfc18/58cba8c9N1413e672.png"));

        List<SmallTypeBean> data_2 = new ArrayList<>();
        data_2.add(new SmallTypeBean("羊肉","https://m.360buyimg.com/babel/jfs/t4291/89/2077528046/27688/a07eb764/58cbababNa55498b0.png"));
        data_2.add(new SmallTypeBean("鸡肉","https://m.360buyimg.com/babel/jfs/t4651/24/233118874/23316/939a2618/58cbbb45Nffdbd6d2.png"));
        data_2.add(new SmallTypeBean("年肉礼盒","https://m.360buyimg.com/babel/jfs/t17725/119/414016693/57114/ae5f3f0e/5a73e490Nb148ec3f.png"));
        data_2.add(new SmallTypeBean("鸡翅","https://m.360buyimg.com/babel/jfs/t4579/175/221965764/32942/97d6626/58cbbc21N02011816.png"));
        data_2.add(new SmallTypeBean("猪肉","https://m.360buyimg.com/babel/jfs/t4498/221/217757325/45253/ed605cf/58cbab81Nde92175c.png"));
        data_2.add(new SmallTypeBean("牛腩","https://m.360buyimg.com/babel/jfs/t3217/167/5647846636/35673/57e92478/587720ecNc393adda.png"));

        List<SmallTypeBean> data_3 = new ArrayList<>();
        data_3.add(new SmallTypeBean("虾子","https://m.360buyimg.com/babel/jfs/t4366/285/2079356267/30955/9c647aa1/58cb87ddNcab8186f.png"));
        data_3.add(new SmallTypeBean("鱼类","https://m.360buyimg.com/babel/jfs/t4540/347/194304520/42410/8477e4f0/58cb8763N68147270.png"));
        data_3.add(new SmallTypeBean("小龙虾","https://m.360buyimg.com/babel/jfs/t1/66115/40/2465/53002/5d0c5599Eb9883191/236abaa9e59ffb45.png"));
        data_3.add(new SmallTypeBean("鳕鱼","https://m.360buyimg.com/babel/jfs/t4546/141/212144741/41115/3ce47289/58cb9b80Nb50415ac.png"));
        data_3.add(new SmallTypeBean("蟹类","https://m.360buyimg.com/babel/jfs/t4276/308/2082202959/34863/3d642c5b/58cb8813Nfcc9e4e9.png"));
        data_3.add(new SmallTypeBean("海产干货","https://m.360buyimg.com/babel/jfs/t4585/351/209657606/50058/2fc43f72/58cb8ba9N73f01298.png"));
        data_3.add(new SmallTypeBean("鲍鱼","https://m.360buyimg.com/babel/jfs/t4459/283/214951420/36010/90e8fef3/58cb9bb6N0943af19.png"));

        List<SmallTypeBean> data_4 = new ArrayList<>();
        data_4.add(new SmallTypeBean("橘/桔","https://m.360buyimg.com/babel/s83x83_jfs/t1/23242/1/12677/11827/5c99c590E5f47dad5/934508b597fa105e.jpg!q70.dpg"));
        data_4.add(new SmallTypeBean("桃/李/杏","https://m.360buyimg.com/babel/jfs/t16654/297/870648900/62543/92e10bbb/5aab5d50Nce0150a3.png"));
        data_4.add(new SmallTypeBean("樱桃/车厘子","https://m.360buyimg.com/babel/s83x83_jfs/t1/26653/36/12649/18531/5c99c273E88577673/6d294403daf0fe43.jpg!q70.dpg"));
        data_4.add(new SmallTypeBean("橙子","https://m.360buyimg.com/babel/s83x83_jfs/t1/68601/30/7290/49046/5d54ca98E407aeb34/e50fd39b3346feeb.jpg!q70.dpg"));
        data_4.add(new SmallTypeBean("苹果","https://m.360buyimg.com/babel/jfs/t4414/146/206969783/30344/cdb5207a/58cba09dN1c8bd298.png"));
        data_4.add(new SmallTypeBean("瓜","https://m.360buyimg.com/babel/jfs/t4123/156/2098371168/32895/9ce51744/58cba1a5N402b2199.png"));
        data_4.add(new SmallTypeBean("柠檬","https://m.360buyimg.com/babel/jfs/t4258/278/2093894677/24899/242be9b5/58cba402N0d0af3f8.png"));
        data_4.add(new SmallTypeBean("菠萝","https://m.360buyimg.com/babel/s83x83_jfs/t16651/360/1759979534/63514/ffe80cb/5ad82cf8N440fdb59.jpg!q70.dpg"));
        data_4.add(new SmallTypeBean("荔枝","https://m.360buyimg.com/babel/s83x83_jfs/t18907/32/2372699444/37978/cacb2bb5/5af2e390N644f2df0.jpg!q70.dpg"));

        List<SmallTypeBean> data_5 = new ArrayList<>();
        data_5.add(new SmallTypeBean("月饼","https://m.360buyimg.com/babel/jfs/t25510/186/1245611195/44040/9d6acf6f/5b8e1daaN91c3b7ac.png"));
        data_5.add(new SmallTypeBean("面条","https://m.360buyimg.com/babel/jfs/t10066/215/2582729096/39096/36fbbf31/59fa8ed2N273172e3.png"));
        data_5.add(new SmallTypeBean("馒头","https://m.360buyimg.com/babel/jfs/t13186/335/935093260/39872/7a5a7b1a/5a166141Nfa68d16b.png"));
        data_5.add(new SmallTypeBean("汤圆/元宵","https://m.360buyimg.com/babel/jfs/t11779/171/854716701/28190/df5bf4ff/59fa8dc8N10988dca.png"));

        List<SmallTypeBean> data_6 = new ArrayList<>();
        data_6.add(new SmallTypeBean("奶油","https://m.360buyimg.com/babel/jfs/t18352/356/473768275/48137/1b11232b/5a7fdb96N409f07f4.png"));
        data_6.add(new SmallTypeBean("咖啡","https://m.360buyimg.com/babel/jfs/t10336/252/2643732645/25161/d1a544a9/59fa8790Nf42dd202.png"));

        List<SmallTypeBean> data_7 = new ArrayList<>();
        data_7.add(new SmallTypeBean("方便菜","https://m.360buyimg.com/babel/jfs/t14791/337/2275515519/57896/f0bcc0d8/5a7fdc71N47755795.png"));

        List<SmallTypeBean> data_8 = new ArrayList<>();
        data_8.add(new SmallTypeBean("休闲零食","https://img14.360buyimg.com/mobilecms/s455x455_jfs/t1/40353/17/6719/245612/5cd38d44E4daf9679/ad6b552a77e648d0.jpg!q70.dpg.webp"));

        List<SmallTypeBean> data_9 = new ArrayList<>();
        data_9.add(new SmallTypeBean("牛肉丸","https://m.360buyimg.com/babel/jfs/t17914/250/452798100/65205/34d81e33/5a7fe4f7Na64adb7b.png"));

        // Added in the same order as the categories above, so rightData.get(i) belongs to
        // leftData.get(i).
        rightData.add(data_1);
        rightData.add(data_2);
        rightData.add(data_3);
        rightData.add(data_4);
        rightData.add(data_5);
        rightData.add(data_6);
        rightData.add(data_7);
        rightData.add(data_8);
        rightData.add(data_9);

         // The default selection is the first category, which matches the grid contents loaded
         // below from rightData.get(0).
         for (int i = 0; i < leftData.size(); i++) {
             if(i==0){
                 leftData.get(i).setCheck(true);
             }else {
                 leftData.get(i).setCheck(false);
             }
        }
        // Pushes the categories, flags included, into the list so the first row renders
        // highlighted on first display.
        leftAdapter.clear();
        leftAdapter.addAll(leftData);
        leftAdapter.notifyDataSetChanged();

        rightAdapter.clear();
        rightAdapter.addAll(rightData.get(0));
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the layout that must contain the listView and gridView ids bound above.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_type;
    }
}
