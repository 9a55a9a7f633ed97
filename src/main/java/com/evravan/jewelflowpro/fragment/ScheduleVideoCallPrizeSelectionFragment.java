/*
 * Second step of scheduling a video call: it takes date, location, language, time ids, remark and
 * the desired products from its arguments, asks the server for price ranges matching the chosen
 * sub-categories, and shows one checkbox per range under a heading for each category. onCreate
 * copies the arguments into fields, and onCreateView collects the selected sub-category ids, takes
 * over the host activity's submit button and starts fetchPriceRange. The models in
 * catPriceRangeList are the shared state: createPriceRangeBlock binds each checkbox to its
 * PriceRangeHelper, and the submit click reads those flags back. uploadSchedule then posts
 * everything as one JSON string and, on an ack of 1, swaps in the success fragment.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ScheduleVideoCall;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.models.CatPriceRangeHelper;
import com.evravan.jewelflowpro.models.DesiredProductHelper;
import com.evravan.jewelflowpro.models.FinalSelectedPriceRangHelper;
import com.evravan.jewelflowpro.models.PriceRangeHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleVideoCallPrizeSelectionFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreate; a key changed in only one place leaves its
     * field null, or false for call_me.
     */
    private static final String ARG_DATE = "date";
    private static final String ARG_LOCATION_ID = "location_id";
    private static final String ARG_LANGUAGE_ID = "language_id";
    private static final String ARG_PREFERRED_ID = "preferred_id";
    private static final String ARG_TIME_SLOT_ID = "time_slot_id";
    private static final String ARG_REMARK = "remark";
    private static final String ARG_CALL_ME = "call_me";
    private static final String ARG_DESIRED_PRODUCT = "desired_product";
    private static final String ARG_USER_COUNTRY_CODE = "user_country_code";
    private static final String ARG_USER_MOBILE = "user_mobile";
    private static final String ARG_USER_NAME = "userName";
    private static final String ARG_USER_EMAIL = "userEmail";
    private static final String ARG_SELECTED_USER_ID = "selectedUserId";

    private View rootView;

    private LinearLayout ll_range_with_cat;
    private String date;
    private String location_id;
    private String language_id;
    private String preferred_id;
    private String time_slot_id;
    private String remark;
    private boolean call_me;

    private NetworkCommunication net;
    /**
     * Category tree passed in; only sub-categories flagged selected under a selected parent are
     * used.
     */
    private ArrayList<DesiredProductHelper> desiredProductList;

    /**
     * Sub-category ids sent to fetchPriceRange, joined with commas.
     */
    private ArrayList<String> selectedSubCatIds = new ArrayList<>();
    /**
     * Models parsed from the price-range reply; the checkboxes write their state into these
     * objects and the submit click reads it back.
     */
    private ArrayList<CatPriceRangeHelper> catPriceRangeList = new ArrayList<>();

    private Button btn_submit;


    private String userCountryCode;
    private String userMobile;
    /**
     * Reset to false in onCreate; uploadSchedule adds the customer contact fields only when it is
     * true.
     */
    private boolean enableForSalesPerson = false;
    private String userName;
    private String userEmail;
    private String selectedUserId;


    public ScheduleVideoCallPrizeSelectionFragment() {
        // Required empty public constructor
    }

    /**
     * Packs every value into the arguments Bundle so they survive the system recreating the
     * fragment through the empty constructor. call_me is unboxed by putBoolean, so passing null
     * throws NullPointerException.
     */
    public static ScheduleVideoCallPrizeSelectionFragment newInstance(
            String date,
            String location_id,
            String language_id,
            String preferred_id,
            String time_slot_id,
            ArrayList<DesiredProductHelper> desired_product,
            Boolean call_me,
            String remark,
            String userCountryCode,
            String userMobile,
            String userName,
            String userEmail,
            String selectedUserId
    ) {
        ScheduleVideoCallPrizeSelectionFragment fragment = new ScheduleVideoCallPrizeSelectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATE, date);
        args.putString(ARG_LOCATION_ID, location_id);
        args.putString(ARG_LANGUAGE_ID, language_id);
        args.putString(ARG_PREFERRED_ID, preferred_id);
        args.putString(ARG_TIME_SLOT_ID, time_slot_id);
        args.putParcelableArrayList(ARG_DESIRED_PRODUCT, desired_product);
        args.putBoolean(ARG_CALL_ME, call_me);
        args.putString(ARG_REMARK, remark);
        args.putString(ARG_USER_COUNTRY_CODE, userCountryCode);
        args.putString(ARG_USER_MOBILE, userMobile);
        args.putString(ARG_USER_NAME, userName);
        args.putString(ARG_USER_EMAIL, userEmail);
        args.putString(ARG_SELECTED_USER_ID, selectedUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, leaving desiredProductList null, which
        // onCreateView tolerates.
        if (getArguments() != null) {
            date = getArguments().getString(ARG_DATE);
            location_id = getArguments().getString(ARG_LOCATION_ID);
            language_id = getArguments().getString(ARG_LANGUAGE_ID);
            preferred_id = getArguments().getString(ARG_PREFERRED_ID);
            time_slot_id = getArguments().getString(ARG_TIME_SLOT_ID);
            remark = getArguments().getString(ARG_REMARK);
            desiredProductList = getArguments().getParcelableArrayList(ARG_DESIRED_PRODUCT);
            call_me = getArguments().getBoolean(ARG_CALL_ME);
            userCountryCode = getArguments().getString(ARG_USER_COUNTRY_CODE);
            userMobile = getArguments().getString(ARG_USER_MOBILE);
            userName = getArguments().getString(ARG_USER_NAME);
            userEmail = getArguments().getString(ARG_USER_EMAIL);
            selectedUserId = getArguments().getString(ARG_SELECTED_USER_ID);
        }

        enableForSalesPerson = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_schedule_video_call_prize_selection, container, false);


        net =new NetworkCommunication(getLifecycleActivity());

        //clearing previous data
        selectedSubCatIds.clear();

        //get selected sub category
        //Checking 1st category

        if (desiredProductList != null && desiredProductList.size() > 0) {
            // Only selected parents are searched, so a selected sub-category under an unselected
            // parent is skipped; a selected parent whose sub-categories with ids 12 and 15 are
            // selected adds "12" and "15".
            for (DesiredProductHelper dph : desiredProductList) {
                if (dph.isSelected) {
                    for (DesiredProductHelper sub_dph : dph.subCat) {
                        if (sub_dph.isSelected) {
                            selectedSubCatIds.add(sub_dph.id);
                        }
                    }
                }
            }
        }

        Logger.d("schedule_vc_price_range", selectedSubCatIds.toString());


        ll_range_with_cat = (LinearLayout) rootView.findViewById(R.id.ll_range_with_cat);

        // The submit button belongs to the host activity, so its text and click listener are
        // replaced here; the cast requires a ScheduleVideoCall host.
        btn_submit = ((ScheduleVideoCall)getLifecycleActivity()).schedule_submit_btn;
        ((ScheduleVideoCall)getLifecycleActivity()).schedule_submit_btn.setText("Submit");
        ((ScheduleVideoCall)getLifecycleActivity()).schedule_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // One entry per checked range: two ranges checked under one category give two
                // entries with the same parent and category ids. With nothing checked the array is
                // empty and is still uploaded.
                ArrayList<FinalSelectedPriceRangHelper> finalSelectedList = new ArrayList<>();

                for (CatPriceRangeHelper cphr : catPriceRangeList) {
                    for (PriceRangeHelper prh : cphr.getPrice_range()) {
                        if(prh.getSelected()){

                            FinalSelectedPriceRangHelper finalSelectedPriceRangHelper =new FinalSelectedPriceRangHelper();

                            finalSelectedPriceRangHelper.setCat_parent_id(cphr.getCat_parent_id());
                            finalSelectedPriceRangHelper.setCat_id(cphr.getCat_id());
                            finalSelectedPriceRangHelper.setPrice_rang_id(prh.getId());

                            finalSelectedList.add(finalSelectedPriceRangHelper);
                        }

                    }
                }


                // The TypeToken gives Gson the element type so the list is serialized as a JSON
                // array of objects; the isJsonArray check below only guards that result.
                JsonElement parent = new Gson().toJsonTree(finalSelectedList, new TypeToken<List<FinalSelectedPriceRangHelper>>() {
                }.getType());

                if (!parent.isJsonArray()) { // fail safe
                    JfToast.makeText(getLifecycleActivity(), "Can not create json array", Toast.LENGTH_SHORT);
                    return;
                }

                JsonArray jsonArray = parent.getAsJsonArray();

                uploadSchedule(jsonArray);
            }
        });



        fetchPriceRange();

        return rootView;
    }




    /**
     * Builds the endpoint from the shared server and folder strings and requests the ranges;
     * success parses the reply into catPriceRangeList and builds the views, and both outcomes hide
     * the loader shown at request start.
     */
    private void fetchPriceRange() {

        String server = net.Server;
        String folder = net.Folder;
        String url    = server+folder+ "VideoCalling/" +"fetchPriceRange";

        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        // Ids 12 and 15 become "12,15"; an empty id list is sent as an empty string.
        params.put("selected_sub_cats", TextUtils.join(",", selectedSubCatIds));
        params.put("isPresentor", PrefManager.getLoginData(getContext(),"is_vc_presentor"));

        JfServer.request(getLifecycleActivity(), url, params,false, "ScheduleVideoCallPriseRangeFrag","fetchPriceRange", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getLifecycleActivity());
            }

            @Override
            public void onSuccess(String response) {

                try {

                    // Cleared first so a repeated reply replaces, rather than adds to, the models
                    // the submit click reads.
                    catPriceRangeList.clear();

                    JSONObject jo = new JSONObject(response);

                    // Without a result key the list stays empty and createView adds nothing, so
                    // the submit button is not made visible.
                    if(jo.has("result") ){
                        // set data

                        JSONArray jaData = jo.getJSONArray("result");

                        // Each category object must carry all four string fields and a price_range
                        // array; a missing one throws JSONException, which ends the loop and skips
                        // createView, leaving only the categories already parsed in the list.
                        for(int i = 0;i<jaData.length();i++){
                            JSONObject catRageobj = jaData.getJSONObject(i);
                            CatPriceRangeHelper cphelper = new CatPriceRangeHelper();

                            cphelper.setCat_parent_id(catRageobj.getString("cat_parent_id"));
                            cphelper.setCat_parent_name(catRageobj.getString("cat_parent_name"));
                            cphelper.setCat_id(catRageobj.getString("cat_id"));
                            cphelper.setCat_name(catRageobj.getString("cat_name"));
                            cphelper.setPrice_range(getPriceRangeArray(catRageobj.getJSONArray("price_range")));

                            catPriceRangeList.add(cphelper);

                        }

                    }

                    // The views are built only while the fragment still has its activity.
                    if(getLifecycleActivity() != null){
                        createView();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both the parsed and the failed-parse paths.
                JfLoader.getInstance().hideLoader(getLifecycleActivity());

            }

            @Override
            public void onError(VolleyError e) {

                JfLoader.getInstance().hideLoader(getLifecycleActivity());

            }
        });

    }

    /**
     * Parses each range separately so one malformed entry is dropped while the others are kept;
     * amounts stay as the strings the server sent.
     */
    private ArrayList<PriceRangeHelper> getPriceRangeArray(JSONArray price_range) {

        ArrayList<PriceRangeHelper> list = new ArrayList<>();


        for (int i = 0;i<price_range.length();i++){
            try {

                JSONObject rangeObj = price_range.getJSONObject(i);

                PriceRangeHelper prh    = new PriceRangeHelper();
                prh.setId(rangeObj.getString("id"));
                prh.setFrom_amt(rangeObj.getString("from_amt"));
                prh.setTo_amt(rangeObj.getString("to_amt"));


                list.add(prh);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        return list;
    }

    /**
     * Adds one block per category to ll_range_with_cat in the order the server returned them.
     */
    private void createView(){

        if(catPriceRangeList != null && catPriceRangeList.size()>0) {
            for(CatPriceRangeHelper cphelper :catPriceRangeList){
                createPriceRangeBlock(cphelper.getCat_parent_name(), cphelper.getCat_name(), cphelper.getPrice_range(), ll_range_with_cat);
            }
        }
    }

    /**
     * A category with no ranges gets neither heading nor checkboxes. Sizes go through
     * getPixelsInDP, such as the 16 dp heading margin and 40 dp checkbox height. The submit button
     * is shown once a block with at least one range is built.
     */
    private void createPriceRangeBlock(String cat_parent_name, String cat_name, ArrayList<PriceRangeHelper> prhList, LinearLayout parent) {

        if(prhList != null && prhList.size()>0){

            // heading
            TextView tvHeading = new TextView(getContext());
            LinearLayout.LayoutParams headingParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            headingParams.setMargins(0, Common.init().getPixelsInDP(getContext(),16), 0, 0);
            tvHeading.setLayoutParams(headingParams);
            tvHeading.setPadding(Common.init().getPixelsInDP(getContext(),8), 0,Common.init().getPixelsInDP(getContext(),8), 0);
            tvHeading.setTextColor(getLifecycleActivity().getResources().getColor(R.color.grey_90));
            tvHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvHeading.setTextAppearance(getContext(), R.style.bold_label);
            // A parent name Gold and category Rings give the heading "Gold - Rings".
            tvHeading.setText(cat_parent_name+" - "+cat_name);

            parent.addView(tvHeading);


            for (PriceRangeHelper prh:prhList) {

                AppCompatCheckBox agb = new AppCompatCheckBox(getContext());

                LinearLayout.LayoutParams agbParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Common.init().getPixelsInDP(getContext(), 40));
                agbParams.setMargins(Common.init().getPixelsInDP(getContext(),10),0,Common.init().getPixelsInDP(getContext(),10),0);
                agb.setLayoutParams(agbParams);
                agb.setPadding(Common.init().getPixelsInDP(getContext(),10), 0,Common.init().getPixelsInDP(getContext(),10), 0);
                agb.setText(prh.getFrom_amt()+" - "+prh.getTo_amt());
                agb.setTextColor(getLifecycleActivity().getResources().getColor(R.color.grey_90));
                agb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // The range id is stored as the tag, though the selection itself is read from the
                // model.
                agb.setTag(prh.getId());
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{JfColors.get("btn_primary_color")},
                        },
                        new int[]{
                                JfColors.get("btn_primary_color")
                        }
                );
                agb.setSupportButtonTintList(colorStateList);

                // The listener captures this PriceRangeHelper, the same object held in
                // catPriceRangeList, so checking the box is all the submit click needs to see it.
                agb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        prh.setSelected(b);
                    }
                });

                parent.addView(agb);
            }

            btn_submit.setVisibility(View.VISIBLE);

        }


    }

    /**
     * All schedule fields travel as one JSON string under the add parameter, with isPresentor also
     * sent as its own parameter; null field values are added as JSON nulls.
     */
    private void uploadSchedule(JsonArray jsonArray) {


        String server = net.Server;
        String folder = net.Folder;
        String url    = server+folder+ "VideoCalling/"+"addSchedule";

        HashMap<String, String> params = new HashMap<>();

        JsonObject addObj = new JsonObject();

        try {

            addObj.addProperty("company_code",Constants.getCompanyCode());
            addObj.addProperty("date",date);
            addObj.addProperty("location_id",location_id);
            addObj.addProperty("language_id",language_id);
            addObj.addProperty("preferred_time_id",preferred_id);
            addObj.addProperty("time_slot_id",time_slot_id);
            addObj.add("selected_price_range",jsonArray);
            // Sent as the text "true" or "false".
            addObj.addProperty("call_me",call_me+"");
            addObj.addProperty("user_id",PrefManager.getUserId(getContext()));
            addObj.addProperty("remark",remark);


            // Adding user_id again replaces the earlier value, so the chosen customer's id is sent
            // and the logged-in user's id goes as presentor_id.
            if(enableForSalesPerson){

                addObj.addProperty("user_id",selectedUserId);
                addObj.addProperty("countryCode",userCountryCode);
                addObj.addProperty("mobile",userMobile);
                addObj.addProperty("name",userName);
                addObj.addProperty("email",userEmail);
                addObj.addProperty("isPresentor","1");
                addObj.addProperty("presentor_id",PrefManager.getUserId(getContext()));
            }


        } catch ( Exception e) {
            e.printStackTrace();
        }

        params.put("add", addObj.toString());
        params.put("isPresentor", PrefManager.getLoginData(getContext(),"is_vc_presentor"));

        JfServer.request(getLifecycleActivity(), url, params,100000,0, "ScheduleVideoCallPriseRangeFrag","addSchedule", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                // A reply that arrives after the user left the screen finds no activity to show a
                // message in or to replace this fragment from.
                if (getLifecycleActivity() == null) {
                    return;
                }
                try {
                    String error = "",ack = "",msg="";
                    JSONObject jo = new JSONObject(response);

                    // An error key wins over msg, so only one toast is shown; with neither key a
                    // generic message is shown.
                    if(jo.has("error")){
                        error = jo.getString("error");
                        JfToast.makeText(getLifecycleActivity(),error, Toast.LENGTH_LONG);
                    }else if(jo.has("msg")){
                        msg = jo.getString("msg");
                        JfToast.makeText(getLifecycleActivity(),msg, Toast.LENGTH_LONG);
                    }else {
                        JfToast.makeText(getLifecycleActivity(),"Server error, Please try after some time", Toast.LENGTH_LONG);
                    }

                    // ack is read whatever was shown; a reply without it throws JSONException,
                    // which is caught, so the fragment stays in place.
                    ack = jo.getString("ack");

                    // Only an ack of 1 moves on, replacing this fragment in frag_holder with the
                    // success screen.
                    if(ack.equalsIgnoreCase("1")){


                        FragmentTransaction transaction = getLifecycleActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frag_holder, new ScheduleVideoCallSuccessFragment());
                        transaction.commit();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError e) {

            }
        });

    }


    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
