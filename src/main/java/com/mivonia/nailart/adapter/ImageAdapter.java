/*
 * Lists the asset files under the folder named by commonUtils.album and shows each one as a square
 * grid cell. The folder name and file list are read once, in the constructor, so a later change to
 * commonUtils.album only affects adapters built after it. Each getView call reuses a recycled
 * ImageView when the grid passes one, then opens one asset, decodes it and closes it.
 */
package com.mivonia.nailart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mivonia.nailart.common.commonUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Grid adapter for the gallery, one cell per file in the assets folder named by commonUtils.album.
 */
public class ImageAdapter extends BaseAdapter{
    private Context mContext;
    String[] images;
    String itm;
    InputStream inputstream;


    public ImageAdapter(Context c){
        mContext = c;
        itm = commonUtils.album;
        try{
            // Entries are names relative to the folder, and getView indexes this array by grid
            // position, so the grid order follows the order list returns.
            images = mContext.getAssets().list(itm);
        }catch(IOException e){
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // The cell count equals the number of entries in the album folder.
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
        ImageView img;
        // The grid passes back an earlier cell for reuse, so a new ImageView is built only when
        // none is available.
        if (convertView == null) {
            img = new ImageView(mContext);
        } else {
            img = (ImageView) convertView;
        }

        // Square cells, three to a row: a 1000 px grid gives 300 by 300 px.
        img.setLayoutParams(new AbsListView.LayoutParams((int) (parent.getWidth()*0.3), (int) (parent.getWidth()*0.3)));
        img.setPadding(8, 8, 8, 8);
        try {
            // The path joins folder and entry: album "FINGER" and entry "1.png" give
            // "FINGER/1.png".
            inputstream = mContext.getAssets().open(itm + "/" + images[position]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap =  BitmapFactory.decodeStream(inputstream);
        img.setImageBitmap(bitmap);
        try {
            // The stream is closed right after decoding, because the bitmap no longer needs it.
            if (inputstream != null) inputstream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Clearing the shared field means the next getView starts with no stream from this call.
        inputstream = null;

        return img;
    }
}
