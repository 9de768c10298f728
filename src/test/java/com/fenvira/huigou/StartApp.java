/*
 * Drives the app from sign-in to its main screen under Robolectric with native graphics, saving a
 * PNG of each screen and printing the texts it shows. start() walks the flow through the AppTest
 * helpers. show() lays out and draws an activity's whole window at a fixed size, then passes the
 * same view tree to collect(), which gathers visible, non-empty texts depth first.
 */
package com.fenvira.huigou;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvira.huigou.stub.FootballServers;
import com.fenvira.huigou.ui.activity.ActivityLogin;
import com.fenvira.huigou.ui.activity.ActivityMain;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app (not a test: the default run leaves it out): the backend stand-in, the login
 * screen signed in with the demo account, then the main screen; each screen is written to
 * target/screen-*.png and its texts are printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // Started before any activity so that the login request has a server to answer.
        FootballServers.start();
        ActivityLogin login = start(ActivityLogin.class);
        type(login, R.id.text_phone, "13800000000");
        type(login, R.id.text_password, "123456");
        show(login, "login");
        click(login, R.id.btn_login);
        // Login finishes itself after a successful sign-in, so waiting for that tells us the main
        // screen has been started and follow can pick it up.
        await(login::isFinishing);
        ActivityMain main = follow(ActivityMain.class);
        settle();
        show(main, "main");
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Fixed 720x1280 pixels so the layout and the bitmap have the same size; layout must come
        // after measure or the views keep zero bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream resolves the path against the working directory and throws if target
        // does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " (target/screen-" + name + ".png):" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Both INVISIBLE and GONE views end the walk here, so no text beneath a hidden group is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button and EditText are TextView subclasses, so typed fields and button labels are
        // listed too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
