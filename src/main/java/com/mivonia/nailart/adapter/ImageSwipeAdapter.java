/*
 * Supplies the gallery pager with one page per file in the asset folder named by
 * commonUtils.album. Each page is an inflated vpimage layout holding that file's decoded image.
 * The page view itself serves as the key object, and each page is tagged with its position so
 * callers can look it up with findViewWithTag.
 */
package com.mivonia.nailart.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivonia.nailart.R;
import com.mivonia.nailart.common.commonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ImageSwipeAdapter extends PagerAdapter{
    Context mContext;
    LayoutInflater mlf;
    String itm;
    ArrayList<String> listImages;
    String[] images;
    Bitmap bitmap;
    InputStream inputstream;
    RelativeLayout rl;
    SharedPreferences sharedpref;
    Button btn;

    public ImageSwipeAdapter(Context activity){
        mContext= activity;
        // The folder name is read once here, so commonUtils.album must be set before construction;
        // later changes to it do not affect this adapter.
        itm= commonUtils.album;
        try{
            images=mContext.getAssets().list(itm);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (RelativeLayout) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position){
        mlf = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v= mlf.inflate(R.layout.vpimage,container,false);
        ImageView imv = (ImageView)v.findViewById(R.id.vpimg);
        // galleryswipe finds the current page by this boxed Integer tag.
        v.setTag(position);

        try {
            inputstream = mContext.getAssets().open(itm + "/" + images[position]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap =  BitmapFactory.decodeStream(inputstream);
        imv.setImageBitmap(bitmap);
        try {
            if (inputstream != null) inputstream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        inputstream = null;
        // The pager expects instantiateItem to add the page to the container itself.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the root of vpimage is a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
