/*
 * Sets up a screen's toolbar: installs it as the action bar with its built-in title turned off,
 * then fills optional title, icon and back views, each looked up by id and skipped when absent.
 * The overloads differ in where views are found (a passed content view or the activity), which
 * icons they touch and how back is handled. Variants given a content view end with AutoUtils.auto
 * on that view, after every lookup and change.
 */
package com.solbedor.mycounty.utils;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;

public class ToolbarUtils {
    /**
     * 初始化toolbar
     */
    public void initToolbar(final Activity activity, View contentView, String tittle, @DrawableRes Integer drawableId) {
        // The toolbar's presence is tested on the activity window but the instance installed is
        // the one in contentView; if the activity has none, the action bar step is skipped while
        // title, icon and back are still set.
        if (activity.findViewById(R.id.toolbar) != null) {
            // BaseActivity screens go through the support action bar; any other Activity uses the
            // framework setActionBar, which only exists from Lollipop, so on older systems no
            // action bar is set.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setSupportActionBar(contentView.findViewById(R.id.toolbar));
                ((BaseActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.setActionBar(contentView.findViewById(R.id.toolbar));
                    // Get the ActionBar here to configure the way it behaves.
                    activity.getActionBar().setDisplayShowTitleEnabled(false);
                }
            }
        }
        // The built-in title is disabled above, so this TextView is the title the user sees.
        if (contentView.findViewById(R.id.toolbar_title) != null) {
            ((TextView) contentView.findViewById(R.id.toolbar_title)).setText(tittle);
        }
        if (contentView.findViewById(R.id.toolbar_img) != null) {
            // A null drawableId makes the icon INVISIBLE rather than GONE, so it still occupies
            // its space in the layout.
            if (drawableId != null) {
                ((ImageView) contentView.findViewById(R.id.toolbar_img)).setImageResource(drawableId);
            } else {
                ((ImageView) contentView.findViewById(R.id.toolbar_img)).setVisibility(View.INVISIBLE);
            }

        }
        if (contentView.findViewById(R.id.toolbar_back) != null) {
            // Back here calls finish directly, while the activity-only overload calls
            // onBackPressed, which lets the activity's own back handling run.
            contentView.findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
        }
        AutoUtils.auto(contentView);
    }

    /**
     * 初始化toolbar
     */
    public void initToolbar(final Activity activity, View contentView, String tittle) {
        // Same as the four-argument version except the toolbar_img icon is always hidden.
        if (activity.findViewById(R.id.toolbar) != null) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setSupportActionBar(contentView.findViewById(R.id.toolbar));
                ((BaseActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.setActionBar(contentView.findViewById(R.id.toolbar));
                    // Get the ActionBar here to configure the way it behaves.
                    activity.getActionBar().setDisplayShowTitleEnabled(false);
                }

            }

        }
        if (contentView.findViewById(R.id.toolbar_title) != null) {
            ((TextView) contentView.findViewById(R.id.toolbar_title)).setText(tittle);
        }
        if (contentView.findViewById(R.id.toolbar_img) != null) {
            ((ImageView) contentView.findViewById(R.id.toolbar_img)).setVisibility(View.INVISIBLE);
        }
        if (contentView.findViewById(R.id.toolbar_back) != null) {
            contentView.findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
        }
        AutoUtils.auto(contentView);
    }


    /**
     * 初始化toolbar
     */
    public void initToolbar(final Activity activity, @DrawableRes Integer drawableId) {
        // Touches only the icon, found on the activity rather than in a content view; the action
        // bar, title and back button are left as they are.
        if (activity.findViewById(R.id.toolbar_img) != null) {
            if (drawableId != null) {
                ((ImageView) activity.findViewById(R.id.toolbar_img)).setImageResource(drawableId);
            } else {
                ((ImageView) activity.findViewById(R.id.toolbar_img)).setVisibility(View.INVISIBLE);
            }

        }

        AutoUtils.auto(activity);
    }


    /**
     * Unlike the left icon in the five-argument version, setting an image here does not force
     * VISIBLE, so a view already hidden stays hidden; no AutoUtils call follows.
     */
    public void initToolbarleft(final View view, @DrawableRes Integer drawableId) {
        if (view.findViewById(R.id.left) != null) {
            if (drawableId != null) {
                ((ImageView) view.findViewById(R.id.left)).setImageResource(drawableId);
            } else {
                ((ImageView) view.findViewById(R.id.left)).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 初始化toolbar带左右图标
     */
    public void initToolbar(final Activity activity, View contentView, String tittle, @DrawableRes Integer leftdrawableId, @DrawableRes Integer rightdrawableId) {
        if (activity.findViewById(R.id.toolbar) != null) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setSupportActionBar(contentView.findViewById(R.id.toolbar));
                ((BaseActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.setActionBar(contentView.findViewById(R.id.toolbar));
                    // Get the ActionBar here to configure the way it behaves.
                    activity.getActionBar().setDisplayShowTitleEnabled(false);
                }
            }
        }
        if (contentView.findViewById(R.id.toolbar_title) != null) {
            ((TextView) contentView.findViewById(R.id.toolbar_title)).setText(tittle);
        }
        if (contentView.findViewById(R.id.toolbar_img) != null) {
            if (rightdrawableId != null) {
                ((ImageView) contentView.findViewById(R.id.toolbar_img)).setImageResource(rightdrawableId);
            } else {
                ((ImageView) contentView.findViewById(R.id.toolbar_img)).setVisibility(View.INVISIBLE);
            }

        }
        if (contentView.findViewById(R.id.left) != null) {
            // VISIBLE is set explicitly so a left icon hidden by the layout or by an earlier call
            // with null shows again.
            if (leftdrawableId != null) {
                ((ImageView) contentView.findViewById(R.id.left)).setImageResource(leftdrawableId);
                ((ImageView) contentView.findViewById(R.id.left)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) contentView.findViewById(R.id.left)).setVisibility(View.INVISIBLE);
            }

        }
        AutoUtils.auto(contentView);
    }

    /**
     * 初始化toolbar带两个右侧图标
     */
    public void initToolbar(final Activity activity, @DrawableRes Integer drawableId2, @DrawableRes Integer drawableId) {
        // Argument order is reversed relative to the view ids: the last Integer goes to
        // toolbar_img and the one before it to toolbar_img2, e.g. initToolbar(a, R.drawable.x,
        // R.drawable.y) puts y in toolbar_img and x in toolbar_img2.
        if (activity.findViewById(R.id.toolbar_img) != null) {
            if (drawableId != null) {
                ((ImageView) activity.findViewById(R.id.toolbar_img)).setImageResource(drawableId);
            } else {
                ((ImageView) activity.findViewById(R.id.toolbar_img)).setVisibility(View.INVISIBLE);
            }

        }
        if (activity.findViewById(R.id.toolbar_img2) != null) {
            // Only this second icon is forced VISIBLE when given; toolbar_img keeps whatever
            // visibility it had.
            if (drawableId2 != null) {
                ((ImageView) activity.findViewById(R.id.toolbar_img2)).setImageResource(drawableId2);
                ((ImageView) activity.findViewById(R.id.toolbar_img2)).setVisibility(View.VISIBLE);
            } else {

                ((ImageView) activity.findViewById(R.id.toolbar_img2)).setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * 初始化toolbar
     */
    public void initToolbar(final Activity activity) {
        // Everything is looked up on the activity itself and the title text comes from getTitle,
        // so this form needs no content view.
        if (activity.findViewById(R.id.toolbar) != null) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setSupportActionBar(activity.findViewById(R.id.toolbar));
                ((BaseActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.setActionBar(activity.findViewById(R.id.toolbar));
                    // Get the ActionBar here to configure the way it behaves.
                    activity.getActionBar().setDisplayShowTitleEnabled(false);
                }

            }

        }
        if (activity.findViewById(R.id.toolbar_title) != null) {
            ((TextView) activity.findViewById(R.id.toolbar_title)).setText(activity.getTitle());
        }
        if (activity.findViewById(R.id.toolbar_back) != null) {
            activity.findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onBackPressed rather than finish, so any back override in the activity still
                    // applies.
                    activity.onBackPressed();
                }
            });
        }
    }

}
