/*
 * Arranges two to five photos, taken from the intent as a list of PuzzleBean, as tiles on a square
 * canvas, lets the user pick one of five layouts per photo count, and saves the canvas as an
 * image. initData shows the canvas and calls initIntentPuzzle, which sizes it to the screen width,
 * shows the thumbnail row for the photo count and applies that count's first layout. initIv
 * applies one layout code: it marks its thumbnail, sizes and places the tiles as fractions of the
 * screen width, fills them through setBit from the shared bean list, and reruns once after 100 ms.
 * onClick turns taps into layout codes, back or save.
 */
package com.yl.camera.camera.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.yl.camera.R;
import com.yl.camera.ad.view.CustomCancelDialog;
import com.yl.camera.app.BaseActivity;
import com.yl.camera.camera.bean.PuzzleBean;
import com.yl.camera.camera.rahmen.PhotoView;
import com.yl.camera.utils.AppUtil;
import com.yl.camera.utils.BitmapUtils;

import java.util.List;

/**
 * Extends BaseActivity by overriding its three hooks; initView is left empty, so all screen setup
 * happens in initData and in onCreate's binding step.
 */
public class Activity_PhotoPuzzle extends BaseActivity {
    /**
     * Title bar views. Only tvTitle gets content in this class; ivBack and ivSave are wired to
     * onClick, where back closes the screen and save asks for confirmation before exporting the
     * canvas.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Thumbnails for the two-photo layouts, mapped by onClick to codes 129 to 133 in order. initIv
     * gives all of them the plain icon and then gives the one for the current code its checked
     * icon.
     */
    @BindView(R.id.iv_02_01)
    ImageView iv0201;
    @BindView(R.id.iv_02_02)
    ImageView iv0202;
    @BindView(R.id.iv_02_03)
    ImageView iv0203;
    @BindView(R.id.iv_02_04)
    ImageView iv0204;
    @BindView(R.id.iv_02_05)
    ImageView iv0205;

    /**
     * Thumbnails for the three-photo layouts, mapped by onClick to codes 193 to 197 in order, and
     * highlighted by initIv in the same way as the two-photo row.
     */
    @BindView(R.id.iv_03_01)
    ImageView iv0301;
    @BindView(R.id.iv_03_02)
    ImageView iv0302;
    @BindView(R.id.iv_03_03)
    ImageView iv0303;
    @BindView(R.id.iv_03_04)
    ImageView iv0304;
    @BindView(R.id.iv_03_05)
    ImageView iv0305;

    /**
     * Thumbnails for the four-photo layouts, mapped by onClick to codes 257 to 261 in order.
     */
    @BindView(R.id.iv_04_01)
    ImageView iv0401;
    @BindView(R.id.iv_04_02)
    ImageView iv0402;
    @BindView(R.id.iv_04_03)
    ImageView iv0403;
    @BindView(R.id.iv_04_04)
    ImageView iv0404;
    @BindView(R.id.iv_04_05)
    ImageView iv0405;

    /**
     * Thumbnails for the five-photo layouts, mapped by onClick to codes 321 to 325 in order.
     */
    @BindView(R.id.iv_05_01)
    ImageView iv0501;
    @BindView(R.id.iv_05_02)
    ImageView iv0502;
    @BindView(R.id.iv_05_03)
    ImageView iv0503;
    @BindView(R.id.iv_05_04)
    ImageView iv0504;
    @BindView(R.id.iv_05_05)
    ImageView iv0505;

    /**
     * Rows that hold each group of five thumbnails. initIntentPuzzle sets only the row matching
     * the number of photos to VISIBLE; it never changes the others.
     */
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.ll_04)
    LinearLayout ll04;
    @BindView(R.id.ll_05)
    LinearLayout ll05;

    /**
     * Photo tiles inside rl05. Tile n shows entry n-1 of bean, and a layout for k photos positions
     * and fills tiles 1 to k through RelativeLayout margins measured from the canvas's top-left
     * corner.
     */
    @BindView(R.id.mPhotoView01)
    PhotoView mPhotoView01;
    @BindView(R.id.mPhotoView02)
    PhotoView mPhotoView02;
    @BindView(R.id.mPhotoView03)
    PhotoView mPhotoView03;
    @BindView(R.id.mPhotoView04)
    PhotoView mPhotoView04;
    @BindView(R.id.mPhotoView05)
    PhotoView mPhotoView05;
    @BindView(R.id.mPhotoView0511)
    PhotoView mPhotoView0511;
    @BindView(R.id.mPhotoView0512)
    PhotoView mPhotoView0512;
    @BindView(R.id.mPhotoView0513)
    PhotoView mPhotoView0513;
    @BindView(R.id.mPhotoView0514)
    PhotoView mPhotoView0514;
    @BindView(R.id.mPhotoView0515)
    PhotoView mPhotoView0515;

    /**
     * The canvas holding the tiles. Its height is set to the screen width in initIntentPuzzle, and
     * on save it is drawn into the bitmap that gets written, so only what lies inside it ends up
     * in the saved image.
     */
    @BindView(R.id.rl_05)
    RelativeLayout rl05;
    /**
     * Photo list read once from the intent. setBit indexes it by tile position, so it must hold at
     * least as many entries as the current layout has tiles.
     */
    private List<PuzzleBean> bean;


    @Override
    protected void initData() {
        // The five-photo canvas rl05 is shown for every photo count, because rl05 is the container
        // that all tiles sit in and the one that gets saved.
        tvTitle.setText("拼图");
        rl05.setVisibility(View.VISIBLE);
        // Runs last, after the canvas is visible and the title is set, because it reads the intent
        // and applies the first layout to the already bound tiles.
        initIntentPuzzle();
    }

    /**
     * Left empty; the views come from ButterKnife in onCreate and are configured in initData.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected int intiLayout() {
        // The layout resource must contain every id bound above, since ButterKnife treats
        // @BindView fields without @Nullable as required and fails to bind when one is missing.
        return R.layout.activity_photo_puzzle_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already in place while BaseActivity's
        // own onCreate runs; the title text here goes into the layout's own tvTitle instead.
        setShowTitleBar(false);
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up every @BindView id in the activity's content view, so it has
        // to run after that view is set; any bound field read before this call is still null.
        ButterKnife.bind(this);
    }

    /**
     * Makes the canvas square to the screen width, loads the photo list, and picks the thumbnail
     * row and the first layout code from the number of photos.
     */
    private void initIntentPuzzle() {
        // dis[0] is taken as the screen width; every tile size and offset in initIv is a fraction
        // of this same value, so canvas and tiles share one unit.
        int[] dis = AppUtil.getScreenDispaly(this);
        int w = dis[0];
        ViewGroup.LayoutParams params = rl05.getLayoutParams();
        // The height is written into the object that params already refers to, so
        // setLayoutParams(params) applies it; the call is needed to make the view lay itself out
        // again with the new height.
        rl05.getLayoutParams().height = w;
        rl05.setLayoutParams(params);
        // The cast is unchecked: getSerializableExtra returns whatever the caller stored under
        // "bean", and the code needs a List of PuzzleBean there. Without that extra, bean is null
        // and the size() call below throws a NullPointerException.
        bean = (List<PuzzleBean>) getIntent().getSerializableExtra("bean");
        // Only sizes 2 to 5 have a case. For 0, 1 or more than 5 photos no thumbnail row is shown
        // and no layout is applied, so the tiles keep whatever the layout file gives them and show
        // no photo.
        if (bean.size() > 0) {
            switch (bean.size()) {
                case 2:
                    ll02.setVisibility(View.VISIBLE);
                    // Each count starts with the first layout of its group; for two photos, code
                    // 129 stacks two tiles of w by w/2, so with w = 1080 they are 1080 by 540 at
                    // tops 0 and 540.
                    initIv(129);
                    break;
                case 3:
                    ll03.setVisibility(View.VISIBLE);
                    initIv(193);
                    break;
                case 4:
                    ll04.setVisibility(View.VISIBLE);
                    initIv(257);
                    break;
                case 5:
                    ll05.setVisibility(View.VISIBLE);
                    initIv(321);
                    break;
            }

        }
    }

    /**
     * Toggle that makes each outside call to initIv run the layout twice. It starts at 1; the
     * first run sets it to 0 and posts a rerun, and the rerun sets it back to 1 without posting
     * again.
     */
    int count = 1;

    /**
     * Applies one layout code: resets every thumbnail icon, then the single case matching
     * puzzleType highlights its thumbnail, sets width, height and left/top margins for each tile
     * it uses, and calls setBit to load the photos. Codes fall in blocks of five: 129–133 for two
     * photos, 193–197 for three, 257–261 for four, 321–325 for five.
     */
    private void initIv(final int puzzleType) {
        // All twenty icons are reset first, so the thumbnail marked by the previous layout loses
        // its checked state before the new one is marked.
        iv0501.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0501));
        iv0502.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0502));
        iv0503.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0503));
        iv0504.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0504));
        iv0505.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0505));

        iv0401.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0401));
        iv0402.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0402));
        iv0403.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0403));
        iv0404.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0404));
        iv0405.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0405));

        iv0301.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0301));
        iv0302.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0302));
        iv0303.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0303));
        iv0304.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0304));
        iv0305.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0305));

        iv0201.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0201));
        iv0202.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0202));
        iv0203.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0203));
        iv0204.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0204));
        iv0205.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0205));
        // Screen width again, so tile sizes here match the canvas height that initIntentPuzzle set
        // from the same value.
        int[] dis = AppUtil.getScreenDispaly(this);
        int w = dis[0];
        // Four switches in a row, one per photo count; a code matches a case in at most one of
        // them. A code matching none only resets the icons and still goes through the rerun logic
        // at the end.
        switch (puzzleType) {
            // 2张 上下
            case 129:
                iv0201.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0201_checked));


                // Both casts read the same LayoutParams object, so the margins and the size are
                // written into one object, and setLayoutParams hands it back so the tile is laid
                // out again. With w = 1080 the top tile here is 1080 by 540 at (0, 0).
                RelativeLayout.LayoutParams tile1Margins0201 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0201.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0201 = mPhotoView01.getLayoutParams();
                tile1Size0201.width = w;
                tile1Size0201.height = w / 2;
                mPhotoView01.setLayoutParams(tile1Margins0201);

                RelativeLayout.LayoutParams tile2Margins0201 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                // The top margin of w/2 puts the second tile directly below the first; with w =
                // 1080 it starts at y = 540 and reaches 1080, the bottom of the canvas.
                tile2Margins0201.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams tile2Size0201 = mPhotoView02.getLayoutParams();
                tile2Size0201.width = w;
                tile2Size0201.height = w / 2;
                mPhotoView02.setLayoutParams(tile2Margins0201);
                setBit(puzzleType);
                break;

            // 2张  左右
            case 130:
                iv0202.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0202_checked));

                // Two columns of w/2 by w. With w = 1080 each column is 540 wide and the second
                // starts at x = 540; with an odd width such as 1081, integer division gives 540 +
                // 540 = 1080.
                RelativeLayout.LayoutParams tile1Margins0202 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0202.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0202 = mPhotoView01.getLayoutParams();
                tile1Size0202.width = w / 2;
                tile1Size0202.height = w;
                mPhotoView01.setLayoutParams(tile1Margins0202);

                RelativeLayout.LayoutParams tile2Margins0202 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0202.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams tile2Size0202 = mPhotoView02.getLayoutParams();
                tile2Size0202.width = w / 2;
                tile2Size0202.height = w;
                mPhotoView02.setLayoutParams(tile2Margins0202);
                setBit(puzzleType);
                break;

            // 2张  左窄右宽
            case 131:
                iv0203.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0203_checked));


                // Narrow left column of w/3 and wide right column of w/3*2, placed at x = w/3. The
                // division runs first, so with w = 1080 the tiles are 360 and 720 wide and
                // together span 1080.
                RelativeLayout.LayoutParams tile1Margins0203 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0203.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0203 = mPhotoView01.getLayoutParams();
                tile1Size0203.width = w / 3;
                tile1Size0203.height = w;
                mPhotoView01.setLayoutParams(tile1Margins0203);

                RelativeLayout.LayoutParams tile2Margins0203 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0203.setMargins(w / 3, 0, 0, 0);
                ViewGroup.LayoutParams tile2Size0203 = mPhotoView02.getLayoutParams();
                tile2Size0203.width = w / 3 * 2;
                tile2Size0203.height = w;
                mPhotoView02.setLayoutParams(tile2Margins0203);
                setBit(puzzleType);
                break;

            // 2张  左宽右窄
            case 132:
                iv0204.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0204_checked));

                // Mirror of code 131: the wide tile of w/3*2 comes first and the narrow tile of
                // w/3 starts at x = w/3*2; with w = 1080 that is 720 and 360 wide, the second at x
                // = 720.
                RelativeLayout.LayoutParams tile1Margins0204 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0204.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0204 = mPhotoView01.getLayoutParams();
                tile1Size0204.width = w / 3 * 2;
                tile1Size0204.height = w;
                mPhotoView01.setLayoutParams(tile1Margins0204);

                RelativeLayout.LayoutParams tile2Margins0204 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0204.setMargins(w / 3 * 2, 0, 0, 0);
                ViewGroup.LayoutParams tile2Size0204 = mPhotoView02.getLayoutParams();
                tile2Size0204.width = w / 3;
                tile2Size0204.height = w;
                mPhotoView02.setLayoutParams(tile2Margins0204);
                setBit(puzzleType);
                break;

            // 2张  上高下矮
            case 133:
                iv0205.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0205_checked));


                // Full-width rows of heights w/3*2 and w/3; with w = 1080 the top tile is 720 high
                // and the bottom one starts at y = 720 with a height of 360.
                RelativeLayout.LayoutParams tile1Margins0205 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0205.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0205 = mPhotoView01.getLayoutParams();
                tile1Size0205.width = w;
                tile1Size0205.height = w / 3 * 2;
                mPhotoView01.setLayoutParams(tile1Margins0205);

                RelativeLayout.LayoutParams tile2Margins0205 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0205.setMargins(0, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams tile2Size0205 = mPhotoView02.getLayoutParams();
                tile2Size0205.width = w;
                tile2Size0205.height = w / 3;
                mPhotoView02.setLayoutParams(tile2Margins0205);
                setBit(puzzleType);
                break;
        }
        switch (puzzleType) {
            case 193:
                // 3张  上面一个下面两个
                iv0301.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0301_checked));


                // One full-width tile of w by w/2 on top, then two w/2 squares side by side below
                // it; with w = 1080 the lower tiles are 540 squares at (0, 540) and (540, 540).
                RelativeLayout.LayoutParams tile1Margins0301 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0301.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0301 = mPhotoView01.getLayoutParams();
                tile1Size0301.width = w;
                tile1Size0301.height = w / 2;
                mPhotoView01.setLayoutParams(tile1Margins0301);

                RelativeLayout.LayoutParams tile2Margins0301 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0301.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams tile2Size0301 = mPhotoView02.getLayoutParams();
                tile2Size0301.width = w / 2;
                tile2Size0301.height = w / 2;
                mPhotoView02.setLayoutParams(tile2Margins0301);

                RelativeLayout.LayoutParams tile3Margins0301 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0301.setMargins(w / 2, w / 2, 0, 0);
                ViewGroup.LayoutParams tile3Size0301 = mPhotoView03.getLayoutParams();
                tile3Size0301.width = w / 2;
                tile3Size0301.height = w / 2;
                mPhotoView03.setLayoutParams(tile3Margins0301);
                setBit(puzzleType);
                break;

            // 3张  上面两个下面一个
            case 194:
                iv0302.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0302_checked));

                // Two w/2 squares on top at x = 0 and x = w/2, then one full-width tile of w by
                // w/2 starting at y = w/2; with w = 1080 that is 540 squares above a 1080 by 540
                // strip.
                RelativeLayout.LayoutParams tile1Margins0302 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0302.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0302 = mPhotoView01.getLayoutParams();
                tile1Size0302.width = w / 2;
                tile1Size0302.height = w / 2;
                mPhotoView01.setLayoutParams(tile1Margins0302);

                RelativeLayout.LayoutParams tile2Margins0302 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0302.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams tile2Size0302 = mPhotoView02.getLayoutParams();
                tile2Size0302.width = w / 2;
                tile2Size0302.height = w / 2;
                mPhotoView02.setLayoutParams(tile2Margins0302);

                RelativeLayout.LayoutParams tile3Margins0302 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0302.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams tile3Size0302 = mPhotoView03.getLayoutParams();
                tile3Size0302.width = w;
                tile3Size0302.height = w / 2;
                mPhotoView03.setLayoutParams(tile3Margins0302);
                setBit(puzzleType);
                break;

            // 3张     左面一个右面两个
            case 195:
                iv0303.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0303_checked));
                // One tall tile of w/2 by w on the left, and two w/2 squares stacked on the right
                // at (w/2, 0) and (w/2, w/2); with w = 1080 the right tiles are 540 squares.
                RelativeLayout.LayoutParams tile1Margins0303 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0303.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0303 = mPhotoView01.getLayoutParams();
                tile1Size0303.width = w / 2;
                tile1Size0303.height = w;
                mPhotoView01.setLayoutParams(tile1Margins0303);
                RelativeLayout.LayoutParams tile2Margins0303 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0303.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams tile2Size0303 = mPhotoView02.getLayoutParams();
                tile2Size0303.width = w / 2;
                tile2Size0303.height = w / 2;
                mPhotoView02.setLayoutParams(tile2Margins0303);
                RelativeLayout.LayoutParams tile3Margins0303 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0303.setMargins(w / 2, w / 2, 0, 0);
                ViewGroup.LayoutParams tile3Size0303 = mPhotoView03.getLayoutParams();
                tile3Size0303.width = w / 2;
                tile3Size0303.height = w / 2;
                mPhotoView03.setLayoutParams(tile3Margins0303);
                setBit(puzzleType);
                break;

            // 3张     左右
            case 196:
                iv0304.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0304_checked));
                // Three full-height columns of w/3 each at x = 0, w/3 and w/3*2; with w = 1080
                // they start at 0, 360 and 720 and are each 360 wide.
                RelativeLayout.LayoutParams tile1Margins0304 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0304.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0304 = mPhotoView01.getLayoutParams();
                tile1Size0304.width = w / 3;
                tile1Size0304.height = w;
                mPhotoView01.setLayoutParams(tile1Margins0304);
                RelativeLayout.LayoutParams tile2Margins0304 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0304.setMargins(w / 3, 0, 0, 0);
                ViewGroup.LayoutParams tile2Size0304 = mPhotoView02.getLayoutParams();
                tile2Size0304.width = w / 3;
                tile2Size0304.height = w;
                mPhotoView02.setLayoutParams(tile2Margins0304);
                RelativeLayout.LayoutParams tile3Margins0304 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0304.setMargins(w / 3 * 2, 0, 0, 0);
                ViewGroup.LayoutParams tile3Size0304 = mPhotoView03.getLayoutParams();
                tile3Size0304.width = w / 3;
                tile3Size0304.height = w;
                mPhotoView03.setLayoutParams(tile3Margins0304);
                setBit(puzzleType);
                break;

            case 197:
                // Three full-width rows of height w/3 at y = 0, w/3 and w/3*2; with w = 1080 the
                // rows start at 0, 360 and 720 and are each 360 high.
                iv0305.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0305_checked));

                RelativeLayout.LayoutParams tile1Margins0305 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0305.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0305 = mPhotoView01.getLayoutParams();
                tile1Size0305.width = w;
                tile1Size0305.height = w / 3;
                mPhotoView01.setLayoutParams(tile1Margins0305);
                RelativeLayout.LayoutParams tile2Margins0305 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0305.setMargins(0, w / 3, 0, 0);
                ViewGroup.LayoutParams tile2Size0305 = mPhotoView02.getLayoutParams();
                tile2Size0305.width = w;
                tile2Size0305.height = w / 3;
                mPhotoView02.setLayoutParams(tile2Margins0305);
                RelativeLayout.LayoutParams tile3Margins0305 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0305.setMargins(0, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams tile3Size0305 = mPhotoView03.getLayoutParams();
                tile3Size0305.width = w;
                tile3Size0305.height = w / 3;
                mPhotoView03.setLayoutParams(tile3Margins0305);
                setBit(puzzleType);
                break;
        }

        switch (puzzleType) {
            case 257:// 上面两个，下面两个
                iv0401.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0401_checked));
                // A 2 by 2 grid of w/2 squares; tiles 1 and 2 form the top row, tiles 3 and 4 the
                // bottom row at y = w/2, so with w = 1080 each tile is 540 by 540.
                RelativeLayout.LayoutParams tile1Margins0401 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0401.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0401 = mPhotoView01.getLayoutParams();
                tile1Size0401.width = w / 2;
                tile1Size0401.height = w / 2;
                mPhotoView01.setLayoutParams(tile1Margins0401);

                RelativeLayout.LayoutParams tile2Margins0401 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0401.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams tile2Size0401 = mPhotoView02.getLayoutParams();
                tile2Size0401.width = w / 2;
                tile2Size0401.height = w / 2;
                mPhotoView02.setLayoutParams(tile2Margins0401);
                RelativeLayout.LayoutParams tile3Margins0401 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0401.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams tile3Size0401 = mPhotoView03.getLayoutParams();
                tile3Size0401.width = w / 2;
                tile3Size0401.height = w / 2;
                mPhotoView03.setLayoutParams(tile3Margins0401);

                RelativeLayout.LayoutParams tile4Margins0401 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                tile4Margins0401.setMargins(w / 2, w / 2, 0, 0);
                ViewGroup.LayoutParams tile4Size0401 = mPhotoView04.getLayoutParams();
                tile4Size0401.width = w / 2;
                tile4Size0401.height = w / 2;
                mPhotoView04.setLayoutParams(tile4Margins0401);
                setBit(puzzleType);
                break;
            case 258:// 上面一个下面3个
                iv0402.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0402_checked));
                // One full-width tile of w by w/2 on top, then three tiles of w/3 by w/2 below at
                // x = 0, w/3 and w/3*2; with w = 1080 the lower tiles are 360 by 540 starting at y
                // = 540.
                RelativeLayout.LayoutParams tile1Margins0402 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0402.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0402 = mPhotoView01.getLayoutParams();
                tile1Size0402.width = w;
                tile1Size0402.height = w / 2;
                mPhotoView01.setLayoutParams(tile1Margins0402);
                RelativeLayout.LayoutParams tile2Margins0402 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0402.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams tile2Size0402 = mPhotoView02.getLayoutParams();
                tile2Size0402.width = w / 3;
                tile2Size0402.height = w / 2;
                mPhotoView02.setLayoutParams(tile2Margins0402);
                RelativeLayout.LayoutParams tile3Margins0402 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0402.setMargins(w / 3, w / 2, 0, 0);
                ViewGroup.LayoutParams tile3Size0402 = mPhotoView03.getLayoutParams();
                tile3Size0402.width = w / 3;
                tile3Size0402.height = w / 2;
                mPhotoView03.setLayoutParams(tile3Margins0402);
                RelativeLayout.LayoutParams tile4Margins0402 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                tile4Margins0402.setMargins(w / 3 * 2, w / 2, 0, 0);
                ViewGroup.LayoutParams tile4Size0402 = mPhotoView04.getLayoutParams();
                tile4Size0402.width = w / 3;
                tile4Size0402.height = w / 2;
                mPhotoView04.setLayoutParams(tile4Margins0402);
                setBit(puzzleType);
                break;
            case 259:// 上面3个下面一个
                iv0403.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0403_checked));
                // Three tiles of w/3 by w/2 across the top at x = 0, w/3 and w/3*2, then tile 4
                // spanning the full width from y = w/2; with w = 1080 the top tiles are 360 by
                // 540.
                RelativeLayout.LayoutParams tile1Margins0403 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0403.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0403 = mPhotoView01.getLayoutParams();
                tile1Size0403.width = w / 3;
                tile1Size0403.height = w / 2;
                mPhotoView01.setLayoutParams(tile1Margins0403);
                RelativeLayout.LayoutParams tile2Margins0403 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0403.setMargins(w / 3, 0, 0, 0);
                ViewGroup.LayoutParams tile2Size0403 = mPhotoView02.getLayoutParams();
                tile2Size0403.width = w / 3;
                tile2Size0403.height = w / 2;
                mPhotoView02.setLayoutParams(tile2Margins0403);
                RelativeLayout.LayoutParams tile3Margins0403 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0403.setMargins(w / 3 * 2, 0, 0, 0);
                ViewGroup.LayoutParams tile3Size0403 = mPhotoView03.getLayoutParams();
                tile3Size0403.width = w / 3;
                tile3Size0403.height = w / 2;
                mPhotoView03.setLayoutParams(tile3Margins0403);
                RelativeLayout.LayoutParams tile4Margins0403 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                tile4Margins0403.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams tile4Size0403 = mPhotoView04.getLayoutParams();
                tile4Size0403.width = w;
                tile4Size0403.height = w / 2;
                mPhotoView04.setLayoutParams(tile4Margins0403);
                setBit(puzzleType);
                break;
            case 260:// 左面一个右面3个
                iv0404.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0404_checked));
                // One tall tile of w/2 by w on the left, then three tiles of w/2 by w/3 stacked on
                // the right at y = 0, w/3 and w/3*2; with w = 1080 the right tiles are 540 by 360.
                RelativeLayout.LayoutParams tile1Margins0404 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0404.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0404 = mPhotoView01.getLayoutParams();
                tile1Size0404.width = w / 2;
                tile1Size0404.height = w;
                mPhotoView01.setLayoutParams(tile1Margins0404);
                RelativeLayout.LayoutParams tile2Margins0404 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0404.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams tile2Size0404 = mPhotoView02.getLayoutParams();
                tile2Size0404.width = w / 2;
                tile2Size0404.height = w / 3;
                mPhotoView02.setLayoutParams(tile2Margins0404);
                RelativeLayout.LayoutParams tile3Margins0404 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0404.setMargins(w / 2, w / 3, 0, 0);
                ViewGroup.LayoutParams tile3Size0404 = mPhotoView03.getLayoutParams();
                tile3Size0404.width = w / 2;
                tile3Size0404.height = w / 3;
                mPhotoView03.setLayoutParams(tile3Margins0404);
                RelativeLayout.LayoutParams tile4Margins0404 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                tile4Margins0404.setMargins(w / 2, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams tile4Size0404 = mPhotoView04.getLayoutParams();
                tile4Size0404.width = w / 2;
                tile4Size0404.height = w / 3;
                mPhotoView04.setLayoutParams(tile4Margins0404);
                setBit(puzzleType);
                break;
            case 261:// 左面3个右面一个
                iv0405.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0405_checked));
                // Mirror of code 260: tiles 1 to 3 are stacked w/2 by w/3 on the left, and tile 4
                // is a full-height w/2 column starting at x = w/2; with w = 1080 that column is
                // 540 by 1080.
                RelativeLayout.LayoutParams tile1Margins0405 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0405.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0405 = mPhotoView01.getLayoutParams();
                tile1Size0405.width = w / 2;
                tile1Size0405.height = w / 3;
                mPhotoView01.setLayoutParams(tile1Margins0405);
                RelativeLayout.LayoutParams tile2Margins0405 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0405.setMargins(0, w / 3, 0, 0);
                ViewGroup.LayoutParams tile2Size0405 = mPhotoView02.getLayoutParams();
                tile2Size0405.width = w / 2;
                tile2Size0405.height = w / 3;
                mPhotoView02.setLayoutParams(tile2Margins0405);
                RelativeLayout.LayoutParams tile3Margins0405 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0405.setMargins(0, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams tile3Size0405 = mPhotoView03.getLayoutParams();
                tile3Size0405.width = w / 2;
                tile3Size0405.height = w / 3;
                mPhotoView03.setLayoutParams(tile3Margins0405);
                RelativeLayout.LayoutParams tile4Margins0405 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                tile4Margins0405.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams tile4Size0405 = mPhotoView04.getLayoutParams();
                tile4Size0405.width = w / 2;
                tile4Size0405.height = w;
                mPhotoView04.setLayoutParams(tile4Margins0405);
                setBit(puzzleType);
                break;
        }

        switch (puzzleType) {
            case 321:// 上面2个，下面3个
                iv0501.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0501_checked));
                // Two w/2 squares on top, then three tiles of w/3 by w/2 below from y = w/2; with
                // w = 1080 the top tiles are 540 squares and the bottom ones are 360 by 540 at x =
                // 0, 360 and 720.
                RelativeLayout.LayoutParams tile1Margins0501 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0501.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0501 = mPhotoView01.getLayoutParams();
                tile1Size0501.width = w / 2;
                tile1Size0501.height = w / 2;
                mPhotoView01.setLayoutParams(tile1Margins0501);
                RelativeLayout.LayoutParams tile2Margins0501 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0501.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams tile2Size0501 = mPhotoView02.getLayoutParams();
                tile2Size0501.width = w / 2;
                tile2Size0501.height = w / 2;
                mPhotoView02.setLayoutParams(tile2Margins0501);
                RelativeLayout.LayoutParams tile3Margins0501 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0501.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams tile3Size0501 = mPhotoView03.getLayoutParams();
                tile3Size0501.width = w / 3;
                tile3Size0501.height = w / 2;
                mPhotoView03.setLayoutParams(tile3Margins0501);
                RelativeLayout.LayoutParams tile4Margins0501 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                tile4Margins0501.setMargins(w / 3, w / 2, w / 3, 0);
                ViewGroup.LayoutParams tile4Size0501 = mPhotoView04.getLayoutParams();
                tile4Size0501.width = w / 3;
                tile4Size0501.height = w / 2;
                mPhotoView04.setLayoutParams(tile4Margins0501);
                RelativeLayout.LayoutParams tile5Margins0501 = (RelativeLayout.LayoutParams) mPhotoView05.getLayoutParams();
                tile5Margins0501.setMargins(w / 3 * 2, w / 2, 0, 0);
                ViewGroup.LayoutParams tile5Size0501 = mPhotoView05.getLayoutParams();
                tile5Size0501.width = w / 3;
                tile5Size0501.height = w / 2;
                mPhotoView05.setLayoutParams(tile5Margins0501);
                setBit(puzzleType);
                break;
            case 322:// 左上一个大的，右上一个，下面3个
                iv0502.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0502_checked));


                // A large w/3*2 square top-left, a w/3 by w/3*2 tile to its right, and three w/3
                // squares along the bottom from y = w/3*2; with w = 1080 that is a 720 square, a
                // 360 by 720 strip and three 360 squares.
                RelativeLayout.LayoutParams tile1Margins0502 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0502.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0502 = mPhotoView01.getLayoutParams();
                tile1Size0502.width = w / 3 * 2;
                tile1Size0502.height = w / 3 * 2;
                mPhotoView01.setLayoutParams(tile1Margins0502);
                RelativeLayout.LayoutParams tile2Margins0502 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0502.setMargins(w / 3 * 2, 0, 0, 0);
                ViewGroup.LayoutParams tile2Size0502 = mPhotoView02.getLayoutParams();
                tile2Size0502.width = w / 3;
                tile2Size0502.height = w / 3 * 2;
                mPhotoView02.setLayoutParams(tile2Margins0502);
                RelativeLayout.LayoutParams tile3Margins0502 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0502.setMargins(0, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams tile3Size0502 = mPhotoView03.getLayoutParams();
                tile3Size0502.width = w / 3;
                tile3Size0502.height = w / 3;
                mPhotoView03.setLayoutParams(tile3Margins0502);
                RelativeLayout.LayoutParams tile4Margins0502 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                tile4Margins0502.setMargins(w / 3, w / 3 * 2, w / 3, 0);
                ViewGroup.LayoutParams tile4Size0502 = mPhotoView04.getLayoutParams();
                tile4Size0502.width = w / 3;
                tile4Size0502.height = w / 3;
                mPhotoView04.setLayoutParams(tile4Margins0502);
                RelativeLayout.LayoutParams tile5Margins0502 = (RelativeLayout.LayoutParams) mPhotoView05.getLayoutParams();
                tile5Margins0502.setMargins(w / 3 * 2, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams tile5Size0502 = mPhotoView05.getLayoutParams();
                tile5Size0502.width = w / 3;
                tile5Size0502.height = w / 3;
                mPhotoView05.setLayoutParams(tile5Margins0502);
                setBit(puzzleType);
                break;

            case 323:// 上面2个，下面3个高的
                iv0503.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0503_checked));

                // Two tiles of w/2 by w/3 on top, then three tall tiles of w/3 by w/3*2 from y =
                // w/3; with w = 1080 the top tiles are 540 by 360 and the lower ones 360 by 720 at
                // x = 0, 360 and 720.
                RelativeLayout.LayoutParams tile1Margins0503 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0503.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0503 = mPhotoView01.getLayoutParams();
                tile1Size0503.width = w / 2;
                tile1Size0503.height = w / 3;
                mPhotoView01.setLayoutParams(tile1Margins0503);
                RelativeLayout.LayoutParams tile2Margins0503 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0503.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams tile2Size0503 = mPhotoView02.getLayoutParams();
                tile2Size0503.width = w / 2;
                tile2Size0503.height = w / 3;
                mPhotoView02.setLayoutParams(tile2Margins0503);
                RelativeLayout.LayoutParams tile3Margins0503 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0503.setMargins(0, w / 3, 0, 0);
                ViewGroup.LayoutParams tile3Size0503 = mPhotoView03.getLayoutParams();
                tile3Size0503.width = w / 3;
                tile3Size0503.height = w / 3 * 2;
                mPhotoView03.setLayoutParams(tile3Margins0503);
                RelativeLayout.LayoutParams tile4Margins0503 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                tile4Margins0503.setMargins(w / 3, w / 3, w / 3, 0);
                ViewGroup.LayoutParams tile4Size0503 = mPhotoView04.getLayoutParams();
                tile4Size0503.width = w / 3;
                tile4Size0503.height = w / 3 * 2;
                mPhotoView04.setLayoutParams(tile4Margins0503);
                RelativeLayout.LayoutParams tile5Margins0503 = (RelativeLayout.LayoutParams) mPhotoView05.getLayoutParams();
                tile5Margins0503.setMargins(w / 3 * 2, w / 3, 0, 0);
                ViewGroup.LayoutParams tile5Size0503 = mPhotoView05.getLayoutParams();
                tile5Size0503.width = w / 3;
                tile5Size0503.height = w / 3 * 2;
                mPhotoView05.setLayoutParams(tile5Margins0503);
                setBit(puzzleType);
                break;

            case 324:// 左面3个，右边2个
                iv0504.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0504_checked));
                // Three wide tiles of w/3*2 by w/3 stacked on the left, and two tiles of w/3 by
                // w/2 on the right at x = w/3*2; with w = 1080 the left tiles are 720 by 360 at y
                // = 0, 360 and 720, and the right ones 360 by 540 at y = 0 and 540.
                RelativeLayout.LayoutParams tile1Margins0504 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0504.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0504 = mPhotoView01.getLayoutParams();
                tile1Size0504.width = w / 3 * 2;
                tile1Size0504.height = w / 3;
                mPhotoView01.setLayoutParams(tile1Margins0504);
                RelativeLayout.LayoutParams tile2Margins0504 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0504.setMargins(0, w / 3, 0, 0);
                ViewGroup.LayoutParams tile2Size0504 = mPhotoView02.getLayoutParams();
                tile2Size0504.width = w / 3 * 2;
                tile2Size0504.height = w / 3;
                mPhotoView02.setLayoutParams(tile2Margins0504);
                RelativeLayout.LayoutParams tile3Margins0504 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0504.setMargins(0, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams tile3Size0504 = mPhotoView03.getLayoutParams();
                tile3Size0504.width = w / 3 * 2;
                tile3Size0504.height = w / 3;
                mPhotoView03.setLayoutParams(tile3Margins0504);
                RelativeLayout.LayoutParams tile4Margins0504 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                tile4Margins0504.setMargins(w / 3 * 2, 0, 0, 0);
                ViewGroup.LayoutParams tile4Size0504 = mPhotoView04.getLayoutParams();
                tile4Size0504.width = w / 3;
                tile4Size0504.height = w / 2;
                mPhotoView04.setLayoutParams(tile4Margins0504);
                RelativeLayout.LayoutParams tile5Margins0504 = (RelativeLayout.LayoutParams) mPhotoView05.getLayoutParams();
                tile5Margins0504.setMargins(w / 3 * 2, w / 2, 0, 0);
                ViewGroup.LayoutParams tile5Size0504 = mPhotoView05.getLayoutParams();
                tile5Size0504.width = w / 3;
                tile5Size0504.height = w / 2;
                mPhotoView05.setLayoutParams(tile5Margins0504);
                setBit(puzzleType);
                break;

            case 325:// 上面3个，下面2个
                iv0505.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0505_checked));

                // Three tiles of w/3 by w/3*2 across the top, then two tiles of w/2 by w/3 from y
                // = w/3*2; with w = 1080 the top tiles are 360 by 720 and the bottom ones 540 by
                // 360 at x = 0 and 540.
                RelativeLayout.LayoutParams tile1Margins0505 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                tile1Margins0505.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams tile1Size0505 = mPhotoView01.getLayoutParams();
                tile1Size0505.width = w / 3;
                tile1Size0505.height = w / 3 * 2;
                mPhotoView01.setLayoutParams(tile1Margins0505);
                RelativeLayout.LayoutParams tile2Margins0505 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                tile2Margins0505.setMargins(w / 3, 0, 0, 0);
                ViewGroup.LayoutParams tile2Size0505 = mPhotoView02.getLayoutParams();
                tile2Size0505.width = w / 3;
                tile2Size0505.height = w / 3 * 2;
                mPhotoView02.setLayoutParams(tile2Margins0505);
                RelativeLayout.LayoutParams tile3Margins0505 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                tile3Margins0505.setMargins(w / 3 * 2, 0, 0, 0);
                ViewGroup.LayoutParams tile3Size0505 = mPhotoView03.getLayoutParams();
                tile3Size0505.width = w / 3;
                tile3Size0505.height = w / 3 * 2;
                mPhotoView03.setLayoutParams(tile3Margins0505);

                RelativeLayout.LayoutParams tile4Margins0505 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                tile4Margins0505.setMargins(0, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams tile4Size0505 = mPhotoView04.getLayoutParams();
                tile4Size0505.width = w / 2;
                tile4Size0505.height = w / 3;
                mPhotoView04.setLayoutParams(tile4Margins0505);

                RelativeLayout.LayoutParams tile5Margins0505 = (RelativeLayout.LayoutParams) mPhotoView05.getLayoutParams();
                tile5Margins0505.setMargins(w / 2, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams tile5Size0505 = mPhotoView05.getLayoutParams();
                tile5Size0505.width = w / 2;
                tile5Size0505.height = w / 3;
                mPhotoView05.setLayoutParams(tile5Margins0505);
                setBit(puzzleType);
                break;
        }

        // apply the layout a second time shortly afterwards
        if (count == 1) {
            count = 0;
            // new Handler() uses the looper of the calling thread, the UI thread for lifecycle and
            // click callbacks, so the rerun also happens on that thread and may touch views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initIv(puzzleType);
                }
            }, 100);
        } else {
            count = 1;
        }


    }

    /**
     * Decodes the photo files from bean into the tiles for a layout code, one entry per tile in
     * list order. bean must hold at least as many entries as the code's block fills, or get throws
     * IndexOutOfBoundsException.
     */
    private void setBit(int type) {
        switch (type) {
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
                // Codes 65 to 69 fill only the first tile from the first entry.
                mPhotoView01.setImageBitmap(BitmapFactory.decodeFile(bean.get(0).get_path()));
                break;
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
                // decodeFile reads each file at full resolution on the calling thread, and returns
                // null when the path cannot be decoded; that null is passed to the tile as it is.
                // Because initIv runs twice per layout change, each file is decoded twice.
                mPhotoView01.setImageBitmap(BitmapFactory.decodeFile(bean.get(0).get_path()));
                mPhotoView02.setImageBitmap(BitmapFactory.decodeFile(bean.get(1).get_path()));
                break;
            case 193:
            case 194:
            case 195:
            case 196:
            case 197:
                mPhotoView01.setImageBitmap(BitmapFactory.decodeFile(bean.get(0).get_path()));
                mPhotoView02.setImageBitmap(BitmapFactory.decodeFile(bean.get(1).get_path()));
                mPhotoView03.setImageBitmap(BitmapFactory.decodeFile(bean.get(2).get_path()));
                break;
            case 257:
            case 258:
            case 259:
            case 260:
            case 261:
                mPhotoView01.setImageBitmap(BitmapFactory.decodeFile(bean.get(0).get_path()));
                mPhotoView02.setImageBitmap(BitmapFactory.decodeFile(bean.get(1).get_path()));
                mPhotoView03.setImageBitmap(BitmapFactory.decodeFile(bean.get(2).get_path()));
                mPhotoView04.setImageBitmap(BitmapFactory.decodeFile(bean.get(3).get_path()));
                break;
            case 321:
            case 322:
            case 323:
            case 324:
            case 325:
                mPhotoView01.setImageBitmap(BitmapFactory.decodeFile(bean.get(0).get_path()));
                mPhotoView02.setImageBitmap(BitmapFactory.decodeFile(bean.get(1).get_path()));
                mPhotoView03.setImageBitmap(BitmapFactory.decodeFile(bean.get(2).get_path()));
                mPhotoView04.setImageBitmap(BitmapFactory.decodeFile(bean.get(3).get_path()));
                mPhotoView05.setImageBitmap(BitmapFactory.decodeFile(bean.get(4).get_path()));
                break;
        }
    }

    /**
     * One handler for every bound button: thumbnail ids become layout codes for initIv, back
     * closes the screen, and save exports the canvas after confirmation.
     */
    @OnClick({R.id.iv_back, R.id.iv_save, R.id.iv_02_01, R.id.iv_02_02, R.id.iv_02_03, R.id.iv_02_04, R.id.iv_02_05, R.id.iv_03_01, R.id.iv_03_02, R.id.iv_03_03, R.id.iv_03_04, R.id.iv_03_05, R.id.iv_04_01, R.id.iv_04_02, R.id.iv_04_03, R.id.iv_04_04, R.id.iv_04_05, R.id.iv_05_01, R.id.iv_05_02, R.id.iv_05_03, R.id.iv_05_04, R.id.iv_05_05})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each thumbnail id maps to a fixed code in the block for its photo count; tile setup
            // and photo loading for that code happen entirely in initIv.
            case R.id.iv_02_01:// 上下显示2张
                initIv(129);
                break;
            case R.id.iv_02_02:// 左右两张
                initIv(130);
                break;
            case R.id.iv_02_03:
                initIv(131);
                break;
            case R.id.iv_02_04:
                initIv(132);
                break;
            case R.id.iv_02_05:
                initIv(133);
                break;
            case R.id.iv_03_01:
                initIv(193);
                break;
            case R.id.iv_03_02:
                initIv(194);
                break;
            case R.id.iv_03_03:
                initIv(195);
                break;
            case R.id.iv_03_04: // 左右3个
                initIv(196);
                break;
            case R.id.iv_03_05: // 上下3个
                initIv(197);
                break;
            case R.id.iv_04_01:
                initIv(257);
                break;
            case R.id.iv_04_02:
                initIv(258);
                break;
            case R.id.iv_04_03:
                initIv(259);
                break;
            case R.id.iv_04_04:
                initIv(260);
                break;
            case R.id.iv_04_05:
                initIv(261);
                break;
            case R.id.iv_05_01:
                initIv(321);
                break;
            case R.id.iv_05_02:
                initIv(322);
                break;
            case R.id.iv_05_03:
                initIv(323);
                break;
            case R.id.iv_05_04:
                initIv(324);
                break;
            case R.id.iv_05_05:
                initIv(325);
                break;
            case R.id.iv_back:
                // Closes the screen without saving; a rerun still pending from initIv is not
                // removed here.
                finish();
                break;
            case R.id.iv_save:
                // The dialog asks for confirmation; only its callBack does the export, so closing
                // the dialog any other way saves nothing.
                new CustomCancelDialog(this, "确认保存? ", new CustomCancelDialog.Listener() {
                    @Override
                    public void callBack() {


                        try {
                            // Logs an analytics event under the id "ptoto_puzzle" before saving,
                            // and this id is used as it stands; any exception it throws also skips
                            // the save and shows the failure toast.
                            MobclickAgent.onEvent(Activity_PhotoPuzzle.this, "ptoto_puzzle");
                            // getViewToBitmap renders rl05 with the tiles as currently shown into
                            // a bitmap, and saveBitmap writes it out; the meaning of the false
                            // argument is defined in BitmapUtils.
                            BitmapUtils.saveBitmap(BitmapUtils.getViewToBitmap(rl05), Activity_PhotoPuzzle.this, false);
                            Toast.makeText(Activity_PhotoPuzzle.this, "保存成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(Activity_PhotoPuzzle.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
                break;
        }
    }
}
