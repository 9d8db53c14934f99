/*
 * Shows the chosen album one image per page in a ViewPager, starting at the position galleryfrag
 * stored. Each time a page is selected, its left and right buttons, its long-press panel and the
 * panel's wallpaper button are wired for that page; scrolling hides the panel again. A posted call
 * runs onPageSelected for the opening page once the pages exist. Home relaunches the activity and
 * exit closes it.
 */
package com.mivonia.nailart.fragment;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivonia.nailart.R;
import com.mivonia.nailart.adapter.ImageSwipeAdapter;
import com.mivonia.nailart.common.commonUtils;

import java.io.IOException;
import java.io.InputStream;

public class galleryswipe extends Fragment implements View.OnClickListener {

    RelativeLayout rl;
    Bitmap bitmap;
    InputStream inputstream;
    String itm,images[];
    View v,pageView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a return from the back stack reuses it and rebuilds the
        // pager below.
        if(v==null){
            v=inflater.inflate(R.layout.galleryswipevp,container,false);
        }

        TextView tv=(TextView) v.findViewById(R.id.galtitle);
        // This uses the same title rule as galleryfrag: index 0, or nothing stored, gives SIMPLE
        // NAIL ART.
        tv.setText(commonUtils.albumname[commonUtils.sharedpref.getInt("albumitmposition", 0)] + " NAIL ART");

        Button b1 =(Button) v.findViewById(R.id.galhome);
        Button b2 =(Button) v.findViewById(R.id.galexit);
        b1.bringToFront();
        b2.bringToFront();
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);

        final ViewPager vp= (ViewPager) v.findViewById(R.id.pager);
        final ImageSwipeAdapter imswpadapter = new ImageSwipeAdapter(getActivity());
        vp.setAdapter(imswpadapter);
        // The current item is set before the listener is added, so this jump triggers no
        // onPageSelected; the posted runnable makes up for it.
        vp.setCurrentItem(commonUtils.sharedpref.getInt("position", 0));

        final ViewPager.OnPageChangeListener pclistener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Hides the wallpaper panel of the page being scrolled from; a page not yet
                // attached has no panel to hide.
                pageView=vp.findViewWithTag(position);
                if (pageView != null) {
                    rl=(RelativeLayout) pageView.findViewById(R.id.rl1);
                    rl.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageSelected(final int position) {
                // Finds the page by the Integer tag ImageSwipeAdapter gave it, which assumes the
                // selected page is already instantiated.
                pageView=vp.findViewWithTag(position);
                ImageView imv = (ImageView) pageView.findViewById(R.id.vpimg);
                final Button btn =(Button) pageView.findViewById(R.id.btn);
                rl=(RelativeLayout) pageView.findViewById(R.id.rl1);
                final Button b1 = (Button) pageView.findViewById(R.id.left);
                final Button b2 = (Button) pageView.findViewById(R.id.right);

                // With 46 images, page 0 hides left, page 45 hides right, and pages 1 to 44 show
                // both; a one-page album hides only left because position 0 is tested first.
                if (position == 0) {
                    b1.setVisibility(View.INVISIBLE);
                }else if((position+1) == imswpadapter.getCount()){
                    b2.setVisibility(View.INVISIBLE);
                }else {
                    b1.setVisibility(View.VISIBLE);
                    b2.setVisibility(View.VISIBLE);
                }

                // A long press reveals the wallpaper panel above the image; onPageScrolled hides
                // it again when the user scrolls.
                imv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        rl.bringToFront();
                        rl.setVisibility(View.VISIBLE);

                        return true;
                    }
                });
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WallpaperManager wpm=WallpaperManager.getInstance(getActivity().getApplicationContext());
                        // The wallpaper is read from the album folder the pager shows, by the page's index.
                        itm = commonUtils.album;
                        try {
                            // The folder is listed again and indexed by the page's position, which
                            // matches the pager's file as long as the listing order is unchanged.
                            images = getActivity().getAssets().list(itm);
                            inputstream = getActivity().getAssets().open(itm + "/" + images[position]);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        bitmap =  BitmapFactory.decodeStream(inputstream);
                        try {
                            if (inputstream != null) inputstream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        inputstream = null;
                        try {
                            // If the write fails, an error toast is shown instead; either way the
                            // panel is hidden afterwards.
                            wpm.setBitmap(bitmap);
                            Toast.makeText(getActivity(),"Wallpaper set",Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(getActivity(),"Error setting wallpaper",Toast.LENGTH_SHORT).show();
                        }
                        rl.setVisibility(View.INVISIBLE);
                    }
                });

                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the one captured when this page was selected, so each tap
                        // moves exactly one page from it.
                        vp.setCurrentItem(position - 1);
                    }
                });
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(position + 1);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        vp.addOnPageChangeListener(pclistener);
        // Posting waits until the pager has laid out its pages, so the tag lookup can find the
        // current one.
        vp.post(new Runnable() {
            @Override
            public void run() {
                pclistener.onPageSelected(vp.getCurrentItem());
            }
        });

        return v;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.galhome:
                // Restarting with the same intent starts again from the home screen.
                getActivity().finish();
                getActivity().startActivity(getActivity().getIntent());

                break;
            case R.id.galexit:
                getActivity().finish();
                break;
        }
    }
}
