/*
 * Shows the chosen album's images as a grid, titled from the stored album position. Tapping an
 * image requests a new banner, stores the tapped index under position, and opens galleryswipe on
 * the back stack at that image. Home relaunches the activity; exit closes it.
 */
package com.mivonia.nailart.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.mivonia.nailart.R;
import com.mivonia.nailart.adapter.ImageAdapter;
import com.mivonia.nailart.common.commonUtils;

public class galleryfrag extends Fragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(R.layout.gallerygrid, container, false);
        TextView tv = (TextView) v.findViewById(R.id.galgridtitle);
        // A stored index of 1 gives FEET NAIL ART; with nothing stored, the index falls back to 0
        // and gives SIMPLE NAIL ART.
        tv.setText(commonUtils.albumname[commonUtils.sharedpref.getInt("albumitmposition", 0)] + " NAIL ART");
        Button b1 = (Button) v.findViewById(R.id.galgridhome);
        Button b2 = (Button) v.findViewById(R.id.galgridexit);
        b1.bringToFront();
        b2.bringToFront();
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
        GridView gv = (GridView) v.findViewById(R.id.galgv);
        ImageAdapter adp = new ImageAdapter(getActivity());
        gv.setAdapter(adp);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The banner view lives in the activity, so each tap refreshes it through the
                // static field.
                commonUtils.adv.loadAd(commonUtils.adrb);
                // galleryswipe reads this key to open its pager at the tapped image.
                commonUtils.editor.putInt("position",position).commit();
                commonUtils.f=new galleryswipe();
                commonUtils.ft = getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.mainfl,commonUtils.f);
                // Back from the pager returns to this grid.
                commonUtils.ft.addToBackStack("galleryfrag").commit();
            }
        });

        return v;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.galgridhome:
                // Relaunching with the current intent starts again from the home fragment.
                getActivity().finish();
                getActivity().startActivity(getActivity().getIntent());
                break;
            case R.id.galgridexit:
                getActivity().finish();
                break;
        }
    }
}
