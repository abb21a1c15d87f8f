/*
 * Maps a team-logo size code (0 small, 1 medium, 2 large, 3 xlarge, 4 widget) to width and height
 * in pixels from dimension resources and to a placeholder flag drawable, and maps a pixel width
 * back to a code. Official logos use one dimension per code for both width and height, while other
 * logos have separate width and height dimensions.
 */
package com.telrozo.core.image;

import android.content.Context;

import telrozo.cricket.live.R;

public class TeamImageManager {

	private static final TeamImageManager INSTANCE = new TeamImageManager();

	// Sizes: 0 small, 1 medium, 2 large, 3 xlarge, 4 widget
	public static int getWidth(Context ctx, int size, boolean isOfficialLogo) {
		// Codes outside 0 to 4 leave the id at 0, which getDimensionPixelSize cannot resolve, so
		// it throws Resources.NotFoundException.
		int widthRes = 0;
		switch (size) {
		case 0:
            widthRes = isOfficialLogo ? R.dimen.team_logo_official_small : R.dimen.team_logo_width_small;
			break;
		case 1:
            widthRes = isOfficialLogo ? R.dimen.team_logo_official_medium: R.dimen.team_logo_width_medium;
			break;
		case 2:
            widthRes = isOfficialLogo ? R.dimen.team_logo_official_large : R.dimen.team_logo_width_large;
			break;
		case 3:
            widthRes = isOfficialLogo ? R.dimen.team_logo_official_xlarge : R.dimen.team_logo_width_xlarge;
			break;
            // Code 4 for non-official logos reuses the medium width.
            case 4:
                widthRes = isOfficialLogo ? R.dimen.team_logo_official_widget : R.dimen.team_logo_width_medium;
                break;
		}
		return ctx.getResources().getDimensionPixelSize(widthRes);

	}

	/**
	 * Each later check overrides the earlier ones, so the last threshold the width reaches wins,
	 * tested in the order small, widget, medium, large, xlarge; a width below the small threshold
	 * keeps the initial 1. For non-official logos the widget and medium checks read the same
	 * resource, so a 4 is always replaced by 1 and code 4 is never returned for them.
	 */
	public static int getSize(Context appContext, int width, boolean isOfficialLogo) {
		int size = 1;
        if(width >= appContext.getResources().getDimensionPixelSize(isOfficialLogo ? R.dimen.team_logo_official_small : R.dimen.team_logo_width_small)) {
			size = 0;
		}
		if(width >= appContext.getResources().getDimensionPixelSize(isOfficialLogo ? R.dimen.team_logo_official_widget : R.dimen.team_logo_width_medium)) {
            size = 4;
        }

		if(width >= appContext.getResources().getDimensionPixelSize(isOfficialLogo ? R.dimen.team_logo_official_medium : R.dimen.team_logo_width_medium)) {
			size = 1;
		}
		if(width >= appContext.getResources().getDimensionPixelSize(isOfficialLogo ? R.dimen.team_logo_official_large : R.dimen.team_logo_width_large)) {
			size = 2;
		}
		if(width >= appContext.getResources().getDimensionPixelSize(isOfficialLogo ? R.dimen.team_logo_official_xlarge : R.dimen.team_logo_width_xlarge)) {
			size = 3;
		}

		return size;
	}

	/**
	 * Mirrors getWidth with height dimensions; code 4 for non-official logos uses the medium
	 * height, and codes outside 0 to 4 leave the id at 0.
	 */
	public static int getHeight(Context ctx, int size, boolean isOfficialLogo) {
		int heightRes = 0;
		switch (size) {
			case 0:
                heightRes = isOfficialLogo ? R.dimen.team_logo_official_small : R.dimen.team_logo_height_small;
				break;
			case 1:
                heightRes = isOfficialLogo ? R.dimen.team_logo_official_medium: R.dimen.team_logo_height_medium;
				break;
			case 2:
                heightRes = isOfficialLogo ? R.dimen.team_logo_official_large : R.dimen.team_logo_height_large;
				break;
			case 3:
                heightRes = isOfficialLogo ? R.dimen.team_logo_official_xlarge : R.dimen.team_logo_height_xlarge;
				break;
            case 4:
                heightRes = isOfficialLogo ? R.dimen.team_logo_official_widget : R.dimen.team_logo_height_medium;
                break;
		}
		return ctx.getResources().getDimensionPixelSize(heightRes);
	}

    /**
     * Code 4 and any unknown code fall back to the medium flag placeholder.
     */
    public static int getPlaceholder(int size) {
        int res = R.drawable.placeholder_team_flag_m;
        switch (size) {
            case 0:
                res = R.drawable.placeholder_team_flag_s;
                break;
            case 1:
                res = R.drawable.placeholder_team_flag_m;
                break;
            case 2:
                res = R.drawable.placeholder_team_flag_l;
                break;
            case 3:
                res = R.drawable.placeholder_team_flag_xl;
                break;
        }
        return res;
    }
}
