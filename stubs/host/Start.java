/*
 * Stand-in for the phone: the start command (see README). It starts the stand-in server, then,
 * under Robolectric, the launcher Activity as the manifest names it, or the Activity that
 * -Dactivity names with the extras of -Dextras ("key=value,key:int=2,key:bool=true"), as
 * `am start` would; -Dlogin=<mobile> starts it with that seeded user logged in. It prints the
 * screen's visible texts with their view ids, and those of the dialogs over it, and writes a PNG of
 * the screen to -Dpng (default target/screen.png).
 */
package com.ellanor.caigou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashSet;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            loginAs(login);
        }
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        for (String extra : System.getProperty("extras", "").split(",")) {
            int eq = extra.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String[] key = extra.substring(0, eq).split(":");
            String value = extra.substring(eq + 1);
            if (key.length > 1 && key[1].equals("int")) {
                intent.putExtra(key[0], Integer.parseInt(value));
            } else if (key.length > 1 && key[1].equals("bool")) {
                intent.putExtra(key[0], Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key[0], value);
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = start(type, intent);
        System.out.println("== " + type.getName() + " (server " + server.baseUrl() + ")");
        print(activity.getWindow().getDecorView());
        for (Dialog dialog : new LinkedHashSet<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png);
    }

    private static void print(View view) throws IOException {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
