/*
 * Shows a list of static pages from the arguments ("sub_page_list"), titled by
 * "selected_page_name", and handles taps on them. A page with sub-pages pushes another instance of
 * this fragment holding them onto the back stack. A page without sub-pages opens WebViewActivity
 * on a StaticPage URL built from the NetworkCommunication server and folder, the company code and
 * the page id. onCreateView creates that NetworkCommunication and the list, and both must exist
 * before any tap reaches openStaticPage.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.WebViewActivity;
import com.evravan.jewelflowpro.adapter.StaticPagesAdapter;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.OnStaticPageClickListener;
import com.evravan.jewelflowpro.models.StaticPages;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;

public class staticPageSubCatFragment extends Fragment {

    public Intent intent;
    public StaticPagesAdapter adapter;
    View view;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    private NetworkCommunication net;
    /**
     * Starts empty, so without arguments the adapter gets an empty list instead of null.
     */
    private ArrayList<StaticPages> staticPagesList = new ArrayList<>();
    private LinearLayout subCatMain;
    private RecyclerView rv_static_pages;
    private Toolbar toolbar;
    public TextView text;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.sub_static_page_frag, container, false);
        subCatMain = (LinearLayout) view.findViewById(R.id.subCatMain);
        subCatMain.setBackgroundColor(JfColors.get("menu_bg_color"));

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        final TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        final ImageView backButton = toolbar.findViewById(R.id.ic_LeftNavBack);

        Drawable drawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.ic_back).mutate();
        drawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        backButton.setImageDrawable(drawable);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLifecycleActivity().onBackPressed();
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            staticPagesList = bundle.getParcelableArrayList("sub_page_list");
            // The page name is shown upper-cased as the title.
            toolbarTitle.setText("" + getArguments().getString("selected_page_name").toUpperCase());
        }

        // Created here because openStaticPage reads its Server and Folder when a leaf page is
        // tapped.
        net = new NetworkCommunication(getLifecycleActivity());
        rv_static_pages = (RecyclerView) view.findViewById(R.id.rv_static_pages);
        // The RecyclerView's size does not change when its items change, so item updates skip a
        // full re-layout.
        rv_static_pages.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        rv_static_pages.setLayoutManager(layoutManager);
        // The adapter reports a position in the same list it was given, so
        // staticPagesList.get(position) is the tapped page.
        StaticPagesAdapter staticPagesAdapter = new StaticPagesAdapter(staticPagesList, R.layout.static_page_item, new OnStaticPageClickListener() {
            @Override
            public void onStaticPageClicked(int position) {
                openStaticPage(staticPagesList.get(position));
            }
        });
        rv_static_pages.setAdapter(staticPagesAdapter);

        return view;
    }

    /**
     * A non-empty sub-page list is drilled into; a null or empty one opens the page content in a
     * web view.
     */
    private void openStaticPage(StaticPages staticPages) {
        if (staticPages.getStaticPagesSubCategory() != null && staticPages.getStaticPagesSubCategory().size() > 0) {
            frgManager = getFragmentManager();
            Fragment subPageFragment = new staticPageSubCatFragment();
            frgTransaction = frgManager.beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("sub_page_list", staticPages.getStaticPagesSubCategory());
            bundle.putString("selected_page_name", staticPages.getItem());
            subPageFragment.setArguments(bundle);
            frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            frgTransaction.replace(R.id.mainListFrame, subPageFragment);
            // Back makes this level reappear; unlike the category fragment, the commit is not
            // forced to run at once.
            frgTransaction.addToBackStack("static_page_1");
            frgTransaction.commit();
        } else {
            intent = new Intent(getLifecycleActivity(), WebViewActivity.class);
            intent.putExtra("title", staticPages.getItem());
            // The query carries the company code, the page id and a fixed device value, e.g. page
            // id 7 yields "StaticPage?company_code=...&page=7&device=android" after the server and
            // folder.
            String url = net.Server + net.Folder + "StaticPage?company_code=" + Constants.getCompanyCode() + "&page="
                    + staticPages.getPages_id() + "&device=android";
            intent.putExtra("url", url);

            startActivity(intent);
        }
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
