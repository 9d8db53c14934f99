/*
 * Builds MActivity in Robolectric before each test and drives it as a user would, through grid
 * taps, button clicks and back presses. After each step the main looper is drained, so fragment
 * transactions and posted callbacks finish before any assertion runs. The screens run home grid,
 * album grid (gview), image grid (galgv), then a swiping pager; help is a branch off home. Shown
 * images are checked pixel by pixel with sameAs against bitmaps decoded fresh from the same asset
 * files.
 */
package com.mivonia.nailart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivonia.nailart.common.commonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;

/** MActivity as the app starts it, driven by taps on its screens. */
@RunWith(RobolectricTestRunner.class)
public class MActivityTest {
    private static final String STORE = "https://play.google.com/store/apps/";
    private MActivity activity;

    @Before
    public void start() {
        // setup takes the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(MActivity.class).setup().get();
        // Draining the looper lets posted work run, such as the ad view's posted onAdFailedToLoad,
        // before tests look at the screen.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int grid, int position) {
        GridView gv = (GridView) activity.findViewById(grid);
        // The child index stands in for the position, which holds only while the grid shows its
        // first item at the top; the id argument is set to the position as well.
        gv.performItemClick(gv.getChildAt(position), position, position);
        idle();
    }

    private void click(View button) {
        button.performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Goes home, then album list, then image grid, then pager; album and image are grid positions
     * on the second and third screens.
     */
    private ViewPager openImage(int album, int image) {
        tap(R.id.homegv, 0);
        tap(R.id.gview, album);
        tap(R.id.galgv, image);
        return (ViewPager) activity.findViewById(R.id.pager);
    }

    private View page(ViewPager vp) {
        // Returns the page view whose tag equals the current index, or null if no page has that
        // tag.
        return vp.findViewWithTag(vp.getCurrentItem());
    }

    /**
     * try-with-resources closes the asset stream even if decoding throws.
     */
    private Bitmap asset(String path) throws IOException {
        try (InputStream in = activity.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Works only for an ImageView holding a BitmapDrawable; any other drawable throws
     * ClassCastException.
     */
    private static Bitmap shown(View image) {
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    @Test
    public void startsOnHomeMenuWithBannerHidden() throws IOException {
        GridView gv = (GridView) activity.findViewById(R.id.homegv);
        // One cell per itmlist label; cell 5 is Quit, whose icon is compared with home/6_quit.png.
        assertEquals(6, gv.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(commonUtils.itmlist[i], ((TextView) gv.getChildAt(i).findViewById(R.id.gvitmtv)).getText());
        }
        assertTrue(shown(gv.getChildAt(5).findViewById(R.id.gvitmiv)).sameAs(asset("home/6_quit.png")));
        // The banner is expected to be GONE once the failed ad load has been delivered by idle in
        // start.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void nailArtListsTheFourAlbums() {
        tap(R.id.homegv, 0);
        assertEquals("NAIL ART LIST", text(R.id.albumtitle));
        GridView gv = (GridView) activity.findViewById(R.id.gview);
        assertEquals(4, gv.getChildCount());
        // Album labels put the title and item count on separate lines, as in "( 51 Items )" for
        // the fourth album.
        assertEquals("STEP-BY-STEP\n( 51 Items )", ((TextView) gv.getChildAt(3).findViewById(R.id.agvitmtv)).getText().toString());
    }

    @Test
    public void helpShowsTheHelpText() {
        tap(R.id.homegv, 1);
        assertEquals(activity.getString(R.string.help), text(R.id.helptv));
    }

    @Test
    public void shareRateAndMoreAppsOpenTheStore() {
        tap(R.id.homegv, 2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is carried inside the chooser under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // endsWith is used because the shared text puts a sentence before the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "details?id=com.mivonia.nailart"));

        // getNextStartedActivity removes the intent it returns, so each tap's intent is read in
        // order.
        tap(R.id.homegv, 3);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE + "details?id=com.mivonia.nailart", rate.getDataString());

        tap(R.id.homegv, 4);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(STORE + "developer?id=" + commonUtils.publisherid, more.getDataString());
    }

    @Test
    public void quitFinishes() {
        tap(R.id.homegv, 5);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeRestartsAndExitFinishesOnEveryScreen() {
        // Each pair is the home and exit buttons of one screen: album list, image grid, pager,
        // then help.
        int[][] buttons = {{R.id.albumhome, R.id.albumexit}, {R.id.galgridhome, R.id.galgridexit},
                {R.id.galhome, R.id.galexit}, {R.id.helphome, R.id.helpexit}};
        for (int screen = 0; screen < buttons.length; screen++) {
            for (int exit = 0; exit < 2; exit++) {
                // Rebuilding the activity each round means the finish from the previous click
                // doesn't carry over.
                start();
                // Help is reached from home position 1; the others go deeper by one extra tap per
                // screen index, always picking item 0.
                if (screen == 3) {
                    tap(R.id.homegv, 1);
                } else {
                    tap(R.id.homegv, 0);
                    if (screen > 0) tap(R.id.gview, 0);
                    if (screen > 1) tap(R.id.galgv, 0);
                }
                click(activity.findViewById(buttons[screen][exit]));
                // Both buttons finish the activity; home also starts a new activity with the
                // launch component, which restarts the app, while exit starts nothing.
                assertTrue(activity.isFinishing());
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (exit == 1) {
                    assertNull(next);
                } else {
                    assertEquals(activity.getIntent().getComponent(), next.getComponent());
                }
            }
        }
    }

    @Test
    public void backReturnsToTheScreenBefore() {
        // Opening the first image of the first album stacks three screens, and each back press
        // should reveal the previous one in turn.
        openImage(0, 0);
        int[] screens = {R.id.galgv, R.id.gview, R.id.homegv};
        for (int id : screens) {
            activity.onBackPressed();
            idle();
            assertTrue(activity.findViewById(id).isShown());
        }
        // Help was added to the back stack too, so back returns to home instead of finishing.
        tap(R.id.homegv, 1);
        activity.onBackPressed();
        idle();
        assertTrue(activity.findViewById(R.id.homegv).isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickingAnAlbumShowsItsOwnImages() throws IOException {
        tap(R.id.homegv, 0);
        // Album position 2 is hand nail art, whose images live in the FINGER asset folder, so the
        // grid has one cell per file there.
        tap(R.id.gview, 2);
        assertEquals("HAND NAIL ART", text(R.id.galgridtitle));
        GridView gv = (GridView) activity.findViewById(R.id.galgv);
        assertEquals(activity.getAssets().list("FINGER").length, gv.getChildCount());
        assertTrue(shown(gv.getChildAt(0)).sameAs(asset("FINGER/1.png")));

        activity.onBackPressed();
        idle();
        // After going back, a different album builds a new image grid from its own folder, FEET.
        tap(R.id.gview, 1);
        assertEquals("FEET NAIL ART", text(R.id.galgridtitle));
        assertTrue(shown(((GridView) activity.findViewById(R.id.galgv)).getChildAt(0)).sameAs(asset("FEET/1.png")));
    }

    @Test
    public void swipeViewOpensAtTheTappedImageAndTurnsOnePage() throws IOException {
        // Tapping image 1 opens the pager on index 1, which shows the second file, FINGER/2.png.
        ViewPager vp = openImage(2, 1);
        assertEquals("HAND NAIL ART", text(R.id.galtitle));
        assertEquals(1, vp.getCurrentItem());
        assertTrue(shown(page(vp).findViewById(R.id.vpimg)).sameAs(asset("FINGER/2.png")));

        click(page(vp).findViewById(R.id.right));
        assertEquals(2, vp.getCurrentItem());
        assertEquals(View.INVISIBLE, page(vp).findViewById(R.id.right).getVisibility());
        // Two left clicks go from index 2 to 1 to 0, and the left arrow should be hidden on the
        // first page.
        click(page(vp).findViewById(R.id.left));
        click(page(vp).findViewById(R.id.left));
        assertEquals(0, vp.getCurrentItem());
        assertEquals(View.INVISIBLE, page(vp).findViewById(R.id.left).getVisibility());

        long t = SystemClock.uptimeMillis();
        // The drag moves 280 px leftward, from x 300 down to 20, in 100 ms steps, enough for the
        // pager to turn forward by one page, from 0 to 1.
        float[] xs = {300, 280, 160, 40, 20};
        for (int i = 0; i < xs.length; i++) {
            // The first event is DOWN, the last is UP and the ones between are MOVE, so five x
            // values give one down, three moves and one up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            vp.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, action, xs[i], 100, 0));
        }
        idle();
        assertEquals(1, vp.getCurrentItem());
    }

    @Test
    public void longPressSetsTheImageShownAsWallpaper() throws IOException {
        ViewPager vp = openImage(2, 1);
        View panel = page(vp).findViewById(R.id.rl1);
        // A long press on the image should show the rl1 panel that holds the wallpaper button.
        assertTrue(page(vp).findViewById(R.id.vpimg).performLongClick());
        assertEquals(View.VISIBLE, panel.getVisibility());

        click(page(vp).findViewById(R.id.btn));
        // The shadow WallpaperManager records the bitmap set for the system wallpaper, so it can
        // be compared with the image shown on the current page.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(wallpaper.sameAs(asset("FINGER/2.png")));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        // After setting the wallpaper, a toast confirms it and the panel is hidden again.
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }
}
