/*
 * Builds a looping animation of team badges inside an AbsoluteLayout. setupAnimation takes up to
 * twelve teams from the application's team map and gives each one a wrapper holding a
 * OneStreamView and a circular team icon. It places the wrappers evenly on an ellipse around the
 * layout's centre. For each wrapper, create makes one 800 ms move-and-rotate set towards the
 * centre and one back to its start, and the two lists play as two sets. The twelfth wrapper's
 * animators start the other set when they end, so the sets alternate while the wrappers stay in a
 * window.
 */
package com.telrozo.core.ui.onestream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.util.CircleImageTransform;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

public class OneStreamAnimation
{
    /**
     * Animates child from its current translation and rotation to the given values, which are
     * measured from its laid-out position, so two sets can send the same view back and forth. When
     * last is true, the rotate animator starts relatedAnimation when it ends; all three animators
     * share the duration and delay, so they end together.
     */
    public static AnimatorSet create(final View child, final float translationX, float translationY, float rotation, int delay, boolean last, final AnimatorSet relatedAnimation)
    {
        ObjectAnimator tX = ObjectAnimator.ofFloat(child, "translationX", translationX);
        ObjectAnimator tY = ObjectAnimator.ofFloat(child, "translationY", translationY);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(child, "rotation", rotation);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(tX, tY, rotate);
        animatorSet.setDuration(800);
        animatorSet.setStartDelay(delay);
        animatorSet.setInterpolator(new DecelerateInterpolator());

        if (last)
        {
            rotate.addListener(new AnimatorListenerAdapter()
            {
                // Chain the related animation once this one has ended, while child is still in a window.
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    if (child.getWindowToken() != null)
                    {
                        relatedAnimation.start();
                    }
                }
            });
        }

        return animatorSet;
    }

    public static void setupAnimation(Activity activity, AbsoluteLayout lay)
    {
        final int screenWidth = SMApplicationCore.getScreenWidth();
        final int centreX = screenWidth / 2;
        // centreY is half the height in lay's layout params, so it is only the true centre when
        // those params hold a pixel height.
        final int centreY = lay.getLayoutParams().height / 2;

        final int cW = UIUtils.getPixelsForDip(activity, 100);
        final int cH = UIUtils.getPixelsForDip(activity, 60);
        int iW = UIUtils.getPixelsForDip(activity, 20);
        final int iH = iW;
        int aW = UIUtils.getPixelsForDip(activity, 160);
        int aH = UIUtils.getPixelsForDip(activity, 100);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        ArrayMap<String, Team> teams = SMApplicationCore.getInstance().getTeams();

        if (teams == null)
        {
            // With no team map the layout is left as it was, including badges from an earlier
            // call.
            return;
        }

        // Clears badges from an earlier call so that repeated setups do not stack wrappers.
        lay.removeAllViews();

        int i = 0;

        List<Animator> animatorList1 = new ArrayList<>();
        List<Animator> animatorList2 = new ArrayList<>();

        final AnimatorSet animatorSet1 = new AnimatorSet();
        final AnimatorSet animatorSet2 = new AnimatorSet();

        for (String key : teams.keySet())
        {
            // i counts from 1, so the loop handles at most twelve teams and i == 12 marks the last
            // one; with fewer teams no create call gets last set, and the sets play once without
            // chaining.
            if (i == 12)
            {
                break;
            }

            i++;

            Team team = teams.get(key);
            // Random start angle in degrees, in [0, 360); set 2 returns the wrapper to it.
            float ran = (float) Math.random() * 360;

            OneStreamView c = new OneStreamView(activity);

            ViewGroup wrapper = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.atest, lay, false);
            wrapper.setRotation(ran);

            wrapper.addView(c);

            ImageView icon = new ImageView(activity);
            wrapper.addView(icon);

            lay.addView(wrapper);

            Picasso.with(activity).load(ImageUtils.getTeamSmallImageRawId(activity, team)).transform(new CircleImageTransform(true)).into(icon);

            AbsoluteLayout.LayoutParams iconLp = (AbsoluteLayout.LayoutParams) icon.getLayoutParams();
            iconLp.width = iW;
            iconLp.height = iH;

            // Place icon at start position.
            double h = Math.PI / 4;
            // 5 × π/4 is 225°, the upper left of the oval: at density 1, cW 100 and iW 20 give x =
            // 40 − 35.4 → 4, and cH 60 gives y = 20 − 21.2 → −1.
            iconLp.x = (int) ((cW - iW) / 2 + ((cW / 2) * Math.cos(h * 5)));
            iconLp.y = (int) ((cH - iH) / 2 + ((cH / 2) * Math.sin(h * 5)));

            // Spread the wrappers evenly around an ellipse.
            double angle = 0.083333333f * 2 * Math.PI * i;
            AbsoluteLayout.LayoutParams wrapperParams = (AbsoluteLayout.LayoutParams) wrapper.getLayoutParams();
            // 0.083333333 is about 1/12, so wrapper i sits at i × 30°; i = 3 gives angle π/2, x =
            // centreX − cW/2 and y = centreY + aH − cH/2, the bottom of the ellipse.
            wrapperParams.x = (int) (aW * Math.cos(angle)) + centreX - cW / 2;
            wrapperParams.y = (int) (aH * Math.sin(angle)) + centreY - cH / 2;

            // Adding cW/2 and cH/2 back gives the offset of the wrapper's centre from the layout
            // centre, which is just the truncated aW·cos and aH·sin terms.
            float xDiff = wrapperParams.x - centreX + cW / 2;
            float yDiff = wrapperParams.y - centreY + cH / 2;

            // Staggers the badges 100 ms apart, from 100 ms for the first to 1200 ms for the
            // twelfth, which is why the twelfth ends each set.
            int delay = i * 100;

            // Set 1 translates each wrapper by the negated offset so its centre reaches the layout
            // centre while it turns to ran − 120°; set 2 returns it to zero translation and
            // rotation ran. Each set is told to start the other from the twelfth wrapper.
            animatorList1.add(create(wrapper, -xDiff, -yDiff, ran - 120, delay, (i == 12), animatorSet2));
            animatorList2.add(create(wrapper, 0, 0, ran, delay, (i == 12), animatorSet1));
        }

        // Set 1 ends by starting set 2, and set 2 ends by starting set 1, so the loop keeps
        // repeating while the badges stay in a window.
        animatorSet1.playTogether(animatorList1);
        animatorSet2.playTogether(animatorList2);
        // Only set 1 is started here; set 2 first runs when set 1's last animator ends.
        animatorSet1.start();
    }
}
