package com.brivetec.pnrstatus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the site stand-in, writes the settings file, opens the
 * launcher activity in Robolectric and prints what the screen shows. -Dpnr=NUMBER looks a PNR up;
 * -Dtrain="NAME - NUMBER" with -Dday=0, 1 or 2 looks up a train's running status on that day
 * option; -Dshot=FILE.png saves a picture of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        Screen screen = new Screen();
        String pnr = System.getProperty("pnr");
        if (pnr != null) {
            screen.lookUpPnr(pnr);
        }
        String train = System.getProperty("train");
        if (train != null) {
            ((ViewGroup) screen.activity.findViewById(R.id.tabHost)).getChildAt(1).performClick();
            screen.fetchRunning(train, Integer.getInteger("day", 0));
        }
        ShadowLooper.idleMainLooper();
        View root = screen.activity.getWindow().getDecorView();
        print(root, "");
        String shot = System.getProperty("shot");
        if (shot != null) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2200);
            Bitmap bitmap = Bitmap.createBitmap(1080, 2200, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        screen.close();
    }

    /** One line for each shown text, field and button, indented by depth. */
    static void print(View view, String indent) {
        // of a pager's pages, only the one in view
        boolean offPage = view.getParent() instanceof ViewPager
                && view.getLeft() != ((ViewPager) view.getParent()).getCurrentItem() * view.getWidth();
        if (view.getVisibility() != View.VISIBLE || offPage) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String hint = view instanceof EditText && text.getHint() != null ? " (" + text.getHint() + ")" : "";
            if (text.length() > 0 || hint.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + text.getText() + hint);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + " ");
            }
        }
    }
}
