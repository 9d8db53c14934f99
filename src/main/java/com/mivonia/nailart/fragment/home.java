/*
 * Shows the home menu grid and maps each tapped position to an action. Position 0 opens the album
 * list, 1 opens help, 2 shares the store link through a chooser, 3 opens this app's store page, 4
 * opens the publisher's store page and 5 finishes the activity. Screen changes go through open,
 * which keeps the new fragment and its transaction in static commonUtils fields and swaps the
 * fragment in the mainfl container. The uri and i fields are reused on each tap.
 */
package com.mivonia.nailart.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mivonia.nailart.R;
import com.mivonia.nailart.adapter.HomeImageAdapter;
import com.mivonia.nailart.common.commonUtils;

/**
 * Home menu; each cell does what its itmlist label says, opening a screen or starting an intent.
 */
public class home extends Fragment {
    View v;
    Uri uri;
    Intent i;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.home, container, false);

        GridView gv = (GridView) v.findViewById(R.id.homegv);
        HomeImageAdapter adp = new HomeImageAdapter(getActivity());
        gv.setAdapter(adp);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The link is rebuilt on every tap from the package name: package
                // com.mivonia.nailart gives ".../details?id=com.mivonia.nailart", which positions
                // 2 and 3 both use.
                String link = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                // Positions outside 0 to 5 match no case and do nothing.
                switch (position) {
                    case 0:
                        open(new albumfrag());
                        break;
                    case 1:
                        open(new helpfrag());
                        break;
                    case 2:
                        i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_TEXT, "Nail art designs for hands and feet: " + link);
                        // createChooser wraps the send intent, so the started intent is the
                        // chooser and the share intent rides in its EXTRA_INTENT extra.
                        getActivity().startActivity(Intent.createChooser(i, "SHARE APP"));
                        break;
                    case 3:
                        uri = Uri.parse(link);
                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        break;
                    case 4:
                        uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + commonUtils.publisherid);
                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        break;
                    case 5:
                        // This ends the whole hosting activity, not just this fragment.
                        getActivity().finish();
                        break;
                }
            }
        });
        return v;
    }

    /**
     * Replaces whatever fragment fills mainfl with the given screen, and keeps both the fragment
     * and the transaction reachable through commonUtils after this method returns.
     */
    void open(Fragment screen) {
        commonUtils.f = screen;
        commonUtils.ft = getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.mainfl, commonUtils.f);
        // Added to the back stack so Back returns to this menu.
        commonUtils.ft.addToBackStack("home").commit();
    }
}
