/*
 * Shows the album grid and opens an album's image grid when one is tapped. A tap stores the tapped
 * position under albumitmposition, writes the asset folder name into commonUtils.album, and swaps
 * galleryfrag into mainfl on the back stack. The home button relaunches the activity and the exit
 * button closes it.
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
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.mivonia.nailart.R;
import com.mivonia.nailart.adapter.AlbumImageAdapter;
import com.mivonia.nailart.common.commonUtils;

public class albumfrag extends Fragment implements View.OnClickListener {
    View v;
    Uri uri;
    Intent i;
    TextView tit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across calls, so returning from the back stack reuses it and only the
        // wiring below runs again.
        if (v==null) {
            v = inflater.inflate(R.layout.album, container, false);
        }

        Button b1= (Button) v.findViewById(R.id.albumhome);
        Button b2= (Button) v.findViewById(R.id.albumexit);
        b1.bringToFront();
        b2.bringToFront();
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);

        tit=(TextView) v.findViewById(R.id.albumtitle);
        tit.setText("NAIL ART LIST");

        GridView gv=(GridView) v.findViewById(R.id.gview);
        AlbumImageAdapter adp=new AlbumImageAdapter(getActivity());
        gv.setAdapter(adp);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // commit writes synchronously, so the titles on the next screens read this
                // position.
                commonUtils.editor.putInt("albumitmposition",position).commit();
                // Folder names differ from the captions: position 2 is captioned HAND but opens
                // FINGER, and positions past 3 keep the previous album.
                switch (position) {
                    case 0:
                        commonUtils.album = "SIMPLE";
                        break;
                    case 1:
                        commonUtils.album = "FEET";
                        break;
                    case 2:
                        commonUtils.album="FINGER";
                        break;
                    case 3:
                        commonUtils.album = "STEPS";
                        break;
                }
                commonUtils.f=new galleryfrag();
                commonUtils.ft = getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.mainfl,commonUtils.f);
                // The named back-stack entry lets Back return to this list.
                commonUtils.ft.addToBackStack("albumfrag").commit();
            }
        });
        return  v;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.albumhome:
                // Finishing and then starting the same intent rebuilds the activity from the home
                // screen, which clears the back stack.
                getActivity().finish();
                getActivity().startActivity(getActivity().getIntent());
                break;
            case R.id.albumexit:
                getActivity().finish();
                break;
        }
    }
}
