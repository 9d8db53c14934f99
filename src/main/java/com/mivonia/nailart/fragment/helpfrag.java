/*
 * Shows the help text from the help string resource, with a home button that relaunches the
 * activity and an exit button that finishes it.
 */
package com.mivonia.nailart.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mivonia.nailart.R;

public class helpfrag extends Fragment implements View.OnClickListener{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        v=inflater.inflate(R.layout.help,container,false);
        Button b1= (Button) v.findViewById(R.id.helphome);
        Button b2= (Button) v.findViewById(R.id.helpexit);
        // The buttons are brought to the front so they stay above overlapping views in the layout
        // and receive taps.
        b1.bringToFront();
        b2.bringToFront();
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
        TextView tv=(TextView)v.findViewById(R.id.helptv);
        tv.setText(R.string.help);
        return v;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.helphome:
                // Finishing the activity and starting its own intent rebuilds it from the home
                // screen.
                getActivity().finish();
                getActivity().startActivity(getActivity().getIntent());
                break;
            case R.id.helpexit:
                getActivity().finish();
                break;
        }
    }
}
