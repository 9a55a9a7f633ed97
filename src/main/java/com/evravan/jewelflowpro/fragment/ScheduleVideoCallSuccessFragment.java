/*
 * Final screen of the video call flow: it switches the host activity's banner to the success
 * image, hides the activity's button row and submit button, and shows a styled confirmation text.
 * Pressing OK hands RESULT_OK with an ack extra of 1 back to the activity's caller and finishes
 * the activity. The host must be a ScheduleVideoCall, since its views are reached through a cast.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ScheduleVideoCall;
import com.evravan.jewelflowpro.helper.JfColors;

public class ScheduleVideoCallSuccessFragment extends Fragment {

    View rootView;
    TextView tv_heading,tv_line1,tv_line2,tv_note;
    Button btn_ok;


    public ScheduleVideoCallSuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        ((ScheduleVideoCall)getLifecycleActivity()).iv_banner.setVisibility(View.VISIBLE);
        ((ScheduleVideoCall)getLifecycleActivity()).iv_banner.setImageResource(R.drawable.schedule_video_call_logo_success);
        ((ScheduleVideoCall)getLifecycleActivity()).ll_btn.setVisibility(View.GONE);
        ((ScheduleVideoCall)getLifecycleActivity()).schedule_submit_btn.setVisibility(View.GONE);


        rootView = inflater.inflate(R.layout.fragment_schedule_video_call_success, container, false);


        tv_heading = rootView.findViewById(R.id.tv_heading);
        tv_line2 = rootView.findViewById(R.id.tv_line2);
        tv_line1 = rootView.findViewById(R.id.tv_line1);
        tv_note = rootView.findViewById(R.id.tv_note);


        // Keeps the current typeface and only adds bold.
        tv_heading.setTypeface(tv_heading.getTypeface(), Typeface.BOLD);

        tv_line2.setText("Explore the widest range of breath-taking jewellery with 4x clarity using our video calling platform.");


        btn_ok = rootView.findViewById(R.id.btn_ok);

        // SRC_IN keeps the background's shape and replaces its color with the configured primary
        // color.
        btn_ok.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_ok.setTextColor(JfColors.get("btn_primary_foreground_color"));


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the result the caller receives for this activity, then closes the whole
                // activity rather than just this fragment.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("ack","1");
                getLifecycleActivity().setResult(Activity.RESULT_OK,returnIntent);
                getLifecycleActivity().finish();
            }
        });


        return rootView;
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
