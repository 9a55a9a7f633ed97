/*
 * Builds and shows a list of contacts as soon as it is constructed, using an AlertDialog built
 * from the companylistlayout view rather than this Dialog's own window. Colours come from JfColors
 * and the title text from SingletonClass settings. Tapping a row opens a WhatsApp send link for
 * that row's contact with the given message, then cancels the AlertDialog.
 */
package com.evravan.jewelflowpro.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.WhatsCallAdapter;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;

import java.util.List;
import java.util.Map;

public class WhatAppNumberListDialog  extends Dialog {
    WhatsCallAdapter adapter;
    private RecyclerView list;
    TextView title;
    View divider;
    AlertDialog alertDialog1;
    /**
     * Each map in contacts must hold a "contact" entry, used as the phone number in the WhatsApp
     * link.
     */
    public WhatAppNumberListDialog(final Context context, final List<Map<String,String>> contacts,String msg) {
        super(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView=getLayoutInflater().inflate(R.layout.companylistlayout,null);
        builder.setView(dialogView);
        setTitle("Select Company");
        EditText editBox=(EditText)dialogView.findViewById(R.id.editBox);
        // The shared layout's edit box is hidden, which leaves only the title, divider and list
        // visible.
        editBox.setVisibility(View.GONE);
        title=(TextView)dialogView.findViewById(R.id.listtitle);
        title.setTextColor(JfColors.get("call_whatsapp_title_fg_color"));
        title.setBackgroundColor(JfColors.get("call_whatsapp_bg_color"));
        title.setText(SingletonClass.getinstance().settings.get("whatsappus_section_title_text"));
        divider=dialogView.findViewById(R.id.divider);
        divider.setBackgroundColor(JfColors.get("menu_separator_color"));
        list=(RecyclerView)dialogView.findViewById(R.id.List);
        list.setBackgroundColor(JfColors.get("call_whatsapp_cell_bg_color"));
        // Tells RecyclerView that adapter changes do not alter its own size, so it skips
        // re-measuring itself.
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WhatsCallAdapter(context, contacts, new ItemClickedListener() {
            @Override
            public void ItemClicked(int position) {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    // The message is URL encoded, so spaces or ampersands in it stay part of the
                    // text parameter.
                    String url = "http://api.whatsapp.com/send?phone="+contacts.get(position).get("contact")+"&text="+Uri.encode(msg);
                    sendIntent.setData(Uri.parse(url));
                    context.startActivity(sendIntent);
                }catch (Exception e){
                    JfToast.makeText(context,"Your device dosen't have the WhatsApp installed.Please Download WhatsApp to continue",Toast.LENGTH_LONG);
                }
                // Runs whether or not the launch succeeded. alertDialog1 is read only at click
                // time, after it has been assigned and shown.
                alertDialog1.cancel();
            }
        });
        list.setAdapter(adapter);
        // create() must come after setView and the adapter setup so that the built dialog holds
        // the configured list.
        alertDialog1 = builder.create();
        alertDialog1.show();
    }


}
