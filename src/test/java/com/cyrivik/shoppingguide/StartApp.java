/*
 * Captures the app without a display. Each tab-bar child is clicked in turn and given two seconds,
 * then the whole decor view is drawn into tab1.png, tab2.png and so on. NATIVE graphics mode makes
 * the drawing produce real pixels. The qualifiers fix the screen at 360 by 720 dp at xhdpi, which
 * is 720 by 1440 pixels.
 */
package com.cyrivik.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the API stand-in, then IndexActivity under Robolectric, opens
 * each of the six tabs and saves what it shows as a PNG into the folder given by -Dscreens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        File dir = new File(System.getProperty("screens", "screens"));
        dir.mkdirs();
        IndexActivity activity = AppHarness.startApp();
        ViewGroup tabBar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).performClick();
            AppHarness.idle(2000);
            File file = new File(dir, "tab" + (i + 1) + ".png");
            save(activity.getWindow().getDecorView(), file);
            System.out.println("saved " + file.getAbsolutePath());
        }
    }

    static void save(View view, File file) throws Exception {
        // createBitmap throws on a zero width or height, so save works only on a view that has
        // already been laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
