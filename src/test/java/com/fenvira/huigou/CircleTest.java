/*
 * Drives the circle screens end to end through the app's own activities. Each of the three tests
 * starts a screen and waits for its list to reach an expected row count. It then checks text on a
 * row, clicks that row or a link in it, and picks up the activity the click started. Assertions on
 * intent extras (a serialized bean, an int id) check what each click hands to the next screen.
 * Text assertions check what that screen then renders.
 */
package com.fenvira.huigou;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenvira.huigou.bean.FellowCircleBean;
import com.fenvira.huigou.bean.SupplierCircle;
import com.fenvira.huigou.global.Global;
import com.fenvira.huigou.ui.activity.ActivityFellowCircleInfo;
import com.fenvira.huigou.ui.activity.ActivityFellowInfo;
import com.fenvira.huigou.ui.activity.ActivityMain;
import com.fenvira.huigou.ui.activity.ActivitySupplierCircleInfo;
import com.fenvira.huigou.ui.activity.ActivitySupplierCircleList;
import com.fenvira.huigou.ui.activity.ActivitySupplierMain;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CircleTest extends AppTest {

    /** 圈子 lists the user's groups; a group opens its title and posts; a post opens its page. */
    @Test
    public void circleTabGroupOpensPostsAndPost() throws Exception {
        ListView groups = tab(start(ActivityMain.class).viewPager, 3).findViewById(R.id.listView);
        // Row text is read only after the count reaches two, because the rows arrive after the
        // screen starts and an earlier read would find no children.
        await(() -> rows(groups) == 2);
        View group = row(groups, 0);
        assertEquals("烘焙爱好者", text(group, R.id.text_name));
        // The group's title on the next screen must match the name shown in this row, so the click
        // carries the right group.
        click(group.findViewById(R.id.container));
        ActivityFellowInfo info = follow(ActivityFellowInfo.class);
        assertEquals("烘焙爱好者", text(info, R.id.text_title));
        ListView posts = info.findViewById(R.id.listView);
        await(() -> rows(posts) == 2);
        View post = row(posts, 0);
        assertEquals("奶油打发的小窍门", text(post, R.id.text_title));
        click(post.findViewById(R.id.container));
        ActivityFellowCircleInfo page = follow(ActivityFellowCircleInfo.class);
        // The post page gets the whole post as a serializable extra under "circle"; checking id 2
        // ties it to this exact post rather than to any post that merely shares the title.
        assertEquals(2, ((FellowCircleBean) page.getIntent().getSerializableExtra("circle")).getId());
        assertEquals("奶油打发的小窍门", text(page, R.id.text_title));
    }

    /** 推荐 lists every supplier post; a row opens the post, its supplier link the supplier's page. */
    @Test
    public void tuijianTabRowAndSupplierLink() throws Exception {
        ListView list = tab(start(ActivityMain.class).viewPager, 4).findViewById(R.id.listView);
        await(() -> rows(list) == 5);
        View first = row(list, 0);
        assertEquals("面包课开班", text(first, R.id.text_title));
        click(first.findViewById(R.id.container));
        SupplierCircle post = (SupplierCircle) follow(ActivitySupplierCircleInfo.class).getIntent().getSerializableExtra("supplier");
        assertEquals("面包课开班", post.getTitle());
        // The same first row is used again after the post page opened. getIntExtra returns the
        // default 0 when the extra is absent, so 3 proves the supplier link passed the supplier's
        // id.
        click(first.findViewById(R.id.lin_supplier));
        assertEquals(3, follow(ActivitySupplierCircleList.class).getIntent().getIntExtra("supplierId", 0));
    }

    /** A supplier's page: posts, follow toggles on the server, the store link lists page 1 of its goods. */
    @Test
    public void supplierPageFollowAndStorefront() throws Exception {
        Global.getUser().setId(2); // a page taken from the user id would then be empty
        // The supplier id 3 comes only from the intent, so the page must show supplier 3's posts
        // and name even though the user is 2.
        ActivitySupplierCircleList page = start(ActivitySupplierCircleList.class, new Intent().putExtra("supplierId", 3));
        ListView posts = page.findViewById(R.id.listView);
        await(() -> rows(posts) == 1 && text(page, R.id.text_name).equals("麦香烘焙坊"));
        assertEquals("关注", text(page, R.id.text_care));
        // Follow is a toggle, and each step is awaited because the label changes only after the
        // request answers. The first click turns 关注 into 已关注 with a toast, and the second turns it
        // back.
        click(page, R.id.text_care);
        await(() -> text(page, R.id.text_care).equals("已关注"));
        assertEquals("关注成功", toast());
        click(page, R.id.text_care);
        await(() -> text(page, R.id.text_care).equals("关注"));
        click(page, R.id.text_go_supplier);
        ActivitySupplierMain store = follow(ActivitySupplierMain.class);
        ListView goods = store.findViewById(R.id.listView);
        // Ten rows is page 1 of the store's goods. The title check also waits for the supplier's
        // name to arrive on the store screen.
        await(() -> rows(goods) == 10 && text(store, R.id.text_title).equals("麦香烘焙坊"));
        assertEquals("手工全麦面条 1kg", text(row(goods, 0), R.id.text_name));
    }
}
