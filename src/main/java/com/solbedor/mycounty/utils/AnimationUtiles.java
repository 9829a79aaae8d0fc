/*
 * Wraps two kinds of motion, screen transitions and view movement. The many no-argument methods
 * each pass a fixed pair of animation resources to the stored Activity's
 * overridePendingTransition. They work only on an instance built with an Activity, and must be
 * called right after that Activity's startActivity or finish. slideview and slideviewHeight play a
 * TranslateAnimation and, when it ends, really move the view and keep the move in its LinearLayout
 * margins. doAnim drives a width or height change through ObjectAnimator, with the nested
 * ViewWrapper as the animated target.
 */
package com.solbedor.mycounty.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.solbedor.mycounty.R;

/**
 * Activity动画跳转
 *
 */
public class AnimationUtiles {
    /**
     * Target of every transition method. It stays null with the no-argument constructor, so only
     * slideview, slideviewHeight and doAnim are usable then.
     */
    private Activity activity = null;

    /**
     * Wrapper created by the latest doAnim call; each call replaces it.
     */
    private ViewWrapper viewWrapper;

    public AnimationUtiles() {

    }

    public AnimationUtiles(Activity activity) {
        this.activity = activity;
    }

    /**
     * The first resource animates the incoming screen and the second the outgoing one. This order
     * holds for every transition method in this class.
     */
    public void zuoxia_youshang() {
        // 从右向左交叉
        activity.overridePendingTransition(
                R.anim.anim_fromright_toup6, R.anim.anim_down_toleft6);
    }

    public void youxia_zuoshang() {
        // 从左向右交叉
        activity.overridePendingTransition(
                R.anim.anim_fromleft_toup6,
                R.anim.anim_down_toright6);
    }

    /**
     * activity 左右切换动画
     */
    public void youtui() {
        activity.overridePendingTransition(
                R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * activity 左右切换动画
     */
    public void zuotui() {
        activity.overridePendingTransition(
                R.anim.push_right_out, R.anim.push_right_in);
    }

    /**
     * activity 上下切换动画
     */
    public void shangtui() {
        activity.overridePendingTransition(
                R.anim.push_down_out, R.anim.push_down_in);
    }

    /**
     * activity 上下切换动画
     */
    public void xiatui() {
        activity.overridePendingTransition(
                R.anim.push_up_in, R.anim.push_up_out);
    }

    public void zuo_you_jiaocha_new_youup() {
        activity.overridePendingTransition(
                R.anim.slide_left, R.anim.slide_right);
    }

    public void zuo_you_jiaocha_new_zuoup() {
        activity.overridePendingTransition(
                R.anim.slide_right, R.anim.slide_left);
    }

    public void shang_xia_jiaocha_new_xiaup() {
        activity.overridePendingTransition(
                R.anim.slide_up_in, R.anim.slide_down_out);
    }

    public void shang_xia_jiaocha_new_updown() {
        activity.overridePendingTransition(
                R.anim.slide_top_to_bottom, R.anim.slide_bottom_to_top
        );
    }

    public void zuoshang_zhankai() {
        activity.overridePendingTransition(
                R.anim.scale_translate, R.anim.my_alpha_action);
    }

    public void zuoshang_shuoxiao_tuichu() {
        activity.overridePendingTransition(
                R.anim.zoom_enter, R.anim.zoom_exit);
    }

    public void zhongjian_shuoxiao_tuichu() {
        activity.overridePendingTransition(
                R.anim.hyperspace_in, R.anim.hyperspace_out);
    }

    public void zhuandong_tanchu() {
        activity.overridePendingTransition(
                R.anim.scale_rotate, R.anim.my_alpha_action);
    }

    public void xiao_to_da_tanchu() {
        activity.overridePendingTransition(
                R.anim.my_scale_action, R.anim.my_alpha_action);
    }

    public void da_to_xiao_tuichu() {
        activity.overridePendingTransition(
                R.anim.zoom_enter1, R.anim.zoom_exit1);
    }

    public void zhendong() {
        activity.overridePendingTransition(
                R.anim.shake, R.anim.my_alpha_action);
    }

    public void anim_enter_exit() {
        activity.overridePendingTransition(
                R.anim.anim_enter, R.anim.anim_exit);
    }

    public void back_enter_exit() {
        activity.overridePendingTransition(
                R.anim.back_enter, R.anim.back_exit);
    }


    /**
     * Holds the translation most recently built by slideview or slideviewHeight; each call
     * replaces it.
     */
    private TranslateAnimation animation;


    /**
     * startX and endX are horizontal pixel offsets from the view's current place. The view must
     * sit in a LinearLayout, because its layout params are cast to LinearLayout.LayoutParams when
     * the slide ends.
     */
    public void slideview(final float startX, final float endX, final View view) {
        animation = new TranslateAnimation(startX, endX, 0, 0);
        // The overshoot interpolator lets the view pass endX slightly and settle back during the
        // 500 ms run, which begins after a 100 ms delay.
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(500);
        animation.setStartOffset(100);
        animation.setAnimationListener(new TranslateAnimation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @SuppressWarnings("static-access")
            @Override
            public void onAnimationEnd(Animation arg0) {
                // A TranslateAnimation moves only the drawing, so the real end position is
                // computed here. For example, a view with left 20 slid from 0 to 100 gets left
                // 120.
                int left = view.getLeft() + (int) (endX - startX);
                view.clearAnimation();

                // offsetLeftAndRight moves the view at once, so it does not jump back when the
                // animation is cleared. The margin set below keeps it there on the next layout
                // pass. setMargins also sets the top, right and bottom margins to 0.
                view.offsetLeftAndRight((int) (endX - startX));

                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) view.getLayoutParams();
                ll.setMargins(left, 0, 0, 0);
                view.setLayoutParams(ll);
            }
        });

        view.startAnimation(animation);
    }

    /**
     * Vertical form of slideview: it runs 600 ms with the default interpolator. The end position
     * is written as a top margin, and the left, right and bottom margins are set to 0.
     */
    public void slideviewHeight(final float startY, final float endY, final View view) {
        animation = new TranslateAnimation(0, 0, startY, endY);
        animation.setDuration(600);
        animation.setStartOffset(100);
        animation.setAnimationListener(new TranslateAnimation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @SuppressWarnings("static-access")
            @Override
            public void onAnimationEnd(Animation arg0) {
                Log.d("-----", "----TOP" + view.getTop());
                Log.d("-----", "----height" + view.getMeasuredHeight());
                // Example: a top of 50 with startY 0 and endY -30 gives a top margin of 20.
                int top = view.getTop() + (int) (endY - startY);
                view.clearAnimation();

                view.offsetTopAndBottom((int) (endY - startY));

                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) view.getLayoutParams();
                ll.setMargins(0, top, 0, 0);
                view.setLayoutParams(ll);
            }
        });

        view.startAnimation(animation);
    }


    /**
     * 封装一个ObjectAnimator属性动画,传入要执行动画的View,和动画效果的属性"height",动画的数值
     *
     * @param view
     * @param propertyName
     * @param value
     */
    public void doAnim(View view, String propertyName, int value) {
        // propertyName must be "width" or "height", because ObjectAnimator finds setWidth/setHeight on
        // ViewWrapper by that name. With one value, the start is read from the getter and it
        // animates to value over 200 ms.
        viewWrapper = new ViewWrapper(view);
        // 对自定义属性进行动画，一定要提供get和set方法，在ViewWrapper中get和set的属性名height为等于在ObjectAnimator.ofInt中的"height",即
        // 动画类的propertyName变量----- private String mPropertyName;
        ObjectAnimator.ofInt(viewWrapper, propertyName, value).setDuration(200).start();
    }

    // 提供get和set方法，可以用来对需要进行动画效果的属性的获取
    public static class ViewWrapper {
        /**
         * The wrapped view. The setters change its LayoutParams in place, so the view must already
         * have layout params.
         */
        private View rView;

        public ViewWrapper(View target) {
            this.rView = target;
        }

        /**
         * Returns the layout-param width, not the measured width. A view sized with match_parent
         * or wrap_content therefore reports that negative constant, and an animation that reads
         * its start from here begins at that value.
         */
        public int getWidth() {
            return rView.getLayoutParams().width;
        }

        public void setWidth(int width) {
            rView.getLayoutParams().width = width;
            // requestLayout makes the new width take effect. ObjectAnimator calls this setter on
            // every frame.
            rView.requestLayout();
        }

        public int getHeight() {
            return rView.getLayoutParams().height;
        }

        /**
         * Same as setWidth but for the height; doAnim reaches it when propertyName is "height".
         */
        public void setHeight(int height) {
            rView.getLayoutParams().height = height;
            rView.requestLayout();
        }
    }


}
