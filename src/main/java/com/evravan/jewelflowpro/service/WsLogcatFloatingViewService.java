/*
 * Shows an overlay drawn over other apps, with a draggable bar of three icons and a hidden panel
 * listing the URLs in SingletonClass's urlList. The list icon refreshes and opens the panel, the
 * clear icon empties the shared list, and the close icon stops the service, whose onDestroy
 * removes the overlay. Other code drives it with start commands whose "action" extra is "stop",
 * "updateData" or "hideList". updateData rewrites the title count and tells the adapter to redraw,
 * so the panel reflects changes to the list only after it runs.
 */
package com.evravan.jewelflowpro.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.WsLogListAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;

/**
 * Floating view overlay widget for ws url list logcat
 * */
public class WsLogcatFloatingViewService extends Service implements View.OnClickListener {

    private WindowManager mWindowManager;
    private View mFloatingView;

    public WsLogcatFloatingViewService() {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private LinearLayout ll_url_list;
    private TextView listTitle;
    private RecyclerView rv_logs_list;

    @Override
    public void onCreate() {
        super.onCreate();

        //getting the widget layout from xml using layout inflater
        mFloatingView = LayoutInflater.from(this).inflate(R.layout.layout_url_log_floating_widget, null);

        //setting the layout parameters
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        //specifying the floating widget top left position
        params.gravity = Gravity.TOP | Gravity.START;

        // With top-start gravity, x and y are offsets from the top-left corner, and the drag
        // handler changes them; y starts at what Common's getPixelsInDP returns for 64.
        params.x = 0;
        params.y = Common.init().getPixelsInDP(getApplicationContext(),64);

        //getting windows services and adding the floating view to it
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // TYPE_APPLICATION_OVERLAY needs Android 8 or later and the draw-over-other-apps
        // permission, without which addView throws. FLAG_NOT_FOCUSABLE leaves key input with the
        // window beneath, and the view stays on screen until onDestroy removes it.
        mWindowManager.addView(mFloatingView, params);

        ll_url_list = mFloatingView.findViewById(R.id.ll_url_list);

        ImageView iv_log_list = mFloatingView.findViewById(R.id.iv_log_list);
        ImageView iv_clear_logs = mFloatingView.findViewById(R.id.iv_clear_logs);
        ImageView iv_close = mFloatingView.findViewById(R.id.iv_close);

        listTitle = mFloatingView.findViewById(R.id.title);

        ImageButton close_btn_list = (ImageButton) mFloatingView.findViewById(R.id.close_btn_list);

        //close button -- hide url list view
        close_btn_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_url_list.setVisibility(View.GONE);
            }
        });

        // SRC_IN tints each icon solid white while keeping the transparent areas of its shape.
        iv_log_list.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
        iv_clear_logs.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
        iv_close.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);

        iv_log_list.setOnClickListener(this);
        iv_clear_logs.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // The adapter is created here, so every later updateData call has one to notify.
        loadList();

        //adding an touchlistener to make drag movement of the floating widget
        mFloatingView.findViewById(R.id.relativeLayoutParent).setOnTouchListener(new View.OnTouchListener() {
            // The window position and raw touch point are captured on ACTION_DOWN; each move adds
            // the finger's travel since then to that start position.
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        // Returning true claims the gesture so MOVE events keep arriving. Raw
                        // screen coordinates are used because the view itself moves with the
                        // window. Example: down at raw (100, 300) with params at (0, 180), then a
                        // move to (150, 320), gives params (50, 200).
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);

                        //Update the layout with new X & Y coordinate
                        mWindowManager.updateViewLayout(mFloatingView, params);
                        return true;
                }
                // Other actions, such as ACTION_UP, are not consumed.
                return false;
            }
        });

    }

    private void loadList() {
        rv_logs_list = (RecyclerView)mFloatingView.findViewById(R.id.rv_logs_list);

        // Changes to the list contents do not change the RecyclerView's own size, so it skips
        // re-measuring itself on updates.
        rv_logs_list.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_logs_list.setLayoutManager(layoutManager);

        // The adapter gets SingletonClass's urlList and the shared click listener from Common.
        WsLogListAdapter adapter = new WsLogListAdapter(SingletonClass.getinstance().urlList, Common.onWsLogListItemClickListener);
        rv_logs_list.setAdapter(adapter);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // The three checks are independent of each other; after "stop" the method still returns
        // normally and the service is destroyed later.
        if (intent != null) {
            if (intent.getStringExtra("action") != null && intent.getStringExtra("action").equalsIgnoreCase("stop")) {
                stopSelf();
            }
            if (intent.getStringExtra("action") != null && intent.getStringExtra("action").equalsIgnoreCase("updateData")) {
                updateData();
            }
            if (intent.getStringExtra("action") != null && intent.getStringExtra("action").equalsIgnoreCase("hideList")) {
                ll_url_list.setVisibility(View.GONE);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFloatingView != null) {
            // Every stop path in this class (the "stop" command, the close icon and task removal)
            // reaches this point, and removing the view here is what takes the overlay off the
            // screen.
            mWindowManager.removeView(mFloatingView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_log_list:
                openList();
                break;
            case R.id.iv_clear_logs:
                ll_url_list.setVisibility(View.GONE);
                // Clears the shared list itself, so every holder of SingletonClass's urlList sees
                // it empty; updateData then shows a count of 0.
                SingletonClass.getinstance().urlList.clear();
                updateData();
                JfToast.makeText(this, "Ws Logs list cleared", Toast.LENGTH_LONG);
                break;
            case R.id.iv_close:
                stopSelf();
                break;
        }
    }

    private void openList() {
        updateData();
        ll_url_list.setVisibility(View.VISIBLE);
    }

    private void updateData() {
        // Three entries, for example, give "Ws logcat list (3)".
        listTitle.setText("Ws logcat list (" + SingletonClass.getinstance().urlList.size()+ ")");
        if (rv_logs_list != null && rv_logs_list.getAdapter() != null) {
            rv_logs_list.getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }

}
