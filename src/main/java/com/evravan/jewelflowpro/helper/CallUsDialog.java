/*
 * Shows a list of contacts in a styled pop-up and opens the phone dialer with the chosen entry's
 * number. The constructor builds and shows a separate AlertDialog around the inflated layout. It
 * colours that dialog from JfColors keys and titles it from the settings held by SingletonClass.
 * WhatsCallAdapter renders the contact maps and reports taps by position.
 */
package com.evravan.jewelflowpro.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.WhatsCallAdapter;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;

import java.util.List;
import java.util.Map;

public class CallUsDialog extends Dialog implements android.view.View.OnClickListener {
    WhatsCallAdapter adapter;
    private RecyclerView list;
    /**
     * The window the user sees, created and shown at the end of the constructor.
     */
    private AlertDialog alertDialog1;
    private EditText filterText;
    private TextWatcher filterTextWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };
    View divider;
    TextView title;

    public CallUsDialog(final Context context, final List<Map<String, String>> contacts, int navigationFg, int navigationBg) {
        super(context);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        View view = getLayoutInflater().inflate(R.layout.companylistlayout, null);
        alertDialogBuilder.setView(view);
        setTitle("Select Company");


        filterText = (EditText) view.findViewById(R.id.editBox);
        title = (TextView) view.findViewById(R.id.listtitle);
        divider = view.findViewById(R.id.divider);
        divider.setBackgroundColor(JfColors.get("fsv_hairline_color"));

        title.setTextColor(JfColors.get("call_whatsapp_title_fg_color"));
        title.setBackgroundColor(JfColors.get("call_whatsapp_bg_color"));
        title.setText(SingletonClass.getinstance().settings.get("callus_section_title_text"));


        filterText.addTextChangedListener(filterTextWatcher);
        // The filter box stays hidden and its watcher does nothing, so typing cannot narrow the
        // list.
        filterText.setVisibility(View.GONE);

        list = (RecyclerView) view.findViewById(R.id.List);
        list.setBackgroundColor(JfColors.get("call_whatsapp_cell_bg_color"));
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(context));
        Log.d("CallUsDialog", contacts.toString());


        adapter = new WhatsCallAdapter(context, contacts, new ItemClickedListener() {
            @Override
            public void ItemClicked(int position) {
                // Each map must hold the number under the key "contact"; a map with "contact" set
                // to 5550100 yields "tel:5550100". ACTION_DIAL opens the dialer with that number
                // filled in rather than placing the call.
                String numberToCall = "tel:" + contacts.get(position).get("contact");
                Intent call = new Intent(Intent.ACTION_DIAL);
                call.setData(Uri.parse(numberToCall));
                context.startActivity(call);
                // alertDialog1 is assigned only after the adapter is built, but taps can arrive
                // only once the dialog is shown, so it is set by then.
                alertDialog1.cancel();
            }
        });
        list.setAdapter(adapter);

        alertDialog1 = alertDialogBuilder.create();
        alertDialog1.show();

    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public void onStop() {

        // Detaches the watcher added in the constructor.
        filterText.removeTextChangedListener(filterTextWatcher);

    }


}
