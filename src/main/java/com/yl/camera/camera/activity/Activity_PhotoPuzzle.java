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

public class Activity_PhotoPuzzle extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;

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

    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.ll_04)
    LinearLayout ll04;
    @BindView(R.id.ll_05)
    LinearLayout ll05;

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

    @BindView(R.id.rl_05)
    RelativeLayout rl05;
    private List<PuzzleBean> bean;


    @Override
    protected void initData() {
        // The five-photo canvas rl05 is shown for every photo count, because rl05 is the container
        // that all tiles sit in and the one that gets saved.
        tvTitle.setText("拼图");
        rl05.setVisibility(View.VISIBLE);
        initIntentPuzzle();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_photo_puzzle_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the flag is already set when the base class runs.
        setShowTitleBar(false);
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Sizes the canvas as a square of screen width, reads the selected photos from the intent, and
     * opens the layout group that matches the photo count. Each count starts on its first layout.
     * A count outside 2 to 5 leaves every group in its layout state and loads no photos.
     */
    private void initIntentPuzzle() {
        int[] dis = AppUtil.getScreenDispaly(this);
        int w = dis[0];
        // params is the canvas's own params object, so the height written on the next line is the
        // value that setLayoutParams applies.
        ViewGroup.LayoutParams params = rl05.getLayoutParams();
        // Making the height equal to the width gives the square that every tile fraction below
        // assumes.
        rl05.getLayoutParams().height = w;
        rl05.setLayoutParams(params);
        // Expects the "bean" extra to be a serialized list of PuzzleBean with at least one entry.
        // A missing extra leaves bean null, and the size check below would then throw.
        bean = (List<PuzzleBean>) getIntent().getSerializableExtra("bean");
        if (bean.size() > 0) {
            switch (bean.size()) {
                case 2:
                    ll02.setVisibility(View.VISIBLE);
                    // Each case passes the first layout code of its group: count * 64 + 1. For
                    // example, 2 * 64 + 1 = 129.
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
     * Toggle for the delayed second layout pass in initIv. 1 means the next call schedules a
     * repeat, and 0 means the current call is that repeat.
     */
    int count = 1;

    /**
     * Lays out the photo tiles for one layout code and loads the chosen photos into them. Codes
     * follow count * 64 + n with n from 1 to 5, so 2 photos use 129 to 133, 3 use 193 to 197, 4
     * use 257 to 261, and 5 use 321 to 325. Only one of the four switches below matches a given
     * code. The others fall through without effect.
     */
    private void initIv(final int puzzleType) {
        // Every thumbnail is first reset to its plain image. The switch below then swaps in the
        // checked image for the chosen layout only. Without this reset, earlier selections would
        // stay marked.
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
        // All tile sizes and offsets are whole fractions of the screen width, and the canvas is a
        // w by w square. Integer division truncates. With w = 1080, w / 3 = 360 and w / 3 * 2 =
        // 720, so the tiles meet exactly. With w = 1081, w / 3 = 360 and w / 3 * 2 = 720, which
        // leaves one pixel uncovered at the right or bottom edge.
        int[] dis = AppUtil.getScreenDispaly(this);
        int w = dis[0];
        switch (puzzleType) {
            // 2张 上下
            case 129:
                iv0201.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0201_checked));


                // getLayoutParams hands back the view's own params object. The RelativeLayout cast
                // and the plain ViewGroup reference therefore point at the same object. The width
                // and height set through the second one take effect when the first one is passed
                // to setLayoutParams.
                RelativeLayout.LayoutParams params01 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                // Tiles are placed by their left and top margins inside the square canvas. Every
                // tile in a layout gets all four margins set, so values left over from an earlier
                // layout cannot shift it.
                params01.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams = mPhotoView01.getLayoutParams();
                // Full-width tile on top, half the height. Example: w = 1080 gives a 1080 by 540
                // tile.
                photoViewParams.width = w;
                photoViewParams.height = w / 2;
                mPhotoView01.setLayoutParams(params01);

                RelativeLayout.LayoutParams params02 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                // The top margin equals the first tile's height, so the second tile starts exactly
                // where the first one ends.
                params02.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams photoViewParams02 = mPhotoView02.getLayoutParams();
                photoViewParams02.width = w;
                photoViewParams02.height = w / 2;
                mPhotoView02.setLayoutParams(params02);
                setBit(puzzleType);
                break;

            // 2张  左右
            case 130:
                iv0202.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0202_checked));

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams0201 = mPhotoView01.getLayoutParams();
                // Two columns of w / 2 each, both running the full height of the square.
                photoViewParams0201.width = w / 2;
                photoViewParams0201.height = w;
                mPhotoView01.setLayoutParams(params);

                RelativeLayout.LayoutParams params0202 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                params0202.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams0202 = mPhotoView02.getLayoutParams();
                photoViewParams0202.width = w / 2;
                photoViewParams0202.height = w;
                mPhotoView02.setLayoutParams(params0202);
                setBit(puzzleType);
                break;

            // 2张  左窄右宽
            case 131:
                iv0203.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0203_checked));


                RelativeLayout.LayoutParams params03 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params03.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams03 = mPhotoView01.getLayoutParams();
                // Narrow column of w / 3 next to a wide column of w / 3 * 2. With w = 1080 that is
                // 360 and 720, and the second tile's left margin matches the first tile's width.
                photoViewParams03.width = w / 3;
                photoViewParams03.height = w;
                mPhotoView01.setLayoutParams(params03);

                RelativeLayout.LayoutParams paramsNumber02 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                paramsNumber02.setMargins(w / 3, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams0203 = mPhotoView02.getLayoutParams();
                photoViewParams0203.width = w / 3 * 2;
                photoViewParams0203.height = w;
                mPhotoView02.setLayoutParams(paramsNumber02);
                setBit(puzzleType);
                break;

            // 2张  左宽右窄
            case 132:
                iv0204.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0204_checked));

                RelativeLayout.LayoutParams params3301 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params3301.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams3301 = mPhotoView01.getLayoutParams();
                // Mirror of the previous layout: the wide column of w / 3 * 2 is on the left and
                // the narrow one on the right.
                photoViewParams3301.width = w / 3 * 2;
                photoViewParams3301.height = w;
                mPhotoView01.setLayoutParams(params3301);

                RelativeLayout.LayoutParams params3302 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                params3302.setMargins(w / 3 * 2, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams3302 = mPhotoView02.getLayoutParams();
                photoViewParams3302.width = w / 3;
                photoViewParams3302.height = w;
                mPhotoView02.setLayoutParams(params3302);
                setBit(puzzleType);
                break;

            // 2张  上高下矮
            case 133:
                iv0205.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0205_checked));


                RelativeLayout.LayoutParams params05 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params05.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams05 = mPhotoView01.getLayoutParams();
                photoViewParams05.width = w;
                // Tall row of w / 3 * 2 above a short row of w / 3, both full width.
                photoViewParams05.height = w / 3 * 2;
                mPhotoView01.setLayoutParams(params05);

                RelativeLayout.LayoutParams params3305 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                params3305.setMargins(0, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams photoViewParams3305 = mPhotoView02.getLayoutParams();
                photoViewParams3305.width = w;
                photoViewParams3305.height = w / 3;
                mPhotoView02.setLayoutParams(params3305);
                setBit(puzzleType);
                break;
        }
        switch (puzzleType) {
            case 193:
                // 3张  上面一个下面两个
                iv0301.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0301_checked));


                // One half-height row across the top, with the remaining tiles in the lower half
                // starting at w / 2.
                RelativeLayout.LayoutParams params0301 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params0301.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams0301 = mPhotoView01.getLayoutParams();
                photoViewParams0301.width = w;
                photoViewParams0301.height = w / 2;
                mPhotoView01.setLayoutParams(params0301);

                RelativeLayout.LayoutParams params3306 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                params3306.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams photoViewParams3306 = mPhotoView02.getLayoutParams();
                photoViewParams3306.width = w / 2;
                photoViewParams3306.height = w / 2;
                mPhotoView02.setLayoutParams(params3306);

                RelativeLayout.LayoutParams params3303 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                params3303.setMargins(w / 2, w / 2, 0, 0);
                ViewGroup.LayoutParams photoViewParams3303 = mPhotoView03.getLayoutParams();
                photoViewParams3303.width = w / 2;
                photoViewParams3303.height = w / 2;
                mPhotoView03.setLayoutParams(params3303);
                setBit(puzzleType);
                break;

            // 3张  上面两个下面一个
            case 194:
                iv0302.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0302_checked));

                RelativeLayout.LayoutParams params3401 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params3401.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams3401 = mPhotoView01.getLayoutParams();
                // Top half is split into two w / 2 squares, and the third tile spans the full
                // bottom half.
                photoViewParams3401.width = w / 2;
                photoViewParams3401.height = w / 2;
                mPhotoView01.setLayoutParams(params3401);

                RelativeLayout.LayoutParams params3402 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                params3402.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams3402 = mPhotoView02.getLayoutParams();
                photoViewParams3402.width = w / 2;
                photoViewParams3402.height = w / 2;
                mPhotoView02.setLayoutParams(params3402);

                RelativeLayout.LayoutParams params3403 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                params3403.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams photoViewParams3403 = mPhotoView03.getLayoutParams();
                photoViewParams3403.width = w;
                photoViewParams3403.height = w / 2;
                mPhotoView03.setLayoutParams(params3403);
                setBit(puzzleType);
                break;

            // 3张     左面一个右面两个
            case 195:
                iv0303.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0303_checked));
                RelativeLayout.LayoutParams params03001 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params03001.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams03001 = mPhotoView01.getLayoutParams();
                // Left tile runs the full height. The right half is split into two w / 2 squares
                // stacked at top margins 0 and w / 2.
                photoViewParams03001.width = w / 2;
                photoViewParams03001.height = w;
                mPhotoView01.setLayoutParams(params03001);
                RelativeLayout.LayoutParams params03002 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                params03002.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams03002 = mPhotoView02.getLayoutParams();
                photoViewParams03002.width = w / 2;
                photoViewParams03002.height = w / 2;
                mPhotoView02.setLayoutParams(params03002);
                RelativeLayout.LayoutParams params03003 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                params03003.setMargins(w / 2, w / 2, 0, 0);
                ViewGroup.LayoutParams photoViewParams03003 = mPhotoView03.getLayoutParams();
                photoViewParams03003.width = w / 2;
                photoViewParams03003.height = w / 2;
                mPhotoView03.setLayoutParams(params03003);
                setBit(puzzleType);
                break;

            // 3张     左右
            case 196:
                iv0304.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0304_checked));
                RelativeLayout.LayoutParams params30401 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params30401.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams30401 = mPhotoView01.getLayoutParams();
                // Three full-height columns at left offsets 0, w / 3 and w / 3 * 2. With w = 1080
                // those are 0, 360 and 720.
                photoViewParams30401.width = w / 3;
                photoViewParams30401.height = w;
                mPhotoView01.setLayoutParams(params30401);
                RelativeLayout.LayoutParams params30402 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                params30402.setMargins(w / 3, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams30402 = mPhotoView02.getLayoutParams();
                photoViewParams30402.width = w / 3;
                photoViewParams30402.height = w;
                mPhotoView02.setLayoutParams(params30402);
                RelativeLayout.LayoutParams params30403 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                params30403.setMargins(w / 3 * 2, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams30403 = mPhotoView03.getLayoutParams();
                photoViewParams30403.width = w / 3;
                photoViewParams30403.height = w;
                mPhotoView03.setLayoutParams(params30403);
                setBit(puzzleType);
                break;

            case 197:
                iv0305.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0305_checked));

                RelativeLayout.LayoutParams params30501 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params30501.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams30501 = mPhotoView01.getLayoutParams();
                // Three full-width rows at top offsets 0, w / 3 and w / 3 * 2.
                photoViewParams30501.width = w;
                photoViewParams30501.height = w / 3;
                mPhotoView01.setLayoutParams(params30501);
                RelativeLayout.LayoutParams params30502 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                params30502.setMargins(0, w / 3, 0, 0);
                ViewGroup.LayoutParams photoViewParams30502 = mPhotoView02.getLayoutParams();
                photoViewParams30502.width = w;
                photoViewParams30502.height = w / 3;
                mPhotoView02.setLayoutParams(params30502);
                RelativeLayout.LayoutParams params30503 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                params30503.setMargins(0, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams photoViewParams30503 = mPhotoView03.getLayoutParams();
                photoViewParams30503.width = w;
                photoViewParams30503.height = w / 3;
                mPhotoView03.setLayoutParams(params30503);
                setBit(puzzleType);
                break;
        }

        switch (puzzleType) {
            case 257:// 上面两个，下面两个
                iv0401.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0401_checked));
                // 2 by 2 grid of w / 2 squares. The offsets are the four combinations of 0 and w /
                // 2.
                RelativeLayout.LayoutParams params40101 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params40101.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams40101 = mPhotoView01.getLayoutParams();
                photoViewParams40101.width = w / 2;
                photoViewParams40101.height = w / 2;
                mPhotoView01.setLayoutParams(params40101);

                RelativeLayout.LayoutParams params40102 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                params40102.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams40102 = mPhotoView02.getLayoutParams();
                photoViewParams40102.width = w / 2;
                photoViewParams40102.height = w / 2;
                mPhotoView02.setLayoutParams(params40102);
                RelativeLayout.LayoutParams params40103 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                params40103.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams params40103P = mPhotoView03.getLayoutParams();
                params40103P.width = w / 2;
                params40103P.height = w / 2;
                mPhotoView03.setLayoutParams(params40103);

                RelativeLayout.LayoutParams params40104 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                params40104.setMargins(w / 2, w / 2, 0, 0);
                ViewGroup.LayoutParams photoViewParams40104 = mPhotoView04.getLayoutParams();
                photoViewParams40104.width = w / 2;
                photoViewParams40104.height = w / 2;
                mPhotoView04.setLayoutParams(params40104);
                setBit(puzzleType);
                break;
            case 258:// 上面一个下面3个
                iv0402.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0402_checked));
                RelativeLayout.LayoutParams params40201 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params40201.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams40201 = mPhotoView01.getLayoutParams();
                // Full-width top half, then three columns of w / 3 sharing the bottom half.
                photoViewParams40201.width = w;
                photoViewParams40201.height = w / 2;
                mPhotoView01.setLayoutParams(params40201);
                RelativeLayout.LayoutParams params40202 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                params40202.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams photoViewParams40202 = mPhotoView02.getLayoutParams();
                photoViewParams40202.width = w / 3;
                photoViewParams40202.height = w / 2;
                mPhotoView02.setLayoutParams(params40202);
                RelativeLayout.LayoutParams params40203 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                params40203.setMargins(w / 3, w / 2, 0, 0);
                ViewGroup.LayoutParams params03P = mPhotoView03.getLayoutParams();
                params03P.width = w / 3;
                params03P.height = w / 2;
                mPhotoView03.setLayoutParams(params40203);
                RelativeLayout.LayoutParams params40204 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                params40204.setMargins(w / 3 * 2, w / 2, 0, 0);
                ViewGroup.LayoutParams params04P = mPhotoView04.getLayoutParams();
                params04P.width = w / 3;
                params04P.height = w / 2;
                mPhotoView04.setLayoutParams(params40204);
                setBit(puzzleType);
                break;
            case 259:// 上面3个下面一个
                iv0403.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0403_checked));
                RelativeLayout.LayoutParams params40301 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params40301.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams40301 = mPhotoView01.getLayoutParams();
                // Three columns of w / 3 across the top half, then one full-width tile across the
                // bottom half.
                photoViewParams40301.width = w / 3;
                photoViewParams40301.height = w / 2;
                mPhotoView01.setLayoutParams(params40301);
                RelativeLayout.LayoutParams params40302 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                params40302.setMargins(w / 3, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams40302 = mPhotoView02.getLayoutParams();
                photoViewParams40302.width = w / 3;
                photoViewParams40302.height = w / 2;
                mPhotoView02.setLayoutParams(params40302);
                RelativeLayout.LayoutParams params40303 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                params40303.setMargins(w / 3 * 2, 0, 0, 0);
                ViewGroup.LayoutParams photoViewParams40303 = mPhotoView03.getLayoutParams();
                photoViewParams40303.width = w / 3;
                photoViewParams40303.height = w / 2;
                mPhotoView03.setLayoutParams(params40303);
                RelativeLayout.LayoutParams params40304 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                params40304.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams phonePar04 = mPhotoView04.getLayoutParams();
                phonePar04.width = w;
                phonePar04.height = w / 2;
                mPhotoView04.setLayoutParams(params40304);
                setBit(puzzleType);
                break;
            case 260:// 左面一个右面3个
                iv0404.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0404_checked));
                RelativeLayout.LayoutParams params40401 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params40401.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams p7 = mPhotoView01.getLayoutParams();
                // Full-height left half, then three rows of w / 3 stacked in the right half.
                p7.width = w / 2;
                p7.height = w;
                mPhotoView01.setLayoutParams(params40401);
                RelativeLayout.LayoutParams params40402 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                params40402.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams phonePar7 = mPhotoView02.getLayoutParams();
                phonePar7.width = w / 2;
                phonePar7.height = w / 3;
                mPhotoView02.setLayoutParams(params40402);
                RelativeLayout.LayoutParams params40403 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                params40403.setMargins(w / 2, w / 3, 0, 0);
                ViewGroup.LayoutParams photoViewParams7 = mPhotoView03.getLayoutParams();
                photoViewParams7.width = w / 2;
                photoViewParams7.height = w / 3;
                mPhotoView03.setLayoutParams(params40403);
                RelativeLayout.LayoutParams params40404 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                params40404.setMargins(w / 2, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams p7P = mPhotoView04.getLayoutParams();
                p7P.width = w / 2;
                p7P.height = w / 3;
                mPhotoView04.setLayoutParams(params40404);
                setBit(puzzleType);
                break;
            case 261:// 左面3个右面一个
                iv0405.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0405_checked));
                RelativeLayout.LayoutParams params405 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                params405.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams params0405PhoView = mPhotoView01.getLayoutParams();
                // Three rows of w / 3 stacked in the left half, then a full-height tile in the
                // right half.
                params0405PhoView.width = w / 2;
                params0405PhoView.height = w / 3;
                mPhotoView01.setLayoutParams(params405);
                RelativeLayout.LayoutParams phoneViewP2 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                phoneViewP2.setMargins(0, w / 3, 0, 0);
                ViewGroup.LayoutParams photoViewParams2 = mPhotoView02.getLayoutParams();
                photoViewParams2.width = w / 2;
                photoViewParams2.height = w / 3;
                mPhotoView02.setLayoutParams(phoneViewP2);
                RelativeLayout.LayoutParams phonePop3 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                phonePop3.setMargins(0, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams pho3 = mPhotoView03.getLayoutParams();
                pho3.width = w / 2;
                pho3.height = w / 3;
                mPhotoView03.setLayoutParams(phonePop3);
                RelativeLayout.LayoutParams params4012 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                params4012.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams p122 = mPhotoView04.getLayoutParams();
                p122.width = w / 2;
                p122.height = w;
                mPhotoView04.setLayoutParams(params4012);
                setBit(puzzleType);
                break;
        }

        switch (puzzleType) {
            case 321:// 上面2个，下面3个
                iv0501.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0501_checked));
                RelativeLayout.LayoutParams phoneView501 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                phoneView501.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams ph1 = mPhotoView01.getLayoutParams();
                // Two w / 2 squares across the top half, then three columns of w / 3 across the
                // bottom half.
                ph1.width = w / 2;
                ph1.height = w / 2;
                mPhotoView01.setLayoutParams(phoneView501);
                RelativeLayout.LayoutParams phoneP502 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                phoneP502.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams phoViParams = mPhotoView02.getLayoutParams();
                phoViParams.width = w / 2;
                phoViParams.height = w / 2;
                mPhotoView02.setLayoutParams(phoneP502);
                RelativeLayout.LayoutParams p503 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                p503.setMargins(0, w / 2, 0, 0);
                ViewGroup.LayoutParams p504 = mPhotoView03.getLayoutParams();
                p504.width = w / 3;
                p504.height = w / 2;
                mPhotoView03.setLayoutParams(p503);
                RelativeLayout.LayoutParams p505 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                p505.setMargins(w / 3, w / 2, w / 3, 0);
                ViewGroup.LayoutParams p506 = mPhotoView04.getLayoutParams();
                p506.width = w / 3;
                p506.height = w / 2;
                mPhotoView04.setLayoutParams(p505);
                RelativeLayout.LayoutParams p507 = (RelativeLayout.LayoutParams) mPhotoView05.getLayoutParams();
                p507.setMargins(w / 3 * 2, w / 2, 0, 0);
                ViewGroup.LayoutParams p508 = mPhotoView05.getLayoutParams();
                p508.width = w / 3;
                p508.height = w / 2;
                mPhotoView05.setLayoutParams(p507);
                setBit(puzzleType);
                break;
            case 322:// 左上一个大的，右上一个，下面3个
                iv0502.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0502_checked));


                RelativeLayout.LayoutParams phoneView0501 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                phoneView0501.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams pp01 = mPhotoView01.getLayoutParams();
                // Large w / 3 * 2 square at the top left, with a w / 3 wide strip of the same
                // height beside it. Three w / 3 squares fill the bottom row.
                pp01.width = w / 3 * 2;
                pp01.height = w / 3 * 2;
                mPhotoView01.setLayoutParams(phoneView0501);
                RelativeLayout.LayoutParams phoneView0502 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                phoneView0502.setMargins(w / 3 * 2, 0, 0, 0);
                ViewGroup.LayoutParams phoOview0502 = mPhotoView02.getLayoutParams();
                phoOview0502.width = w / 3;
                phoOview0502.height = w / 3 * 2;
                mPhotoView02.setLayoutParams(phoneView0502);
                RelativeLayout.LayoutParams phon05031 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                phon05031.setMargins(0, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams psp05031 = mPhotoView03.getLayoutParams();
                psp05031.width = w / 3;
                psp05031.height = w / 3;
                mPhotoView03.setLayoutParams(phon05031);
                RelativeLayout.LayoutParams phon05033 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                phon05033.setMargins(w / 3, w / 3 * 2, w / 3, 0);
                ViewGroup.LayoutParams pho05033 = mPhotoView04.getLayoutParams();
                pho05033.width = w / 3;
                pho05033.height = w / 3;
                mPhotoView04.setLayoutParams(phon05033);
                RelativeLayout.LayoutParams pow05032 = (RelativeLayout.LayoutParams) mPhotoView05.getLayoutParams();
                pow05032.setMargins(w / 3 * 2, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams p05032 = mPhotoView05.getLayoutParams();
                p05032.width = w / 3;
                p05032.height = w / 3;
                mPhotoView05.setLayoutParams(pow05032);
                setBit(puzzleType);
                break;

            case 323:// 上面2个，下面3个高的
                iv0503.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0503_checked));

                RelativeLayout.LayoutParams p0503011 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                p0503011.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams pPhoneView0503 = mPhotoView01.getLayoutParams();
                // Two w / 2 tiles, w / 3 high, across the top. Three w / 3 columns, w / 3 * 2
                // high, fill the rest.
                pPhoneView0503.width = w / 2;
                pPhoneView0503.height = w / 3;
                mPhotoView01.setLayoutParams(p0503011);
                RelativeLayout.LayoutParams pPhoneView05032 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                pPhoneView05032.setMargins(w / 2, 0, 0, 0);
                ViewGroup.LayoutParams plm0503 = mPhotoView02.getLayoutParams();
                plm0503.width = w / 2;
                plm0503.height = w / 3;
                mPhotoView02.setLayoutParams(pPhoneView05032);
                RelativeLayout.LayoutParams pPhone05033 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                pPhone05033.setMargins(0, w / 3, 0, 0);
                ViewGroup.LayoutParams pHo05033 = mPhotoView03.getLayoutParams();
                pHo05033.width = w / 3;
                pHo05033.height = w / 3 * 2;
                mPhotoView03.setLayoutParams(pPhone05033);
                RelativeLayout.LayoutParams phone05034 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                phone05034.setMargins(w / 3, w / 3, w / 3, 0);
                ViewGroup.LayoutParams php05034 = mPhotoView04.getLayoutParams();
                php05034.width = w / 3;
                php05034.height = w / 3 * 2;
                mPhotoView04.setLayoutParams(phone05034);
                RelativeLayout.LayoutParams zphone = (RelativeLayout.LayoutParams) mPhotoView05.getLayoutParams();
                zphone.setMargins(w / 3 * 2, w / 3, 0, 0);
                ViewGroup.LayoutParams lp0503 = mPhotoView05.getLayoutParams();
                lp0503.width = w / 3;
                lp0503.height = w / 3 * 2;
                mPhotoView05.setLayoutParams(zphone);
                setBit(puzzleType);
                break;

            case 324:// 左面3个，右边2个
                iv0504.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0504_checked));
                RelativeLayout.LayoutParams phoneView0504 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                phoneView0504.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams p05041 = mPhotoView01.getLayoutParams();
                // Three rows of w / 3 stacked in a w / 3 * 2 wide left block. The right column of
                // w / 3 is split into two halves at top offsets 0 and w / 2.
                p05041.width = w / 3 * 2;
                p05041.height = w / 3;
                mPhotoView01.setLayoutParams(phoneView0504);
                RelativeLayout.LayoutParams p05042 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                p05042.setMargins(0, w / 3, 0, 0);
                ViewGroup.LayoutParams p050422 = mPhotoView02.getLayoutParams();
                p050422.width = w / 3 * 2;
                p050422.height = w / 3;
                mPhotoView02.setLayoutParams(p05042);
                RelativeLayout.LayoutParams pphone05043 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                pphone05043.setMargins(0, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams p05043 = mPhotoView03.getLayoutParams();
                p05043.width = w / 3 * 2;
                p05043.height = w / 3;
                mPhotoView03.setLayoutParams(pphone05043);
                RelativeLayout.LayoutParams p05044 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                p05044.setMargins(w / 3 * 2, 0, 0, 0);
                ViewGroup.LayoutParams p05044Phone = mPhotoView04.getLayoutParams();
                p05044Phone.width = w / 3;
                p05044Phone.height = w / 2;
                mPhotoView04.setLayoutParams(p05044);
                RelativeLayout.LayoutParams p05045 = (RelativeLayout.LayoutParams) mPhotoView05.getLayoutParams();
                p05045.setMargins(w / 3 * 2, w / 2, 0, 0);
                ViewGroup.LayoutParams params3 = mPhotoView05.getLayoutParams();
                params3.width = w / 3;
                params3.height = w / 2;
                mPhotoView05.setLayoutParams(p05045);
                setBit(puzzleType);
                break;

            case 325:// 上面3个，下面2个
                iv0505.setImageDrawable(getResources().getDrawable(R.mipmap.image_photo_puzzle_0505_checked));

                RelativeLayout.LayoutParams p05051 = (RelativeLayout.LayoutParams) mPhotoView01.getLayoutParams();
                p05051.setMargins(0, 0, 0, 0);
                ViewGroup.LayoutParams photoParam0505 = mPhotoView01.getLayoutParams();
                // Three columns of w / 3, each w / 3 * 2 high, across the top. Two tiles share the
                // bottom w / 3 row.
                photoParam0505.width = w / 3;
                photoParam0505.height = w / 3 * 2;
                mPhotoView01.setLayoutParams(p05051);
                RelativeLayout.LayoutParams plro3 = (RelativeLayout.LayoutParams) mPhotoView02.getLayoutParams();
                plro3.setMargins(w / 3, 0, 0, 0);
                ViewGroup.LayoutParams phone5052 = mPhotoView02.getLayoutParams();
                phone5052.width = w / 3;
                phone5052.height = w / 3 * 2;
                mPhotoView02.setLayoutParams(plro3);
                RelativeLayout.LayoutParams plro5053 = (RelativeLayout.LayoutParams) mPhotoView03.getLayoutParams();
                plro5053.setMargins(w / 3 * 2, 0, 0, 0);
                ViewGroup.LayoutParams pho5053 = mPhotoView03.getLayoutParams();
                pho5053.width = w / 3;
                pho5053.height = w / 3 * 2;
                mPhotoView03.setLayoutParams(plro5053);

                RelativeLayout.LayoutParams pho05054 = (RelativeLayout.LayoutParams) mPhotoView04.getLayoutParams();
                pho05054.setMargins(0, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams phoLp05054 = mPhotoView04.getLayoutParams();
                phoLp05054.width = w / 2;
                phoLp05054.height = w / 3;
                mPhotoView04.setLayoutParams(pho05054);

                RelativeLayout.LayoutParams phone05055 = (RelativeLayout.LayoutParams) mPhotoView05.getLayoutParams();
                phone05055.setMargins(w / 2, w / 3 * 2, 0, 0);
                ViewGroup.LayoutParams p05055 = mPhotoView05.getLayoutParams();
                p05055.width = w / 2;
                p05055.height = w / 3;
                mPhotoView05.setLayoutParams(phone05055);
                setBit(puzzleType);
                break;
        }

        // apply the layout a second time shortly afterwards
        if (count == 1) {
            count = 0;
            // The Handler is created on the calling thread, which is the UI thread here, so the
            // repeat run also touches views on that thread.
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
     * Decodes the selected photo files and puts them into the photo views, in list order. Tile 1
     * gets bean entry 0, and so on. A layout code reads as many entries as its photo count, so
     * bean must hold at least that many. decodeFile returns null for a file it cannot read, and
     * the tile then shows no image. Codes outside the listed ranges load nothing.
     */
    private void setBit(int type) {
        switch (type) {
            // Single-photo codes (1 * 64 + 1 to 5). No entry in this class passes them in.
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
                mPhotoView01.setImageBitmap(BitmapFactory.decodeFile(bean.get(0).get_path()));
                break;
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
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
     * Every layout thumbnail is bound here, including those of groups for other photo counts.
     */
    @OnClick({R.id.iv_back, R.id.iv_save, R.id.iv_02_01, R.id.iv_02_02, R.id.iv_02_03, R.id.iv_02_04, R.id.iv_02_05, R.id.iv_03_01, R.id.iv_03_02, R.id.iv_03_03, R.id.iv_03_04, R.id.iv_03_05, R.id.iv_04_01, R.id.iv_04_02, R.id.iv_04_03, R.id.iv_04_04, R.id.iv_04_05, R.id.iv_05_01, R.id.iv_05_02, R.id.iv_05_03, R.id.iv_05_04, R.id.iv_05_05})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each thumbnail id maps to its layout code in the same order as the thumbnails:
            // iv_0N_0k selects N * 64 + k.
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
                // Leaves the screen without saving.
                finish();
                break;
            case R.id.iv_save:
                // Saving happens only after the user confirms in the dialog.
                new CustomCancelDialog(this, "确认保存? ", new CustomCancelDialog.Listener() {
                    @Override
                    public void callBack() {


                        try {
                            // Records the save as an analytics event before the canvas is
                            // captured.
                            MobclickAgent.onEvent(Activity_PhotoPuzzle.this, "ptoto_puzzle");
                            // Captures the whole square canvas rl05, with all tiles as currently
                            // laid out, into one bitmap and saves it.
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
