/*
 * Builds and submits a form that books a video call. onCreateView wires toggle groups for
 * location, language, preferred time, time slot and products, then fetchData loads their lists and
 * requests time slots for the first location and date. Each id list runs parallel to a label list,
 * and click listeners copy the id at the clicked index into a selected-id field. Changing location
 * or date requests time slots and languages again, and an empty result disables the host
 * activity's submit button. uploadSchedule reads every selected-id field and the product flags
 * into one JSON payload, while an optional block verifies a customer's mobile number first.
 */
package com.evravan.jewelflowpro.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hbb20.CountryCodePicker;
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
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.DesiredProductHelper;
import com.evravan.jewelflowpro.models.FinalSelectedPriceRangHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.MultiSelectDialog.MultiSelectDialog;
import com.evravan.jewelflowpro.widget.MultiSelectDialog.MultiSelectModel;
import com.evravan.jewelflowpro.widget.customView.JfPinView;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.searchableSpinner.ItemSelectedListener;
import com.evravan.jewelflowpro.widget.searchableSpinner.SearchableSpinner;
import com.evravan.jewelflowpro.widget.searchableSpinner.SearchableSpinnerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The selected-id fields start as "0" and keep that value in the payload until a fetched list or a
 * click replaces it.
 */
public class ScheduleVideoCallFromFragment extends Fragment {


    private View rootView;
    private NetworkCommunication net;

    private TextView tv_selectdate, tv_selectpref, tv_selecttime, tv_se_desired_product;
    private SearchableSpinner sp_date;
    private LinearLayout ll_main_view;
    /**
     * "0" marks that no date has arrived yet; fetchData asks for time slots only after the first
     * allowed date has replaced it.
     */
    private String selectedDate = "0";

    /**
     * Dates from fetch_masters in server order; index 0 becomes the default selection.
     */
    private ArrayList<String> date_allowed;

    private TextView select_location;
    private LinearLayout ll_location;
    private ToggleButtonGroup2 tbg_location;
    /**
     * location_id and location_value are filled in the same loop, so the position reported by
     * tbg_location indexes both lists alike.
     */
    private ArrayList<String> location_id;
    private ArrayList<String> location_value;
    /**
     * Sent as location_id by uploadSchedule and used by onChangeLocationAndDate to request slots
     * for the current choice.
     */
    private String location_selected_id = "0";

    private LinearLayout ll_language;
    private ToggleButtonGroup2 tbg_language;
    private ArrayList<String> language_id;
    private ArrayList<String> language_value;
    private String language_selected_id = "0";

    private LinearLayout ll_preferred_time, ll_time_slot;
    private ToggleButtonGroup2 tbg_preferred_time, tbg_time_slot;
    private ArrayList<String> preferred_time_id;
    private ArrayList<String> preferred_time_value;
    /**
     * Defaults to the first fetched id, which matches setSelectedIndex(0) on its toggle group.
     */
    private String preferred_time_selected_id = "0";

    private ArrayList<String> time_slot_id;
    private ArrayList<String> time_slot_value;
    /**
     * Replaced with the first id of each new slot list, because the old id may not exist at
     * another location or date.
     */
    private String time_slot_selected_id = "0";
    /**
     * Shown in place of the slot buttons when a fetch returns no slots or fails.
     */
    private TextView tv_time_slot_error;

    private LinearLayout ll_products;
    private ToggleButtonGroup2 tbg_product;

    /*To Add Product Subcategory In SubList*/
    private ArrayList<DesiredProductHelper> DesiredProductList;

    private LinearLayout ll_purity;
    private ToggleButtonGroup2 tbg_purity;
    private ArrayList<String> purity_value;

    /**
     * Package-visible so PurityMultiSelectListener in this package can write the comma-joined
     * selection straight into it.
     */
    String purity_selected = "";

    private AppCompatCheckBox cb_call_me;
    private EditText et_remark, et_name, et_number;

    private TextView tv_label_rmk;

    private Button btn_submit;

    private int buttonPrimary;


    private Button btn_verify;
    private TextView tv_label_mobile, tv_user_name, tv_user_email;
    private LinearLayout ll_number, ll_user_name, ll_user_email;
    private CountryCodePicker ccp;
    private EditText etMobileNo, etUser_email, etUser_name;
    /**
     * Region name code such as "IN", used to validate the mobile number and to reduce it to its
     * national form.
     */
    private String countryNameCode;
    /**
     * Dialing code of the chosen country, sent as countryCode in the sales-person payload.
     */
    private String countryCode;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_schedule_video_call_from, container, false);
        // Without an attached activity none of the views are wired and no request is made; the
        // bare inflated layout is returned.
        if(getLifecycleActivity() != null) {
            // Supplies the Server and Folder parts that every request URL in this class is built
            // from.
            net =  new NetworkCommunication(getLifecycleActivity());
            ll_main_view = rootView.findViewById(R.id.ll_main_view);
            tv_selectdate = rootView.findViewById(R.id.tv_selectdate);
            tv_selectpref = rootView.findViewById(R.id.tv_selectpref);
            tv_selecttime = rootView.findViewById(R.id.tv_selecttime);
            tv_se_desired_product = rootView.findViewById(R.id.tv_se_desired_product);

            ll_number = rootView.findViewById(R.id.ll_number);
            ccp = rootView.findViewById(R.id.ccp);
            tv_label_mobile = rootView.findViewById(R.id.tv_label_mobile);
            etMobileNo = rootView.findViewById(R.id.et_mobile);
            btn_verify = rootView.findViewById(R.id.btn_verify);

            ll_user_name = rootView.findViewById(R.id.ll_user_name);
            tv_user_name = rootView.findViewById(R.id.tv_user_name);
            etUser_name = rootView.findViewById(R.id.et_user_name);

            ll_user_email = rootView.findViewById(R.id.ll_user_email);
            tv_user_email = rootView.findViewById(R.id.tv_user_email);
            etUser_email = rootView.findViewById(R.id.et_user_email_id);


            enableForSalesPerson = false;

            // The submit button belongs to the host activity, so the cast requires a
            // ScheduleVideoCall host and would throw a ClassCastException otherwise; its click
            // handler is set further down.
            btn_submit = ((ScheduleVideoCall) getLifecycleActivity()).schedule_submit_btn;

            // The verification block runs only when this flag is true; isVerified and
            // isOtpVerified survive in fields, so a recreated view gets the same locked or
            // unlocked state again.
            if(enableForSalesPerson) {
                ll_number.setVisibility(View.VISIBLE);


                btn_verify.setTextColor(SingletonClass.getinstance().getBtnPrimaryColor());
                btn_verify.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);
                ll_user_name.setVisibility(View.VISIBLE);
                ll_user_email.setVisibility(View.VISIBLE);
                // A server-verified user locks the phone input and the name and email fields,
                // since those were filled from the server reply.
                if(isVerified) {
                    Common.init().enableDisableTv(tv_label_mobile,false);
                    Common.init().enableDisableView(ccp,false);
                    ccp.setCcpClickable(false);
                    Common.init().enableDisableEt(etMobileNo,false);
                    Common.init().enableDisableBtn(btn_verify,false);
                    btn_verify.setText("Verified");
                    Common.init().enableDisableTv(tv_user_name,false);
                    Common.init().enableDisableEt(etUser_name,false);

                    Common.init().enableDisableTv(tv_user_email,false);
                    Common.init().enableDisableEt(etUser_email,false);
                } else if(isOtpVerified) {
                    Common.init().enableDisableTv(tv_label_mobile,false);
                    Common.init().enableDisableView(ccp,false);
                    ccp.setCcpClickable(false);
                    Common.init().enableDisableEt(etMobileNo,false);
                    Common.init().enableDisableBtn(btn_verify,false);
                    btn_verify.setText("Verified");
                    Common.init().enableDisableTv(tv_user_name,true);
                    Common.init().enableDisableEt(etUser_name,true);

                    Common.init().enableDisableTv(tv_user_email,true);
                    Common.init().enableDisableEt(etUser_email,true);
                } else {
                    Common.init().enableDisableTv(tv_label_mobile,true);
                    Common.init().enableDisableView(ccp,true);
                    ccp.setCcpClickable(true);
                    Common.init().enableDisableEt(etMobileNo,true);
                    Common.init().enableDisableBtn(btn_verify,true);
                    btn_verify.setText("Verify");
                    Common.init().enableDisableTv(tv_user_name,false);
                    Common.init().enableDisableEt(etUser_name,false);

                    Common.init().enableDisableTv(tv_user_email,false);
                    Common.init().enableDisableEt(etUser_email,false);
                }

                // Keeps both country fields in step with every later choice in the picker.
                ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected() {
                        countryCode = ccp.getSelectedCountryCode();
                        countryNameCode = ccp.getSelectedCountryNameCode();
                    }
                });
                ccp.setFlagSize(40);
                ccp.setDefaultCountryUsingNameCode("IN");
                ccp.setAutoDetectedCountry(true);

                // Read once after the defaults are applied so both fields hold a value even if the
                // user never touches the picker.
                countryNameCode = ccp.getSelectedCountryNameCode();
                countryCode = ccp.getSelectedCountryCode();

                btn_verify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order: empty input, then a number invalid for the selected
                        // region; only a number passing both reaches verifyUser.
                        if (etMobileNo.getText().toString().isEmpty()) {
                            etMobileNo.setError("Please enter mobile number");
                            etMobileNo.requestFocus();
                        } else if (!Common.init().isValidTelephoneNumber(etMobileNo.getText().toString(), countryNameCode)) {
                            etMobileNo.setError("Invalid mobile number");
                            etMobileNo.requestFocus();
                        } else {
                            // The national number, without the country prefix, is what verifyUser
                            // sends as mobile_no.
                            verifyUser(Common.init().getValidNationalNumber(etMobileNo.getText().toString(),countryNameCode));
                        }
                    }
                });
            }
            date_allowed = new ArrayList<>();

            sp_date =  rootView.findViewById(R.id.sp_date);

            select_location = rootView.findViewById(R.id.select_location);
            ll_location = rootView.findViewById(R.id.ll_location);
            location_id = new ArrayList<>();
            location_value = new ArrayList<>();
            // The group is given location_value itself, which fetchData later clears and refills
            // before calling updateItemList.
            tbg_location = ToggleButtonGroup2.with(getLifecycleActivity())
                    .setRecyclerViewHeight(48)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(location_value)
                    .setSelectedIndex(0)
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String item, int pos) {
                            // The clicked position maps to the id at the same index, then time
                            // slots and languages are fetched again for the new location.
                            location_selected_id = location_id.get(pos);
                            onChangeLocationAndDate();
                        }
                    });
            ll_location.addView(tbg_location.createView());

            ll_language = rootView.findViewById(R.id.ll_language);
            language_id = new ArrayList<>();
            language_value = new ArrayList<>();
            // Its list stays empty until fetchTimeSlot returns languages, because languages come
            // with the time-slot reply, not with the masters.
            tbg_language = ToggleButtonGroup2.with(getLifecycleActivity())
                    .setRecyclerViewHeight(48)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(language_value)
                    .setSelectedIndex(0)
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String item, int pos) {
                            language_selected_id = language_id.get(pos);;
                        }
                    });
            ll_language.addView(tbg_language.createView());


            /***preferred_time_slot***/
            ll_preferred_time = rootView.findViewById(R.id.ll_preferred_time);
            preferred_time_id = new ArrayList<>();
            preferred_time_value = new ArrayList<>();
            // This group is hidden right after creation, yet fetchData still sets
            // preferred_time_selected_id to the first id and uploadSchedule sends it.
            tbg_preferred_time = ToggleButtonGroup2.with(getLifecycleActivity())
                    .setRecyclerViewHeight(48)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(preferred_time_value)
                    .setSelectedIndex(0)
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String item, int pos) {
                            preferred_time_selected_id = preferred_time_id.get(pos);;
                        }
                    });
            ll_preferred_time.addView(tbg_preferred_time.createView());
            ll_preferred_time.setVisibility(View.GONE);

            /***time_slot***/
            ll_time_slot = rootView.findViewById(R.id.ll_time_slot);
            tv_time_slot_error = rootView.findViewById(R.id.tv_time_slot_error);
            time_slot_id = new ArrayList<>();
            time_slot_value = new ArrayList<>();
            // Filled only by fetchTimeSlot; each new list replaces the previous one for the
            // current location and date.
            tbg_time_slot = ToggleButtonGroup2.with(getLifecycleActivity())
                    .setRecyclerViewHeight(48)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(time_slot_value)
                    .setSelectedIndex(0)
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String item, int pos) {
                            time_slot_selected_id = time_slot_id.get(pos);;
                        }
                    });
            ll_time_slot.addView(tbg_time_slot.createView());


            /***Desired Product***/
            ll_products = rootView.findViewById(R.id.ll_products);
            // Starts with an empty list and is filled by fetchData; MANUAL mode leaves the
            // per-button selection counts to this listener.
            tbg_product = ToggleButtonGroup2.with(getLifecycleActivity())
                    .setRecyclerViewHeight(48)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setHasEffectOfButtonFlowStyle(false)//Optional (no effect of button flow)
                    .setDataList(new ArrayList<String>())
                    .setSelectedIndex(0)
                    .setMultiSelect(true)
                    .setMultiSelectMode("MANUAL")
                    .setMultiSelectListener(new ToggleButtonGroup2.MultiSelectItemManualListener() {
                        @Override
                        public void onMultiSelectItemClick(ArrayList<Integer> selected_index, int clicked_btn_index, boolean isSelected) {
                            Logger.d("product_selected", "selected_index : "+ selected_index.toString() +" clicked_btn_index : "+ clicked_btn_index +" isSelected : "+ isSelected);

                            // The list exists only after fetch_masters has answered, so clicks
                            // before that do nothing.
                            if(DesiredProductList != null && DesiredProductList.size() > 0) {
                                // A category without subcategories toggles directly; one with
                                // subcategories opens a picker instead of flipping its own flag.
                                if (DesiredProductList.get(clicked_btn_index).subCat.size() == 0) {
                                    // uploadSchedule sends a selected category with no
                                    // subcategories as its own entry, using this flag.
                                    DesiredProductList.get(clicked_btn_index).isSelected = isSelected;

                                    // The count drawn on the button is 1 or 0 here, matching the
                                    // single on/off state of such a category.
                                    if (isSelected) {
                                        tbg_product.updateMultiSelectionCount(clicked_btn_index, 1);
                                    } else {
                                        tbg_product.updateMultiSelectionCount(clicked_btn_index,0);
                                    }
                                    changeSubmitBtnText();

                                } else {
                                    // Subcategory ids are parsed to ints for the dialog models, so
                                    // they must be numeric strings or Integer.parseInt throws
                                    // NumberFormatException.
                                    ArrayList<MultiSelectModel> list = new ArrayList<>();
                                    ArrayList<Integer> list_selected = new ArrayList<>();
                                    for (DesiredProductHelper model : DesiredProductList.get(clicked_btn_index).subCat) {
                                        list.add(new MultiSelectModel(Integer.parseInt(model.id), model.value));
                                        // Subcategories chosen earlier are preselected, so
                                        // reopening the picker shows the previous choice.
                                        if (model.isSelected) {
                                            list_selected.add(Integer.parseInt(model.id));
                                        }
                                    }

                                    // Built fresh on each click from the current subcategory flags
                                    // of the clicked category.
                                    MultiSelectDialog multiSelectDialog = new MultiSelectDialog()
                                            .title("Select product subcategory") //setting title for dialog
                                            .titleSize(25)
                                            .positiveText("Ok")
                                            .positiveTextColor(JfColors.get("btn_primary_color"))
                                            .negativeText("Clear")
                                            .negativeTextColor(getResources().getColor(R.color.grey_60))
                                            .preSelectIDsList(list_selected) //List of ids that you need to be selected
                                            .multiSelectList(list) // the multi select model list with ids and name
                                            .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                                                @Override
                                                public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                                                    //will return list of selected IDS
                                                    DesiredProductList.get(clicked_btn_index).isSelected = selectedIds.size() > 0;
                                                    // Each subcategory is flagged by membership in the
                                                    // returned ids: choosing ids 7 and 9 out of 7, 8 and
                                                    // 9 flags two entries, marks the parent selected and
                                                    // sets the button count to 2.
                                                    for (DesiredProductHelper subHelper : DesiredProductList.get(clicked_btn_index).subCat) {
                                                        subHelper.isSelected = selectedIds.contains(Integer.parseInt(subHelper.id));
                                                    }
                                                    tbg_product.updateMultiSelectionCount(clicked_btn_index, selectedIds.size());
                                                    changeSubmitBtnText();
                                                }

                                                @Override
                                                public void onCancel() {
                                                    // Cancel clears the parent and every subcategory
                                                    // flag and resets the button count to 0.
                                                    DesiredProductList.get(clicked_btn_index).isSelected = false;
                                                    for (DesiredProductHelper subHelper : DesiredProductList.get(clicked_btn_index).subCat) {
                                                        subHelper.isSelected = false;
                                                    }
                                                    tbg_product.updateMultiSelectionCount(clicked_btn_index, 0);
                                                    changeSubmitBtnText();
                                                }

                                                @Override
                                                public void onClose() {
                                                    // Closing changes no flags, so the previous
                                                    // selection stays as it was.
                                                    changeSubmitBtnText();
                                                }
                                            });
                                    // Back presses and outside touches do not dismiss the picker,
                                    // so one of its callbacks settles the selection.
                                    multiSelectDialog.setCancelable(false);
                                    multiSelectDialog.show(getLifecycleActivity().getSupportFragmentManager(), "multiSelectDialog");

                                }
                            }
                        }
                    });
            ll_products.addView(tbg_product.createView());



            /***Purity***/
            ll_purity = rootView.findViewById(R.id.ll_purity);
            // The purity section stays hidden; nothing in this class shows it again.
            ll_purity.setVisibility(View.GONE);

            cb_call_me = rootView.findViewById(R.id.cb_call_me);
            et_remark = rootView.findViewById(R.id.et_remark);
            tv_label_rmk = rootView.findViewById(R.id.tv_label_rmk);
            et_name = rootView.findViewById(R.id.et_name);
            et_number = rootView.findViewById(R.id.et_number);
            tv_label_rmk.setVisibility(View.GONE);
            // The remark field gets a fixed 48dp height, converted to pixels for the current
            // screen density, as both its minimum and its layout height.
            et_remark.setMinHeight(Common.init().getPixelsInDP(getLifecycleActivity(), 48));
            ViewGroup.LayoutParams lp = et_remark.getLayoutParams();
            lp.height = Common.init().getPixelsInDP(getLifecycleActivity(), 48);
            et_remark.setLayoutParams(lp);
            // The keyboard shows a Next action instead of inserting a new line.
            et_remark.setImeOptions(EditorInfo.IME_ACTION_NEXT);

            et_name.setVisibility(View.VISIBLE);
            et_number.setVisibility(View.VISIBLE);

            // Every tap on the activity's submit button sends the whole form through
            // uploadSchedule.
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadSchedule();
                }
            });

            // Called last because its reply fills the toggle groups, spinner and lists created
            // above.
            fetchData();

        }
        return rootView;

    }


    private boolean enableForSalesPerson = false;
    /**
     * "0" means no verified user; verifyUser sets the server's id on success and resets it to "0"
     * on failure.
     */
    private String selectedUserId = "0";

    /**
     * Set when the server recognises the number, cleared on any failure or error reply.
     */
    private boolean isVerified = false;
    /**
     * Set only when the code typed in the OTP dialog matches the one the server returned.
     */
    private boolean isOtpVerified = false;

    /**
     * Looks up the mobile number on the server; a known user fills and locks the customer fields,
     * an unknown one gets an OTP dialog.
     */
    private void verifyUser(String mobileNo) {

        /*Url*/
        String url = net.Server + net.Folder + "VideoCalling/verifyUser";
        /*Params*/
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile_no", mobileNo);
        param.put("company_code", Constants.getCompanyCode());
        // The presenter flag comes from the stored login data and goes with every VideoCalling
        // request in this class.
        param.put("isPresentor", PrefManager.getLoginData(getContext(),"is_vc_presentor"));

        /*Send Request*/
        JfServer.request(getLifecycleActivity(), url, param, "ScheduleVideoCallFrag", "VideoCalling/verifyUser", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only ack "1" counts as found; any other value takes the OTP path.
                    if(jsonObject.getString("ack").equalsIgnoreCase("1")) {
                        //Verified
                        Common.init().enableDisableTv(tv_label_mobile,false);
                        Common.init().enableDisableView(ccp,false);
                        ccp.setCcpClickable(false);
                        Common.init().enableDisableEt(etMobileNo,false);
                        Common.init().enableDisableBtn(btn_verify,false);
                        btn_verify.setText("Verified");
                        Common.init().enableDisableTv(tv_user_name,false);
                        Common.init().enableDisableEt(etUser_name,false);

                        Common.init().enableDisableTv(tv_user_email,false);
                        Common.init().enableDisableEt(etUser_email,false);

                        // Name and email come from the server reply and are locked above so they
                        // cannot be edited before submit.
                        etUser_name.setText(jsonObject.getString("name"));
                        etUser_email.setText(jsonObject.getString("email_id"));

                        // Used as user_id in the payload in place of the logged-in user's id.
                        selectedUserId = jsonObject.getString("id");
                        isVerified = true;

                    } else {
                        //Error
                        isVerified = false;
                        btn_verify.setText("Verify");
                        // The OTP returned in the reply is what the dialog compares the typed code
                        // against.
                        showVerifyMobile(mobileNo,jsonObject.getString("otp"));

                        etUser_name.setText("");
                        etUser_email.setText("");
                        // Clearing the id and fields stops an earlier verified user's details from
                        // being sent for the new number.
                        selectedUserId = "0";
                        JfToast.makeText(getLifecycleActivity(), jsonObject.getString("error"), Toast.LENGTH_LONG);

                    }
                } catch (JSONException e) {
                    // A malformed reply leaves the form unverified, with the phone input still
                    // usable.
                    e.printStackTrace();
                    isVerified = false;
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network failure leaves the form unverified without showing a message.
                isVerified = false;
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Fetch All Master Data
     */
    private void fetchData() {
        /*Hit Api to Get Master Data*/
        /*Url*/
        String url = net.Server + net.Folder + "VideoCalling/fetch_masters";
        /*Params*/
        HashMap<String, String> param = new HashMap<>();
        // fetchData loads dates, locations, preferred times and product categories in one request;
        // each section runs only if its key is present in the reply.
        param.put("company_code", Constants.getCompanyCode());
        param.put("isPresentor", PrefManager.getLoginData(getContext(),"is_vc_presentor"));

        /*Send Request*/
        JfServer.request(getLifecycleActivity(), url, param, "ScheduleVideoCallFrag", "fetch_masters", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // The spinner and date list are rebuilt only when the reply carries dates;
                    // otherwise selectedDate stays "0".
                    if(jsonObject.has("date_allowed")) {
                        ArrayList<SearchableSpinnerItem> dateListToShowInDropDown = new ArrayList<>();
                        date_allowed.clear();
                        // For a reply with three dates, all three are copied in order and only
                        // index 0 sets selectedDate, which the spinner then shows preselected.
                        for(int i = 0; i < jsonObject.getJSONArray("date_allowed").length(); i++) {
                            if(i== 0)
                                selectedDate = jsonObject.getJSONArray("date_allowed").getString(i);
                            date_allowed.add(jsonObject.getJSONArray("date_allowed").getString(i));
                        }

                        for (String date : date_allowed) {
                            dateListToShowInDropDown.add(new SearchableSpinnerItem(date, date));
                        }

                        // Ids and labels are both the date text, so the listener can store the
                        // value directly.
                        sp_date.InitSpinnerDialog(dateListToShowInDropDown, "default_list", selectedDate);
                        sp_date.setTitle("Select Date");
                        sp_date.hideSearch(true);
                        // Choosing a date stores it and requests slots for the current location at
                        // once.
                        sp_date.setOnItemSelectedListener(new ItemSelectedListener() {
                            @Override
                            public void OnItemSelected(String id, String value) {
                                selectedDate = value;
                                onChangeLocationAndDate();
                            }
                        });
                    }

                    // Both parallel lists are cleared and refilled together so their indexes stay
                    // aligned.
                    if (jsonObject.has("location")) {
                        location_id.clear();
                        location_value.clear();
                        for (int i = 0; i < jsonObject.getJSONArray("location").length(); i++) {
                            JSONObject obj = jsonObject.getJSONArray("location").getJSONObject(i);
                            location_id.add(obj.getString("id"));
                            location_value.add(obj.getString("name"));
                        }
                        tbg_location.updateItemList(location_value);
                        // The first location becomes the default, matching the group's first
                        // button selected by setSelectedIndex(0).
                        if(location_id.size() > 0)
                            location_selected_id = location_id.get(0);
                    }

                    // Uses the same clear, refill and default-to-first steps as the location list.
                    if (jsonObject.has("preferred_time_slot")) {
                        preferred_time_id.clear();
                        preferred_time_value.clear();
                        for (int i = 0; i < jsonObject.getJSONArray("preferred_time_slot").length(); i++) {
                            JSONObject obj = jsonObject.getJSONArray("preferred_time_slot").getJSONObject(i);
                            preferred_time_id.add(obj.getString("id"));
                            preferred_time_value.add(obj.getString("timeslot_group_name"));
                        }
                        tbg_preferred_time.updateItemList(preferred_time_value);
                        if(preferred_time_id.size() > 0)
                            preferred_time_selected_id = preferred_time_id.get(0);
                    }

                    // Rebuilding clears all earlier product and subcategory selections.
                    if(jsonObject.has("desired_product")){
                        // Created lazily here, so the product click listener treats a null list as
                        // not loaded.
                        if(DesiredProductList==null){
                            DesiredProductList = new ArrayList<>();
                        }
                        DesiredProductList.clear();
                        ArrayList<String> prod = new ArrayList<>();
                        for (int i = 0; i < jsonObject.getJSONArray("desired_product").length(); i++) {
                            JSONObject obj = jsonObject.getJSONArray("desired_product").getJSONObject(i);
                            prod.add(obj.getString("cat_name"));
                            DesiredProductHelper desiredProductHelper = new DesiredProductHelper();
                            desiredProductHelper.id = obj.getString("id");
                            desiredProductHelper.value = obj.getString("cat_name");

                            // A category without sub_cat gets an empty list rather than null,
                            // because the click listener and uploadSchedule call size() on it.
                            if(obj.has("sub_cat")) {
                                desiredProductHelper.subCat = getSubCatArrayList(obj.getJSONArray("sub_cat"));
                            } else {
                                desiredProductHelper.subCat = new ArrayList<>();
                            }

                            DesiredProductList.add(desiredProductHelper);
                        }
                        // Button labels are the category names in the same order as
                        // DesiredProductList, so a clicked index picks the matching helper.
                        tbg_product.updateItemList(prod);
                    }

                    // The first request for slots runs without its own loader and uses the first
                    // location and the first allowed date.
                    if (location_id.size() > 0 && !selectedDate.equals("0")) {
                        fetchTimeSlot(location_id.get(0), selectedDate, false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Turns a sub_cat array into subcategory helpers; an entry missing id or cat_name is skipped
     * alone and the rest are still read.
     */
    private ArrayList<DesiredProductHelper> getSubCatArrayList(JSONArray sub_cat) {
        ArrayList<DesiredProductHelper> subList = new ArrayList<>();
        for (int i = 0; i < sub_cat.length(); i++) {
            try {
                JSONObject obj = sub_cat.getJSONObject(i);
                DesiredProductHelper desiredProductHelper = new DesiredProductHelper();
                desiredProductHelper.id = obj.getString("id");
                desiredProductHelper.value = obj.getString("cat_name");
                // Subcategories are not nested further; only the top-level categories have their
                // subCat lists read elsewhere in this class.
                desiredProductHelper.subCat = null;

                subList.add(desiredProductHelper);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return subList;
    }

    /**
     * Fetches time slots and languages for one location and date; showLoader is false only for the
     * first call from fetchData.
     */
    private void fetchTimeSlot(String location_id, String date, boolean showLoader) {
        String url = net.Server + net.Folder + "VideoCalling/fetch_time_slots";
        /*Params*/
        HashMap<String, String> param = new HashMap<>();
        param.put("company_code", Constants.getCompanyCode());
        param.put("location_id", location_id);
        param.put("date", date);
        param.put("isPresentor", PrefManager.getLoginData(getContext(),"is_vc_presentor"));

        /*Send Request*/
        JfServer.request(getLifecycleActivity(), url, param, showLoader, "ScheduleVideoCallFrag", "fetch_time_slots", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without time_slot leaves the previous slot list in place, and the
                    // emptiness check below uses that list.
                    if (jsonObject.has("time_slot")) {
                        time_slot_id.clear();
                        time_slot_value.clear();
                        for (int i = 0; i < jsonObject.getJSONArray("time_slot").length(); i++) {
                            JSONObject obj = jsonObject.getJSONArray("time_slot").getJSONObject(i);
                            time_slot_id.add(obj.getString("id"));
                            time_slot_value.add(obj.getString("time"));
                        }
                        tbg_time_slot.updateItemList(time_slot_value);
                        // The first slot becomes the default, because the old id may not belong to
                        // the new list.
                        if(time_slot_id.size() > 0)
                            time_slot_selected_id = time_slot_id.get(0);
                    }

                    // Languages are refreshed with the slots, and the first one becomes the
                    // default selection.
                    if (jsonObject.has("language")) {
                        language_id.clear();
                        language_value.clear();
                        for (int i = 0; i < jsonObject.getJSONArray("language").length(); i++) {
                            JSONObject obj = jsonObject.getJSONArray("language").getJSONObject(i);
                            language_id.add(obj.getString("id"));
                            language_value.add(obj.getString("language_name"));
                        }
                        tbg_language.updateItemList(language_value);
                        if(language_id.size() > 0)
                            language_selected_id = language_id.get(0);
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Submit is disabled when either slots or languages are missing, but the slot
                // error text appears only for missing slots; for example, slots present with no
                // languages disables submit and leaves the slots visible.
                if(time_slot_id.size() == 0 || language_id.size() == 0){
                    if(time_slot_id.size() == 0){
                        tv_time_slot_error.setVisibility(View.VISIBLE);
                        // The RecyclerView may not exist yet, so it is hidden only when the group
                        // has created it.
                        if(tbg_time_slot.getRvInstance() != null)
                            tbg_time_slot.getRvInstance().setVisibility(View.GONE);
                    }
                    Common.init().enableDisableBtn(btn_submit,false);
                } else {
                    // With both lists non-empty, submit is enabled again and the error text gives
                    // way to the slot buttons.
                    Common.init().enableDisableBtn(btn_submit,true);
                    tv_time_slot_error.setVisibility(View.GONE);
                    if(tbg_time_slot.getRvInstance() != null)
                        tbg_time_slot.getRvInstance().setVisibility(View.VISIBLE);
                }

                // The first call from fetchData asked for no loader of its own, and this hides the
                // loader explicitly in that case.
                if(!showLoader) {
                    JfLoader.getInstance().hideLoader(getLifecycleActivity());
                }

            }

            @Override
            public void onError(VolleyError error) {
                // A failed request shows the slot error, hides the slot buttons and disables
                // submit, just like an empty result.
                tv_time_slot_error.setVisibility(View.VISIBLE);
                if(tbg_time_slot.getRvInstance() != null)
                    tbg_time_slot.getRvInstance().setVisibility(View.GONE);
                Common.init().enableDisableBtn(btn_submit,false);
                error.printStackTrace();
                if(!showLoader) {
                    JfLoader.getInstance().hideLoader(getLifecycleActivity());
                }
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Uses the stored selection, not index 0, and shows a loader because the user is waiting after
     * a tap.
     */
    private void onChangeLocationAndDate() {
        fetchTimeSlot(location_selected_id, selectedDate, true);
    }

    /**
     * Collects every selected id, the product choices and the text fields into one JSON object and
     * posts it to VideoCalling/addSchedule.
     */
    private void uploadSchedule() {

        /*Url*/
        String url = net.Server + net.Folder + "VideoCalling/addSchedule";
        /*Params*/
        HashMap<String, String> param = new HashMap<>();
        // Gson's JsonObject is sent as a string, so the whole form travels in a single add
        // parameter.
        JsonObject json = new JsonObject();

        /***Parsing to JSON***/
        //Desired Product Model
        ArrayList<FinalSelectedPriceRangHelper> final_list = new ArrayList<>();
        // Subcategories whose parent is selected are sent, each as a parent and child id pair
        // with an empty price-range id. A selected category with no subcategories is sent with its
        // own id as both parent and child.
        if (DesiredProductList != null && DesiredProductList.size()>0){
            for(DesiredProductHelper model : DesiredProductList) {
                if(model.isSelected) {
                    if (model.subCat.size() == 0) {
                        FinalSelectedPriceRangHelper entry = new FinalSelectedPriceRangHelper();
                        entry.setCat_parent_id(model.id);
                        entry.setCat_id(model.id);
                        entry.setPrice_rang_id("");
                        final_list.add(entry);
                    }
                    // Category 5 with subcategories 7 and 9, of which only 9 is chosen, yields one
                    // entry with parent 5 and child 9.
                    for (DesiredProductHelper subModel : model.subCat) {
                        if (subModel.isSelected) {
                            FinalSelectedPriceRangHelper entry = new FinalSelectedPriceRangHelper();
                            entry.setCat_parent_id(model.id);
                            entry.setCat_id(subModel.id);
                            entry.setPrice_rang_id("");
                            final_list.add(entry);
                        }
                    }
                }
            }

        }
        // The TypeToken keeps the list's generic type so Gson serialises each helper as a JSON
        // object in the array.
        Gson gson = new Gson();
        JsonElement element = gson.toJsonTree(final_list, new TypeToken<List<FinalSelectedPriceRangHelper>>() {
        }.getType());
        JsonArray jsonArray = element.getAsJsonArray();

        try {
            json.addProperty("company_code",Constants.getCompanyCode());
            json.addProperty("date",selectedDate);
            json.addProperty("location_id",location_selected_id);
            json.addProperty("language_id",language_selected_id);
            json.addProperty("preferred_time_id",preferred_time_selected_id);
            json.addProperty("time_slot_id",time_slot_selected_id);
            json.add("selected_price_range",jsonArray);
            // The checkbox state is sent as the text "true" or "false".
            json.addProperty("call_me",""+cb_call_me.isChecked());
            // Defaults to the logged-in user; the sales-person block below replaces it.
            json.addProperty("user_id", PrefManager.getUserId(getContext()));
            json.addProperty("remark", et_remark.getText().toString());
            json.addProperty("contact_person_name", et_name.getText().toString());
            json.addProperty("contact_person_number", et_number.getText().toString());

            if(enableForSalesPerson) {
                // addProperty on an existing key replaces its value, so user_id becomes the
                // verified customer's id and the logged-in user goes into presentor_id.
                json.addProperty("user_id", selectedUserId);
                json.addProperty("countryCode",countryCode);
                json.addProperty("mobile",etMobileNo.getText().toString());
                json.addProperty("name",etUser_name.getText().toString());
                json.addProperty("email",etUser_email.getText().toString());
                json.addProperty("isPresentor","1");
                json.addProperty("presentor_id",PrefManager.getUserId(getContext()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // company_code and isPresentor are sent both inside the JSON and as separate form
        // parameters.
        param.put("add", json.toString());
        param.put("company_code",Constants.getCompanyCode());
        param.put("isPresentor", PrefManager.getLoginData(getContext(),"is_vc_presentor"));

        /*Send Request*/
        JfServer.request(getLifecycleActivity(), url, param, 100000, 1, "ScheduleVideoCallFrag", "addSchedule", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                // A reply that arrives after the user left the screen finds no activity to show a
                // message in or to replace this fragment from.
                if (getLifecycleActivity() == null) {
                    return;
                }

                try {
                    JSONObject respObject = new JSONObject(response);
                    String msg = "";
                    // An error text wins over msg; with neither, a generic server-error toast is
                    // shown.
                    if(respObject.has("error")) {
                        msg = respObject.getString("error");
                        JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                    } else if(respObject.has("msg")) {
                        msg = respObject.getString("msg");
                        JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                    // A reply without ack throws here after its message is shown, and the catch
                    // leaves the form in place.
                    if(respObject.getString("ack").equalsIgnoreCase("1")) {
                        // On success the form is replaced in frag_holder by the success fragment.
                        FragmentTransaction transaction = getLifecycleActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frag_holder, new ScheduleVideoCallSuccessFragment());
                        transaction.commit();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    private void changeSubmitBtnText() {
    }

    /**
     * Shows a six-digit code dialog for the given number and checks the typed code against
     * otpSubmitted on the device.
     */
    private void showVerifyMobile(String data, String otpSubmitted) {
        View view = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.alert_verify_mobile_email, null);

        JfPinView pinView = view.findViewById(R.id.pin_view);
        // This local button shadows the form's verify button; the form's one is reached through
        // ScheduleVideoCallFromFragment.this.
        Button btn_verify = view.findViewById(R.id.btn_verify);


        TextView message = view.findViewById(R.id.message);
        message.setText("Please enter 6 digit code sent on \n " + data);

            TextView tvResend = view.findViewById(R.id.tvResend);
            TextView tvNoCode = view.findViewById(R.id.tvNoCode);


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getLifecycleActivity());
        alertDialog.setView(view);

        // Starts dimmed and disabled until six characters are entered.
        btn_verify.setAlpha((float) 0.6);
        btn_verify.setEnabled(false);

        alertDialog.setCancelable(false);

        view.findViewById(R.id.ll_title).setVisibility(View.VISIBLE);

        pinView.setJfPinViewEventListener(new JfPinView.JfPinViewEventListener() {
            @Override
            public void onDataEntered(JfPinView jfPinView, boolean fromUser) {
                // Any length other than six dims and disables the button again, so deleting a
                // digit revokes it.
                if (jfPinView.getValue().length() == 6) {
                    btn_verify.setAlpha(1);
                    btn_verify.setEnabled(true);
                } else {
                    btn_verify.setAlpha((float) 0.6);
                    btn_verify.setEnabled(false);
                }
            }
        });

        // show() builds the dialog, and the close and verify handlers below dismiss that instance.
        AlertDialog dialog = alertDialog.show();

        ImageButton btn_close = view.findViewById(R.id.close_btn);
        btn_close.setVisibility(View.VISIBLE);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The empty-string guard below covers a button that was enabled before the pin was
                // cleared.
                String otp = pinView.getValue();

                if (!otp.isEmpty()) {
                    // A match locks the phone input and opens name and email for typing; a
                    // mismatch only shows a toast and keeps the dialog open.
                    if (otp.equals(otpSubmitted)) {

                        isOtpVerified = true;
                        Common.init().enableDisableView(ccp,false);
                        ccp.setCcpClickable(false);
                        Common.init().enableDisableTv(tv_label_mobile,false);
                        Common.init().enableDisableEt(etMobileNo,false);
                        // Targets the form's verify button, not the dialog's local button of the
                        // same name.
                        Common.init().enableDisableBtn(ScheduleVideoCallFromFragment.this.btn_verify,false);
                        ScheduleVideoCallFromFragment.this.btn_verify.setText("Verified");
                        Common.init().enableDisableTv(tv_user_name,true);
                        Common.init().enableDisableEt(etUser_name,true);

                        Common.init().enableDisableTv(tv_user_email,true);
                        Common.init().enableDisableEt(etUser_email,true);

                        dialog.dismiss();
                    } else {
                        JfToast.makeText(getLifecycleActivity(), "Invalid Code", Toast.LENGTH_SHORT);
                    }
                }
            }
        });

        // Resend and no-code links stay hidden, so a new code needs another tap on the form's
        // Verify button.
        tvResend.setVisibility(View.GONE);
        tvNoCode.setVisibility(View.GONE);


    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
