/*
 * Feeds the album grid with one cell per file in the albums asset folder. Each cell shows that
 * file's decoded image above a caption built from the album name and item count at the same
 * position. Cells are sized from the grid's width and reused when the grid hands back an old view.
 */
package com.mivonia.nailart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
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

public class AlbumImageAdapter extends BaseAdapter{
    private Context mContext;
    String[] itmlist=commonUtils.itmlist;
    ArrayList<String> listImages;
    String[] images;
    String itm;
    InputStream inputstream;


    public AlbumImageAdapter(Context c){
        mContext = c;
        itm="albums";
        try{
            // The folder is listed once, and the list order fixes which file sits at each
            // position. If listing throws, images stays null and getCount fails.
            images = mContext.getAssets().list(itm);
        }catch(IOException e){
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // Positions also index albumname and albumcount, which hold four entries each, so a fifth
        // file would make getView throw.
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
            rl = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.albumgvitem, parent, false);
        } else {
            rl = (RelativeLayout) convertView;
        }

        // Each cell is 40% of the grid's width wide and 50% of it tall, so a 1000 px grid gives
        // 400 × 500 px cells.
        rl.setLayoutParams(new AbsListView.LayoutParams((int) (parent.getWidth()*0.4), (int) (parent.getWidth()*0.5)));

        TextView tv=(TextView) rl.findViewById(R.id.agvitmtv);
        ImageView img=(ImageView) rl.findViewById(R.id.agvitmiv);
        img.setPadding(8, 8, 8, 8);
        // Position 0 reads SIMPLE, then a line break and small black text "( 46 Items )".
        tv.setText(Html.fromHtml(commonUtils.albumname[position] + "<br><small><font color=\"black\">( " + String.valueOf(commonUtils.albumcount[position]) + " Items )</font></small>"));
        try {
            inputstream = mContext.getAssets().open(itm + "/" + images[position]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If open fails, the stream is null and the cell gets no image.
        Bitmap bitmap =  BitmapFactory.decodeStream(inputstream);
        img.setImageBitmap(bitmap);
        try {
            if (inputstream != null) inputstream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        inputstream = null;

        return rl;
    }
}
