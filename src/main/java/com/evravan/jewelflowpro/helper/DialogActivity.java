/*
 * In landscape, shrinks this activity's window to half the screen width and 65% of its height and
 * shifts it by negative offsets; otherwise the window is left as it is.
 */
package com.evravan.jewelflowpro.helper;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class DialogActivity extends AppCompatActivity {
    private int WIDTH;
    private int HEIGHT;
    private int X;
    private int Y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(Common.init().isLandScapeMode(this)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;

            WIDTH = width / 2;
            HEIGHT = (int) (height * 0.65);

            // For a 2000 by 1000 screen: WIDTH is 1000 and HEIGHT 650, X is 2000-1000-500 = 500
            // and Y is 1000-650-325 = 25, so x becomes -500 and y becomes -25.
            X = width - WIDTH - (WIDTH / 2);
            Y = height - HEIGHT - (HEIGHT / 2);

            WindowManager.LayoutParams params = getWindow().getAttributes();

            params.x = -X;
            params.height = HEIGHT;
            params.width = WIDTH;
            params.y = -Y;
            this.getWindow().setAttributes(params);

        }

    }
}
