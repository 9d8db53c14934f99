/*
 * Feeds the home menu grid with one cell per file in the home asset folder. Each cell shows the
 * file's decoded image with the menu caption at the same position from commonUtils.itmlist. Cells
 * are reused when possible and sized from the grid's width.
 */
package com.mivonia.nailart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivonia.nailart.R;
import com.mivonia.nailart.common.commonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class HomeImageAdapter extends BaseAdapter{
    private Context mContext;
    String[] itmlist=commonUtils.itmlist;
    ArrayList<String> listImages;
    String[] images;
    String itm;
    InputStream inputstream;


    public HomeImageAdapter(Context c){
        mContext = c;

        itm="home";
        try{
            // The listing order decides which image sits at each position; a failed listing leaves
            // images null and getCount throws.
            images = mContext.getAssets().list(itm);
        }catch(IOException e){
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // Captions come from itmlist's six entries, so the folder must hold no more than six files
        // or getView throws.
        return  images.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout rl;

        if (convertView == null) {
            rl = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.gvitem, parent, false);
        } else {
            rl = (RelativeLayout) convertView;
        }

        // Each cell is 60% of the grid width wide and 40% of it tall, so a 1000 px grid gives 600
        // × 400 px cells.
        rl.setLayoutParams(new AbsListView.LayoutParams((int) (parent.getWidth()*0.6), (int) (parent.getWidth()*0.4)));

        TextView tv=(TextView) rl.findViewById(R.id.gvitmtv);
        ImageView img=(ImageView) rl.findViewById(R.id.gvitmiv);
        img.setPadding(8,8,8,8);
        tv.setText(itmlist[position]);
        try {
            inputstream = mContext.getAssets().open(itm + "/" + images[position]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed open leaves the stream null, so that cell gets no image.
        Bitmap bitmap =  BitmapFactory.decodeStream(inputstream);
        img.setImageBitmap(bitmap);
        try {
            // Closing the stream and clearing the field keeps a stream from one cell out of the
            // next call.
            if (inputstream != null) inputstream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        inputstream = null;

        return rl;
    }
}
