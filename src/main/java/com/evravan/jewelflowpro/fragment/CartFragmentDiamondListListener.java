/*
 * Fills the cart fragment's diamond_list with the strings in the "final_result" array of a server
 * response; errors and request start are ignored.
 */
package com.evravan.jewelflowpro.fragment;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.JfServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CartFragmentDiamondListListener implements JfServer.onJfSResponse {
    final CartFragment cartFragment;

    CartFragmentDiamondListListener(CartFragment cf) {
        this.cartFragment = cf;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // Cleared before parsing, so malformed JSON leaves the list empty, or holding only the
            // items read before the failing entry.
            cartFragment.diamond_list.clear();
            JSONObject jobj = new JSONObject(response);
            JSONArray final_result = jobj.getJSONArray("final_result");
            for (int i = 0; i < final_result.length(); i++) {
                cartFragment.diamond_list.add(final_result.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(VolleyError e) {

    }

    @Override
    public void onRequestStart() {

    }
}
